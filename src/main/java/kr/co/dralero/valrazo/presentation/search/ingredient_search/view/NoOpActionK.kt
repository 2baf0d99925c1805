/*
 * Object implementing () -> Unit that can be used as an action argument wherever that type is
 * required.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * No-op action
 */
internal object NoOpActionK : () -> Unit {
    override fun invoke() {}
}
