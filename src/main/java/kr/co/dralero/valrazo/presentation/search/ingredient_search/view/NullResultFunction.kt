/*
 * Function object that ignores its single argument and returns null.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NullResultFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
