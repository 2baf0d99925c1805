/*
 * Function object that hands each FocusEvent to a private method with an empty body.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import focus.FocusEvent

object FocusHandler : (FocusEvent) -> Unit {
    override fun invoke(event: FocusEvent) {
        onFocus(event)
    }
    private fun onFocus(event: FocusEvent) {}
}
