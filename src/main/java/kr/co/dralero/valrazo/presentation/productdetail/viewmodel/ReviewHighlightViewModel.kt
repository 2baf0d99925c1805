/*
 * Loads a product's review statistics and recent reviews together, then turns them into a
 * HighlightReviewState held in Compose state. A FetchReviews intent starts the load. Both use-case
 * flows are read once in parallel. The state is filled only when both succeed, and it is reset to
 * null on a failure result or a thrown exception.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.review.usecase.GetProductReviewsUseCase
import kr.co.dralero.valrazo.domain.review.usecase.GetReviewStatsUseCase
import ei.User
import gj.ProductReview
import jq.HighlightReview
import rj.SortOption
import wm.ReviewListResult
import wm.ReviewStatsResult
import zp.ViewIntent

class ReviewHighlightViewModel(
    private val getReviewStatsUseCase: GetReviewStatsUseCase,
    private val getReviewUseCase: GetProductReviewsUseCase,
) : BaseViewModel() {

    /**
     * Null means nothing to show: not loaded yet, a failed result, or an exception.
     */
    var highlightState by mutableStateOf<HighlightReviewState?>(null)

    /**
     * Intents other than FetchReviews are ignored.
     */
    fun processIntent(intent: ViewIntent) {
        when (intent) {
            is ReviewIntent.FetchReviews -> loadHighlights(intent.encryptedProductId)
        }
    }

    private fun loadHighlights(encryptedProductId: String) {
        // Any exception thrown inside the launched coroutine clears the state rather than leaving
        // an older highlight visible.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> highlightState = null }
        viewModelScope.launch(exceptionHandler) {
            // Both requests run concurrently, and first() takes only the initial emission of each
            // flow.
            val ratingStats = async { getReviewStatsUseCase(encryptedProductId).first() }
            val reviewResult = async {
                getReviewUseCase(
                    goodsId = encryptedProductId,
                    perPage = 30,
                    sort = SortOption.TIME_LEGACY.value
                ).first()
            }
            // The results come back in list order, so index 0 is the stats and index 1 is the
            // review list.
            val statsResult = listOf(ratingStats, reviewResult).awaitAll()

            val stats = statsResult[0]
            val reviewList = statsResult[1]

            if (stats is ReviewStatsResult.Success && reviewList is ReviewListResult.Success) {
                val ratingStats = stats.data.summary
                // Example: 8 positive and 4 negative reviews, with ratings summing to 20, gives 12
                // / 20 × 100 = 60 percent below.
                val positiveNegativeSum = ratingStats.positiveCount + ratingStats.negativeCount
                val ratingSum = ratingStats.ratings.sum()

                val productReviewList = reviewList.data.map { ProductReview.from(it) }

                // Keeps reviews rated 4 or higher that have at least one photo, in the order
                // returned by the time sort, and stops at the first three.
                val filteredList = productReviewList
                    .filter { it.rating >= 4 && it.photos.isNotEmpty() }
                    .map {
                        // The user tag tries skin type first, then age, then skin concern, and
                        // uses the first non-null one. The image shown is the review's first
                        // photo.
                        HighlightReview(
                            reviewId = it.id,
                            rating = it.rating,
                            skinTypeName = ProductReview.skinTypeLabel(it.skinTypeId?.toInt()),
                            productReviewTitle = it.title,
                            userTag = User.fromSkinTypeCode(it.userSkinTypeCode)
                                ?: User.fromAge(it.userAge)
                                ?: User.fromSkinConcern(it.userSkinConcern),
                            productReviewContent = it.content,
                            reviewImage = it.photos.first().url
                        )
                    }
                    .take(3)

                // The percentage is only shown once more than 10 ratings exist
                val highReviewPercent = if (ratingSum > 10) {
                    ((positiveNegativeSum.toFloat() / ratingSum.toFloat()) * 100).roundToInt()
                } else {
                    null
                }
                highlightState = HighlightReviewState(
                    highReviewPercent = highReviewPercent,
                    reviewList = filteredList
                )
            } else {
                // Reached when either result is not a Success.
                highlightState = null
            }
        }
    }
}
