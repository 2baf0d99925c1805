package kr.co.dralero.valrazo.domain.review.usecase

import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import wm.ReviewListResult

/** The first [perPage] reviews of a product (by its encrypted id, [goodsId]) in the order [sort]. */
class GetProductReviewsUseCase(private val apiService: ApiService) {
    operator fun invoke(goodsId: String, perPage: Int, sort: String): Flow<ReviewListResult> = flow {
        emit(runCatching { apiService.getProductReviews(goodsId, 0, perPage, sort, null, null, null, null, null, null).data.orEmpty() }
            .fold({ ReviewListResult.Success(it) }, { ReviewListResult.Failure(it) }))
    }
}
