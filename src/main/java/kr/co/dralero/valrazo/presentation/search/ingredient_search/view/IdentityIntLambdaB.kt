/*
 * Returns its Int argument unchanged, for example 0 stays 0.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object IdentityIntLambdaB : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
