/*
 * Singleton () -> Unit; it is one shared instance, and repeated calls keep no state.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * No-op action
 */
internal object NoOpActionB : () -> Unit {
    override fun invoke() {}
}
