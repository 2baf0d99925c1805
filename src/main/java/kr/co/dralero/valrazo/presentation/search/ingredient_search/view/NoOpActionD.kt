/*
 * Stateless () -> Unit singleton whose invoke returns at once with no side effects.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpActionD : () -> Unit {
    override fun invoke() {}
}
