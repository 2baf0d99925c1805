/*
 * Accepts an Int, a String and a nullable Boolean, and does nothing with them.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntStringBooleanLambda : (Int, String, Boolean?) -> Unit {
    override fun invoke(index: Int, label: String, flag: Boolean?) = Unit
}
