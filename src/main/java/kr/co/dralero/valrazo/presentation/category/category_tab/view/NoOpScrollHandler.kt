/*
 * Takes a tracking id and a nullable index, ignores both, and does nothing.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

object NoOpScrollHandler : (String, Int?) -> Unit {
    override fun invoke(
        adTrackingId: String,
        index: Int?,
    ) = Unit
}
