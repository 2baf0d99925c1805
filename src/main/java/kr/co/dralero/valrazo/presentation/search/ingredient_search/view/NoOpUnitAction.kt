/*
 * Runs no code when invoked; a default for no-argument callbacks.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpUnitAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
