/*
 * Stateless parameterless callback; calling it any number of times changes nothing.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpActionL : () -> Unit {
    override fun invoke() {}
}
