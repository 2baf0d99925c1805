/*
 * A singleton two-argument handler whose invocation has no effect.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntStringLambdaB : (Int, String) -> Unit {
    override fun invoke(index: Int, label: String) = Unit
}
