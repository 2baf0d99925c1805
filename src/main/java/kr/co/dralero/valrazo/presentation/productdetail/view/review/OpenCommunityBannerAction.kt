/*
 * Handles a tap on the community detail banner by logging a click event under the same ui_name
 * used for impressions, then opening the community board list.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

class OpenCommunityBannerAction(private val fragment: ProductDetailTabReviewIngredientFragment) : Function0<Unit> {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            context = fragment.requireContext(),
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf("ui_name" to "community_detail_banner"),
        )
        // The click is logged before the activity starts, so it is recorded even if building the
        // intent or launching it fails.
        fragment.startActivity(fragment.createCommunityBoardListIntent.create(fragment.requireContext(), false, 0, 0, null, null, null, true))
    }
}
