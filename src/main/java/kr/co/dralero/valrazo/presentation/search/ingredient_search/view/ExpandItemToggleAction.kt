/*
 * Wraps one ingredient folder item as a no-argument action that passes its id and the shared
 * delegate to setExpandedItemId; IngredientLazyItemContent reads the same delegate to pick the
 * expanded row.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.runtime.q1_2
import ingredient.IngredientFolderItem

class ExpandItemToggleAction(
    private val item: IngredientFolderItem,
    private val expandedItemIdDelegate: q1_2,
) : () -> Unit {
    override operator fun invoke() {
        setExpandedItemId(expandedItemIdDelegate, item.id)
    }
}
