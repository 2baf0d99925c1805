/*
 * Accepts a list of any element type through a star projection and ignores it.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object ListHandler : (List<*>) -> Unit {
    override fun invoke(items: List<*>) { }
}
