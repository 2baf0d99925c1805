/*
 * Takes a String and does nothing with it when invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object IngredientSearchNoOpStringAction : (String) -> Unit {
    override operator fun invoke(value: String) {
    }
}
