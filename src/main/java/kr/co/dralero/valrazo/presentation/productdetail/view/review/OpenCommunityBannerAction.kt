package kr.co.dralero.valrazo.presentation.productdetail.view.review

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

class OpenCommunityBannerAction(private val fragment: ProductDetailTabReviewIngredientFragment) : Function0<Unit> {
    override fun invoke() {
        // Logged before navigation, so the click is recorded even if startActivity fails;
        // isLoggedIn is always true here.
        AnalyticsLogger.logEvent(
            context = fragment.requireContext(),
            currentLog = LogEvent.LogEventName.UI_CLICK,
            data = bundleOf("ui_name" to "community_detail_banner"),
        )
        fragment.startActivity(fragment.filteredIntentFactory.create(fragment.requireContext(), isLoggedIn = true))
    }
}
