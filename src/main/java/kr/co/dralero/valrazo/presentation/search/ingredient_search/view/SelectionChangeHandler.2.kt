/*
 * Turns a chip's filter-type change into one of three id-and-name callbacks for the single
 * ingredient captured when the handler is built.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientItem

// Routes the chip's new filter state to its callback; a null state clears the selection.
internal class SelectionChangeHandler(
    private val onIngredientIncluded: (Int, String) -> Unit,
    private val ingredient: IngredientItem,
    private val onIngredientExcluded: (Int, String) -> Unit,
    private val onSelectionCleared: (Int, String) -> Unit,
) : (IngredientFilterType?) -> Unit {
    /**
     * Example: EXCLUDE for an ingredient with id 7 calls onIngredientExcluded with 7 and that
     * ingredient's name.
     */
    override fun invoke(filterType: IngredientFilterType?) {
        when (filterType) {
            IngredientFilterType.INCLUDE ->
                onIngredientIncluded(ingredient.id, ingredient.name)
            IngredientFilterType.EXCLUDE ->
                onIngredientExcluded(ingredient.id, ingredient.name)
            // Values other than INCLUDE, EXCLUDE and null reach the else branch, which calls
            // nothing.
            null ->
                onSelectionCleared(ingredient.id, ingredient.name)
            else ->
                Unit
        }
    }
}
