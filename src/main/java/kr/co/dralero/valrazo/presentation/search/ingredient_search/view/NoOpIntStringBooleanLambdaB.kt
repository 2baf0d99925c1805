/*
 * A singleton that ignores all three of its arguments, including a null flag.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntStringBooleanLambdaB : (Int, String, Boolean?) -> Unit {
    override fun invoke(index: Int, label: String, flag: Boolean?) = Unit
}
