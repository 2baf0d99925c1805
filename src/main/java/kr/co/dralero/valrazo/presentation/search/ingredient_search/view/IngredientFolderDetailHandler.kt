/*
 * Unpacks a clicked ingredient folder into its id and name and forwards both to the folder
 * detail-page callback.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientFolderItem

internal class IngredientFolderDetailHandler(
    private val onIngredientFolderDetailPage: (Int, String) -> Unit,
) : (IngredientFolderItem) -> Unit {
    override fun invoke(folder: IngredientFolderItem) {
        onIngredientFolderDetailPage(folder.id, folder.name)
    }
}
