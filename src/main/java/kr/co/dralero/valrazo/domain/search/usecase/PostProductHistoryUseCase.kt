package kr.co.dralero.valrazo.domain.search.usecase

import app.api.ApiService
import io.reactivex.Completable
import kr.co.dralero.valrazo.data.user.AddProductHistoryRequest

/** Adds a viewed product to the user's history (`users/me/history/products`). */
class PostProductHistoryUseCase(private val apiService: ApiService) {
    operator fun invoke(productId: Int, goodsId: Int?): Completable =
        apiService.postProductHistory(AddProductHistoryRequest(null, productId, 0)).ignoreElement()
}
