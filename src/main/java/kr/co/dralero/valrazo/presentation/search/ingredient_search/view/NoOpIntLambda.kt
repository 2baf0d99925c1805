/*
 * Ignores its Int argument; invoking it never changes any state.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntLambda : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
