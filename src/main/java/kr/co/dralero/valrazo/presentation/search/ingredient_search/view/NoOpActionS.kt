/*
 * Singleton zero-argument function value; its invoke body is empty.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpActionS : () -> Unit {
    override fun invoke() {}
}
