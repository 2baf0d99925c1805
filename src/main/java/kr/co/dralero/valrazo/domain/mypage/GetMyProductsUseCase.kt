package kr.co.dralero.valrazo.domain.mypage

import app.api.ApiService
import app.model.PickProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The products that the signed-in user picked as their own items, latest first. */
class GetMyProductsUseCase(private val apiService: ApiService) {
    operator fun invoke(): Flow<List<PickProduct>> = flow {
        emit(apiService.getPickProducts(ORDERING_LATEST).data.orEmpty())
    }

    companion object {
        const val ORDERING_LATEST = "-created_at"
    }
}
