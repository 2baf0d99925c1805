/*
 * Stateless list callback; invoke accepts any List<*> and returns without touching it.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object ListConsumerM : (List<*>) -> Unit {
    override fun invoke(state: List<*>) {}
}
