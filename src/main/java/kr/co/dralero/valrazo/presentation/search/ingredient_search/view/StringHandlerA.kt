/*
 * Function object that takes a String and discards it without any effect.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object StringHandlerA : (String) -> Unit {
    override fun invoke(text: String) { }
}
