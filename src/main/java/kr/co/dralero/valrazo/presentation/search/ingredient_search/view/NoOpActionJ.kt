/*
 * () -> Unit singleton; invoke has an empty body and returns Unit.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpActionJ : () -> Unit {
    override fun invoke() {}
}
