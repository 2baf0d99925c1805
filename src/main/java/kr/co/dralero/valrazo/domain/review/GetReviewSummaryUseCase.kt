/*
 * Makes three API calls in turn (reviews, then review images, then review stats) and folds them
 * into one ReviewSummary, emitted once. If any call fails, the flow ends with that error and
 * nothing is emitted.
 */
package kr.co.dralero.valrazo.domain.review

import app.api.ApiService
import gj.ProductReview
import gj.ReviewSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kr.co.dralero.valrazo.presentation.review.ReviewImageUrl

/**
 * A product's reviews from [reviewOffset] in [order], its first [reviewImageLimit] review photos and the counts of both
 * (`products/{id}/reviews`, `.../reviews/images`, `.../reviews/stats`).
 */
class GetReviewSummaryUseCase(private val apiService: ApiService) {
    operator fun invoke(
        encryptedProductId: String,
        reviewOffset: Int,
        reviewLimit: Int,
        order: String,
        type: String?,
        reviewImageLimit: Int,
        disableReviewLock: Boolean,
    ): Flow<ReviewSummary> = flow {
        val reviews = apiService.getProductReviews(encryptedProductId, reviewOffset, reviewLimit, order, null, null, null, null, null, null)
            .data.orEmpty()
        // All images are fetched so that their full count can be given; only the first
        // reviewImageLimit become ReviewImageUrl, and a missing review id becomes 0.
        val images = apiService.getReviewImages(encryptedProductId, order, type, null, disableReviewLock).data.orEmpty()
        // The last value sums stats.summary.ratings, so missing stats give 0.
        val stats = apiService.getReviewStats(encryptedProductId, null, null, null, null).data
        emit(
            ReviewSummary(
                reviews.map(ProductReview::from),
                images.take(reviewImageLimit).map { ReviewImageUrl(it.reviewId ?: 0, it.imageUrl) },
                images.size,
                stats?.summary?.ratings.orEmpty().sum(),
            )
        )
    }
}
