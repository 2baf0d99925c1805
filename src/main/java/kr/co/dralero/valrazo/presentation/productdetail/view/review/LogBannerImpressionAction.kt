/*
 * Logs one impression event for the community detail banner, under a fixed ui_name, and uses the
 * fragment only for its context.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

class LogBannerImpressionAction(private val fragment: ProductDetailTabReviewIngredientFragment) : Function0<Unit> {
    override fun invoke() {
        // This needs an attached fragment, because requireContext throws otherwise.
        AnalyticsLogger.logEvent(
            context = fragment.requireContext(),
            eventName = LogEvent.LogEventName.UI_IMPRESSION,
            parameters = bundleOf("ui_name" to "community_detail_banner"),
        )
    }
}
