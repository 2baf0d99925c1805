/*
 * Logs a REVIEW_IMPRESSION analytics event with the id of the item in review, under the same
 * ui_name as ReviewDetailClickListener; its Unit argument is ignored.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import androidx.compose.runtime.State
import bg.PairFactory
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import v1.BundleUtils
import wm.ReviewUiState

class ReviewImpressionListener(
    private val fragment: ReviewListFragment,
    private val review: State<ReviewUiState.Item?>
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // A null item is not an error here: item_id is simply logged as null.
        AnalyticsLogger.logEvent(
            fragment.requireContext(),
            LogEvent.LogEventName.REVIEW_IMPRESSION,
            BundleUtils.bundleOf(
                PairFactory.pairOf("ui_name", "n_month_my_review"),
                PairFactory.pairOf("item_id", review.value?.id)
            )
        )
    }
}
