/*
 * Turns a selection state chosen for one ingredient folder item into a call on one of three
 * callbacks, each given the item's id. IngredientLazyItemContent builds one per row and passes it
 * to MyIngredientItem.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import ingredient.IngredientFolderItem

class IngredientSelectionChangeHandler(
    private val onIngredientIncluded: (Int) -> Unit,
    private val item: IngredientFolderItem,
    private val onIngredientExcluded: (Int) -> Unit,
    private val onSelectionCleared: (Int) -> Unit,
) : (IngredientFilterType?) -> Unit {
    override fun invoke(selectionState: IngredientFilterType?) {
        // INCLUDE and EXCLUDE go to their own callbacks, and null clears the selection for this
        // id.
        when (selectionState) {
            IngredientFilterType.INCLUDE -> onIngredientIncluded(item.id)
            IngredientFilterType.EXCLUDE -> onIngredientExcluded(item.id)
            null -> onSelectionCleared(item.id)
        }
    }
}
