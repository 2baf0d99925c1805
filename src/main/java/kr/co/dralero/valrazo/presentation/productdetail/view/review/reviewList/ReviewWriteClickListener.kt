/*
 * Logs a REVIEW_WRITE_BEGIN analytics event for the write button, then starts the review write
 * activity built from the fragment's encryptedProductId.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import bg.PairFactory
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import v1.BundleUtils

class ReviewWriteClickListener(private val fragment: ReviewListFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            fragment.requireContext(),
            LogEvent.LogEventName.REVIEW_WRITE_BEGIN,
            BundleUtils.bundleOf(PairFactory.pairOf("ui_name", "n_month_review_write_btn"))
        )
        // The log is sent before the activity starts, so it is recorded even if building the
        // intent fails.
        fragment.startActivity(
            fragment.reviewWriteIntentFactory().build(
                fragment.requireContext(),
                fragment.encryptedProductId
            )
        )
    }
}
