/*
 * Holds one ingredient folder item and, when invoked, passes it to onIngredientClick;
 * IngredientLazyItemContent builds one per row.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import ingredient.IngredientFolderItem

class IngredientItemClickAction(
    private val onIngredientClick: (IngredientFolderItem) -> Unit,
    private val item: IngredientFolderItem,
) : () -> Unit {
    override operator fun invoke() {
        onIngredientClick(item)
    }
}
