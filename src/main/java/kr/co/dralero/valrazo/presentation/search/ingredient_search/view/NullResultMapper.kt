/*
 * Returns null for every input, whatever its type.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NullResultMapper : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
