/*
 * Function object that accepts a nullable IngredientCategory and passes it, null or not, to a
 * private method with an empty body.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import searchmodel.IngredientCategory

object ItemHandler : (IngredientCategory?) -> Unit {
    override fun invoke(category: IngredientCategory?) {
        onItem(category)
    }
    private fun onItem(category: IngredientCategory?) {}
}
