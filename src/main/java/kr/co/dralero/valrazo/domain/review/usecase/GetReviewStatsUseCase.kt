/*
 * Loads a product's unfiltered review statistics once and emits them, or the error, as a
 * ReviewStatsResult.
 */
package kr.co.dralero.valrazo.domain.review.usecase

import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import wm.ReviewStatsResult

/** A product's review statistics (`products/{id}/reviews/stats`), unfiltered. */
class GetReviewStatsUseCase(private val apiService: ApiService) {
    operator fun invoke(encryptedProductId: String): Flow<ReviewStatsResult> = flow {
        // A null data throws here, and runCatching turns that into Failure, so the flow itself
        // does not fail.
        emit(runCatching { apiService.getReviewStats(encryptedProductId, null, null, null, null).data!! }
            .fold({ ReviewStatsResult.Success(it) }, { ReviewStatsResult.Failure(it) }))
    }
}
