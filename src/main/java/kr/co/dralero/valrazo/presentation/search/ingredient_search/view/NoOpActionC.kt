/*
 * Zero-argument function object with an empty body; invoking it changes nothing.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * No-op action
 */
internal object NoOpActionC : () -> Unit {
    override fun invoke() {}
}
