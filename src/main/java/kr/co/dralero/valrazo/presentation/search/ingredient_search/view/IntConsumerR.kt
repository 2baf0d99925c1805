/*
 * Stateless Int callback object; invoke discards p1 and has no side effects.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object IntConsumerR : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
