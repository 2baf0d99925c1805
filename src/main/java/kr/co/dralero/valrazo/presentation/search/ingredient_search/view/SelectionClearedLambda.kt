/*
 * Forwards the bound item's id and name to the clear-selection callback, whatever Int position it
 * receives.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientDicItem

class SelectionClearedLambda(
    private val onSelectionCleared: (Int, String) -> Unit,
    private val item: IngredientDicItem,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        onSelectionCleared(item.id, item.name)
    }
}
