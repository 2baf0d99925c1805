package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientListItem

/**
 * A [IngredientDetailClickAction] object represents an invokable action for ingredient details.
 */
class IngredientDetailClickAction(
    private val onIngredientDetailPage: (Int, String) -> Unit,
    private val item: IngredientListItem
) : () -> Unit {
    override fun invoke() {
        // Forwards the item's id and name unchanged, in that order.
        onIngredientDetailPage(
            item.id,
            item.name
        )
    }
}
