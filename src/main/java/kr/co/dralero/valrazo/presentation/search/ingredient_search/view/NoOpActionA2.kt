/*
 * Parameterless callback singleton that can be passed wherever a () -> Unit value is expected.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * No-op action
 */
internal object NoOpActionA2 : () -> Unit {
    override fun invoke() {}
}
