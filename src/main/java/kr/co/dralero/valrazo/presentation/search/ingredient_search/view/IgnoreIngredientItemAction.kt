/*
 * Takes an ingredient folder item and does nothing with it, for callers that require an item
 * callback.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import ingredient.IngredientFolderItem

object IgnoreIngredientItemAction : (IngredientFolderItem) -> Unit {
    override operator fun invoke(value: IngredientFolderItem) {
    }
}
