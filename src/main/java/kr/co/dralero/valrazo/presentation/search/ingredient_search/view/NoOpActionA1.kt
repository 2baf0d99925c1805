/*
 * Stateless object implementing () -> Unit; calling invoke has no effect and returns Unit.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * No-op action
 */
internal object NoOpActionA1 : () -> Unit {
    override fun invoke() {}
}
