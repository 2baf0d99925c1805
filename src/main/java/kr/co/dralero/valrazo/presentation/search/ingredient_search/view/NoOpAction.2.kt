/*
 * Shared no-argument action object whose invoke does nothing and returns Unit.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
