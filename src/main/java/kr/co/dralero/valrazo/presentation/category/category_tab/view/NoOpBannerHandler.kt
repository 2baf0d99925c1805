/*
 * A banner click handler that ignores all three of its arguments and does nothing.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

object NoOpBannerHandler : (String, Int?, String) -> Unit {
    override fun invoke(
        adTrackingId: String,
        index: Int?,
        landingLink: String,
    ) = Unit
}
