/*
 * Stateless () -> Unit object; each call to invoke returns Unit without side effects.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpActionQ0 : () -> Unit {
    override fun invoke() {}
}
