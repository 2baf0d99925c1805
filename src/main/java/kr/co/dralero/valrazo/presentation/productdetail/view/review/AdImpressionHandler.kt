/*
 * Records an impression of an ad banner through two calls on the fragment: a banner event and an
 * ad-impression count.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import kr.co.dralero.valrazo.presentation.log.LogEvent

class AdImpressionHandler(private val fragment: ProductDetailTabReviewIngredientFragment) : Function2<String, Int?, Unit> {
    fun trackAdImpression(adTrackingAd: String, position: Int?) {
        fragment.trackEventBanner(LogEvent.LogEventName.UI_IMPRESSION, adTrackingAd)
        // A null position becomes 0, and the first argument is always 0.
        fragment.trackAdImpression(0, position ?: 0)
    }

    override fun invoke(p1: String, p2: Int?) {
        trackAdImpression(p1, p2)
    }
}
