/*
 * Wraps a banner click callback in a function object that passes the tracking id, the nullable
 * index and the landing link through unchanged.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

class BannerClickHandler(
    private val onClickBanner: (String, Int?, String) -> Unit,
) : (String, Int?, String) -> Unit {

    override fun invoke(
        adTrackingId: String,
        index: Int?,
        landingLink: String,
    ) {
        onClickBanner(
            adTrackingId,
            index,
            landingLink,
        )
    }
}
