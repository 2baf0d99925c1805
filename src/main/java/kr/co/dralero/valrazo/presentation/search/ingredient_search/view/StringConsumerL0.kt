/*
 * Stateless (String) -> Unit; each call discards the String and does nothing.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object StringConsumerL0 : (String) -> Unit {
    override fun invoke(state: String) {}
}
