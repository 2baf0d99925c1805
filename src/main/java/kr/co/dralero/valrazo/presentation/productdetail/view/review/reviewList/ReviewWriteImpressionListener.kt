/*
 * Logs a REVIEW_WRITE_BEGIN_IMPRESSION analytics event under the same ui_name that
 * ReviewWriteClickListener uses for its REVIEW_WRITE_BEGIN event; it has no other effect.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import bg.PairFactory
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import v1.BundleUtils

class ReviewWriteImpressionListener(private val fragment: ReviewListFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            fragment.requireContext(),
            LogEvent.LogEventName.REVIEW_WRITE_BEGIN_IMPRESSION,
            BundleUtils.bundleOf(PairFactory.pairOf("ui_name", "n_month_review_write_btn"))
        )
    }
}
