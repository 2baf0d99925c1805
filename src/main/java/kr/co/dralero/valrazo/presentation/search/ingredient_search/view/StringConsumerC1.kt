/*
 * (String) -> Unit object that accepts any String, empty included, and ignores it.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

/**
 * No-op consumer
 */
internal object StringConsumerC1 : (String) -> Unit {
    override fun invoke(state: String) {}
}
