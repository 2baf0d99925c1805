/*
 * Logs a REVIEW_VIEW analytics event with the item id from the review state, then starts the
 * review detail activity built for that id.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import androidx.compose.runtime.State
import bg.PairFactory
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import v1.BundleUtils
import wm.ReviewUiState

class ReviewDetailClickListener(
    private val fragment: ReviewListFragment,
    private val review: State<ReviewUiState.Item?>
) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            fragment.requireContext(),
            LogEvent.LogEventName.REVIEW_VIEW,
            BundleUtils.bundleOf(
                PairFactory.pairOf("ui_name", "n_month_my_review"),
                PairFactory.pairOf("item_id", review.value?.id)
            )
        )

        // Logging accepts a null item via ?., but the !! below throws when review is null, after
        // the event has already been sent.
        fragment.startActivity(
            fragment.reviewDetailIntentFactory().create(
                fragment.requireContext(),
                review.value!!.id
            )
        )
    }
}
