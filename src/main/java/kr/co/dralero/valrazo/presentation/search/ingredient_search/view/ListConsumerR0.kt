/*
 * (List<*>) -> Unit singleton whose invoke leaves the list it is given unread and unchanged.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object ListConsumerR0 : (List<*>) -> Unit {
    override fun invoke(state: List<*>) {}
}
