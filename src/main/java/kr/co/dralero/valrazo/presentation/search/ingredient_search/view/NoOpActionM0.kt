/*
 * Single shared () -> Unit instance whose invoke does no work.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * No-op action
 */
internal object NoOpActionM0 : () -> Unit {
    override fun invoke() {}
}
