package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientListItem

/**
 * FolderDetailAction calls callback to navigate to ingredient folder detail page.
 */
class FolderDetailAction(
    private val onIngredientFolderDetailPage: (String, String) -> Unit,
    private val item: IngredientListItem
) : () -> Unit {
    override fun invoke() {
        // Expects a FolderItem; it passes folderId, not id, as the first argument.
        onIngredientFolderDetailPage(
            (item as IngredientListItem.FolderItem).folderId,
            item.name
        )
    }
}
