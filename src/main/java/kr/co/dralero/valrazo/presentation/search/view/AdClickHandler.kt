/*
 * Forwards an ad click, with its tracking id, optional list position and landing link, unchanged
 * to the callback given at construction.
 */
package kr.co.dralero.valrazo.presentation.search.view

internal class AdClickHandler(
    private val onClickAd: (String, Int?, String) -> Unit,
) : (String, Int?, String) -> Unit {
    override fun invoke(adTrackingId: String, position: Int?, landingLink: String) {
        onAdClick(adTrackingId, position, landingLink)
    }

    fun onAdClick(adTrackingId: String, position: Int?, landingLink: String) {
        onClickAd(adTrackingId, position, landingLink)
    }
}
