/*
 * Writes one item's id into shared state as the expanded id, so only one id is marked expanded at
 * a time.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.runtime.MutableState
import model.IngredientDicItem

class ExpandItemLambda(
    private val item: IngredientDicItem,
    private val expandedItemId: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        expandedItemId.value = item.id
    }
}
