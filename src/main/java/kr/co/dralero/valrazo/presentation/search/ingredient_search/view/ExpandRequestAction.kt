package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientListItem

/**
 * Passes the item's id to the expand callback, if one is set.
 */
class ExpandRequestAction(
    private val onExpandRequest: ((Any) -> Unit)?,
    private val item: IngredientListItem
) : () -> Unit {
    override fun invoke() {
        // With no callback set, nothing happens; the id is passed as Any.
        onExpandRequest?.invoke(item.id)
    }
}
