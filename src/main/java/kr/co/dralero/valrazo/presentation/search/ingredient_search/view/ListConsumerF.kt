/*
 * Singleton (List<*>) -> Unit; invoke never reads the list, whether it is empty or not.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object ListConsumerF : (List<*>) -> Unit {
    override fun invoke(state: List<*>) {}
}
