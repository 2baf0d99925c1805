/*
 * Ignores both its Int and String arguments and returns Unit.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntStringLambdaC : (Int, String) -> Unit {
    override fun invoke(index: Int, label: String) = Unit
}
