/*
 * Parameterless callback object; each call does nothing and keeps no state.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpActionF0 : () -> Unit {
    override fun invoke() {}
}
