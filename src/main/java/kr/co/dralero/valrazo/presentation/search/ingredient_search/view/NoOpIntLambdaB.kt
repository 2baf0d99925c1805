/*
 * A singleton handler that takes an Int and performs no action.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntLambdaB : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
