/*
 * Accepts a Boolean and ignores it, for places that require a callback.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // No-op function
    }
}
