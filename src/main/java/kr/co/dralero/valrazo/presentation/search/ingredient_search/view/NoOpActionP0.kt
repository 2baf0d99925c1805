/*
 * Parameterless singleton callback whose invoke does nothing and keeps no state.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpActionP0 : () -> Unit {
    override fun invoke() {}
}
