/*
 * Wraps an index callback and passes each tab index to it unchanged.
 */
package kr.co.dralero.valrazo.presentation.search.view

class TabClickCallback(
    private val onTabClicked: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onTabClicked(index)
    }
}
