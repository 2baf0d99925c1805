/*
 * Takes an ingredient folder item and does nothing with it when invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import ingredient.IngredientFolderItem

object IngredientItemIgnoreAction : (IngredientFolderItem) -> Unit {
    override operator fun invoke(value: IngredientFolderItem) {
    }
}
