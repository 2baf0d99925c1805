/*
 * Handles a click on an ad banner in the review tab: it opens the deep link inside the app, then
 * records a click event and an ad-click count on the fragment.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import android.net.Uri
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class AdClickHandler(private val fragment: ProductDetailTabReviewIngredientFragment) : Function3<String, Int?, String, Unit> {
    fun trackAdClick(adTrackingAd: String, position: Int?, deepLink: String) {
        // Routing comes first, so a deep link that fails to parse or route stops the click from
        // being logged.
        fragment.linkManager.routeUri(fragment.requireContext(), InternalLinkManager.LinkChannel.INTERNAL, Uri.parse(deepLink))
        fragment.trackEventBanner(LogEvent.LogEventName.UI_CLICK, adTrackingAd)
        // A null position is logged as 0, and the first argument is always 0.
        fragment.trackAdClick(0, position ?: 0)
    }

    override fun invoke(
        p1: String,
        p2: Int?,
        p3: String,
    ) {
        trackAdClick(p1, p2, p3)
    }
}
