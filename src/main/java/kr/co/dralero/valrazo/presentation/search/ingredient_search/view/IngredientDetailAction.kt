/*
 * Binds one list item to a two-argument callback, passing the item's id and name when invoked with
 * no arguments.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientListItem

/**
 * Action to navigate to ingredient detail page.
 */
class IngredientDetailAction(
    private val onIngredientDetailPage: (Int, String) -> Unit,
    private val item: IngredientListItem
) : () -> Unit {
    override fun invoke() {
        onIngredientDetailPage(item.id, item.name)
    }
}
