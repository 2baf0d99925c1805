/*
 * Function object that accepts a nullable IngredientCategory and passes it, null included,
 * straight to a private method whose body is empty.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import searchmodel.IngredientCategory

object ItemSelectHandler : (IngredientCategory?) -> Unit {
    override fun invoke(category: IngredientCategory?) {
        onSelect(category)
    }
    private fun onSelect(category: IngredientCategory?) {}
}
