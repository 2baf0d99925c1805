/*
 * Three-string callback object that ignores all of its arguments and does nothing.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpTripleStringHandler : (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) = Unit
}
