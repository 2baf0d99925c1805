/*
 * Wraps a banner impression callback in a function object that passes the tracking id and the
 * nullable index through in the same order.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

class BannerImpressionHandler(
    private val onImpressionBanner: (String, Int?) -> Unit,
) : (String, Int?) -> Unit {

    override fun invoke(
        adTrackingId: String,
        index: Int?,
    ) {
        onImpressionBanner(
            adTrackingId,
            index,
        )
    }
}
