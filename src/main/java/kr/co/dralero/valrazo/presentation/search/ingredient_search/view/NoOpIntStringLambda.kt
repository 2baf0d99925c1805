/*
 * Takes an Int and a String and returns Unit with no side effects.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntStringLambda : (Int, String) -> Unit {
    override fun invoke(index: Int, label: String) = Unit
}
