package kr.co.dralero.valrazo.presentation.category.category_tab.view

/**
 * Forwards a click to onValraZoWeekClick and does nothing else.
 */
class ValraZoWeekClickAction(
    private val onValraZoWeekClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onValraZoWeekClick()
    }
}
