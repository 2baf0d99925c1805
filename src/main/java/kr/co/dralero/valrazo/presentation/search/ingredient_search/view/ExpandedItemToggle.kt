/*
 * Click action for one ingredient row that hands that ingredient's id to writeExpandedItemId on
 * the shared expanded-item state.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.runtime.MutableState
import model.IngredientItem

internal class ExpandedItemToggle(
    private val ingredient: IngredientItem,
    private val expandedItemId: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        expandedItemId.writeExpandedItemId(ingredient.id)
    }
}
