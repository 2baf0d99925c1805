/*
 * Builds a string key for each list item from a subtype prefix, its id and a second field; for
 * example, a FolderItem with id 3 and folderId "a" yields "folder_3_a".
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientListItem

object ItemKeyBuilder : (IngredientListItem) -> String {
    override fun invoke(item: IngredientListItem): String {
        return when (item) {
            is IngredientListItem.DefaultItem -> "ingredient_${item.id}_${item.name}"
            is IngredientListItem.FolderItem -> "folder_${item.id}_${item.folderId}"
            is IngredientListItem.SkinTypeItem -> "skintype_${item.id}_${item.name}"
        }
    }
}
