/*
 * Routes a three-state filter choice for one list item to one of three callbacks, each receiving
 * the item's id and name.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientListItem

/**
 * Dispatches the chosen filter type for the item; null clears the selection.
 */
class SelectionChangeHandler(
    private val onIngredientIncluded: (Int, String) -> Unit,
    private val item: IngredientListItem,
    private val onIngredientExcluded: (Int, String) -> Unit,
    private val onSelectionClear: (Int, String) -> Unit
) : (IngredientFilterType?) -> Unit {
    /**
     * Delegates to onSelectionChanged, so the handler works as a function value and can also be
     * called by name.
     */
    override fun invoke(filterType: IngredientFilterType?) {
        onSelectionChanged(filterType)
    }

    fun onSelectionChanged(filterType: IngredientFilterType?) {
        when (filterType) {
            IngredientFilterType.INCLUDE -> {
                onIngredientIncluded(item.id, item.name)
            }

            IngredientFilterType.EXCLUDE -> {
                onIngredientExcluded(item.id, item.name)
            }

            // A null filter type is a valid state here, not an error: it means neither include nor
            // exclude is chosen.
            null -> {
                onSelectionClear(item.id, item.name)
            }
        }
    }
}
