/*
 * Logs a UI_CLICK event with the row index and the reviewer's user id, then starts the activity
 * the fragment's stringIntentFactory builds from that user id.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import bg.PairFactory
import gj.ProductReview
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import v1.BundleUtils

class ReviewerProfileClickListener(
    private val fragment: ReviewListFragment,
    private val index: Int,
    private val review: ProductReview
) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            fragment.requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            BundleUtils.bundleOf(
                PairFactory.pairOf("event_name_hint", "user_review_list_view"),
                PairFactory.pairOf("ui_name", "review_item_user"),
                PairFactory.pairOf("index", index),
                PairFactory.pairOf("item_id", review.userId)
            )
        )
        // setFlags overwrites any flags the factory set; reorder-to-front brings an existing
        // instance of that activity forward instead of starting another.
        fragment.startActivity(
            fragment.stringIntentFactory().create(fragment.requireContext(), review.userId)
                // Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                .setFlags(131072)
        )
    }
}
