/*
 * Maps each index to itself, so index 3 yields 3.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object IdentityIntLambda : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
