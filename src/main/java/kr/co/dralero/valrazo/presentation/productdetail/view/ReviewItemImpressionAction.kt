/*
 * Logs a review-impression event when a highlighted review card is shown. It uses the same
 * ui_name, item fields and list-size field as the click action, but does not navigate.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.HighlightReviewState

class ReviewItemImpressionAction(
    private val activity: ProductDetailActivity,
    private val reviewCardUiName: String,
    private val state: HighlightReviewState,
) : (Int, Int) -> Unit {

    /**
     * Arguments arrive as index, then review id, the same order the click action uses.
     */
    override fun invoke(p1: Int, p2: Int) = onReviewImpression(p1, p2)

    /**
     * max_index is read from the state at call time, giving the size of the list this object was
     * built with.
     */
    fun onReviewImpression(index: Int, itemId: Int) {
        // 에이션 로그 - 리뷰 노출
        AnalyticsLogger.logEvent(
            activity,
            LogEvent.LogEventName.REVIEW_IMPRESSION,
            bundleOf(
                "ui_name" to reviewCardUiName,
                "item_type" to "review",
                "item_id" to itemId,
                "index" to index,
                "max_index" to state.reviewList.size
            )
        )
    }

}
