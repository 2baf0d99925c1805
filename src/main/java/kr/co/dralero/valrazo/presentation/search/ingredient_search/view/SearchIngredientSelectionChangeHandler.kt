/*
 * Turns a selection state chosen for one ingredient dictionary item into a call on one of three
 * callbacks, each given the item's id. Unlike the folder item handler, it uses an else branch.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import ingredient.IngredientDicItem

class SearchIngredientSelectionChangeHandler(
    private val onIngredientIncluded: (Int) -> Unit,
    private val item: IngredientDicItem,
    private val onIngredientExcluded: (Int) -> Unit,
    private val onSelectionCleared: (Int) -> Unit,
) : (IngredientFilterType?) -> Unit {
    override fun invoke(selectionState: IngredientFilterType?) {
        // INCLUDE and EXCLUDE go to their own callbacks; null and any other value clear the
        // selection for this id.
        when (selectionState) {
            IngredientFilterType.INCLUDE -> onIngredientIncluded(item.id)
            IngredientFilterType.EXCLUDE -> onIngredientExcluded(item.id)
            else -> onSelectionCleared(item.id)
        }
    }
}
