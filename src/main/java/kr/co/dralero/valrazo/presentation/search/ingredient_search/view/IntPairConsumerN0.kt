/*
 * Callback over an Int and a nullable Int; invoke uses neither value, null included.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object IntPairConsumerN0 : (Int, Int?) -> Unit {
    override fun invoke(state: Int, second: Int?) {}
}
