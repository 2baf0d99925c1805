/*
 * Wraps a no-argument click lambda and forwards each call unchanged.
 */
package kr.co.dralero.valrazo.presentation.search.view

class ClickCallback(
    private val onClick: () -> Unit,
) : () -> Unit{
    override fun invoke() {
        onClick()
    }
}
