/*
 * Unpacks a clicked dictionary item into its id, name and selected strings and forwards them, in
 * that order, to the detail-page callback.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientDicItem

internal class IngredientDicDetailClickHandler(
    private val onIngredientDicDetailPage: (String, String, String) -> Unit,
) : (IngredientDicItem) -> Unit {
    override fun invoke(item: IngredientDicItem) {
        onIngredientDicDetailPage(item.id, item.name, item.selected)
    }
}
