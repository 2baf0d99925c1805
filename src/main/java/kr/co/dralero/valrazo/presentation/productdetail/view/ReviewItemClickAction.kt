/*
 * Handles a tap on a highlighted review card. It logs a review-view event with the card's position
 * and the list size, then opens the review detail screen for that review.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.HighlightReviewState

class ReviewItemClickAction(
    private val activity: ProductDetailActivity,
    private val reviewCardUiName: String,
    private val state: HighlightReviewState,
) : (Int, Int) -> Unit {

    /**
     * The first argument is the card index and the second is the review id. Swapping them would
     * log and open the wrong review.
     */
    override fun invoke(p1: Int, p2: Int) = onReviewClicked(p1, p2)

    /**
     * For a five-review list, max_index is 5 whichever card is tapped.
     */
    fun onReviewClicked(index: Int, itemId: Int) {
        // 에이션 로그 리뷰 조회
        AnalyticsLogger.logEvent(
            activity,
            LogEvent.LogEventName.REVIEW_VIEW,
            bundleOf(
                "ui_name" to reviewCardUiName,
                "item_type" to "review",
                "item_id" to itemId,
                "index" to index,
                "max_index" to state.reviewList.size
            )
        )

        activity.startActivity(activity.createReviewDetailIntent.create(activity, itemId, null, null, false))
    }
}
