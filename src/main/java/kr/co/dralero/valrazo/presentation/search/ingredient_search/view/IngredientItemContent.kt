/*
 * Renders one ingredient chip of a lazy list, chosen by index. It takes the item from items, asks
 * getSelectionState for its three-way selection, turns that into a filter type and builds the
 * chip. The chip's handlers send changes back to the include, exclude or clear callbacks. The
 * single expandedItemId state is read by every row, so a row shows as expanded only when the
 * stored id equals its own.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import model.IngredientItem

internal class IngredientItemContent(
    private val items: List<IngredientItem>,
    private val getSelectionState: (Int) -> Boolean?,
    private val searchQuery: String,
    private val onIngredientIncluded: (Int, String) -> Unit,
    private val onIngredientExcluded: (Int, String) -> Unit,
    private val onSelectionCleared: (Int, String) -> Unit,
    private val expandedItemId: MutableState<Int?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within items; an index out of range throws.
        val ingredient = items[index]
        // true means included, false excluded, null not selected
        val selectionState = getSelectionState(ingredient.id)
        // Example: a state of false gives EXCLUDE, while null leaves the chip with no filter type.
        val filterType = when (selectionState) {
            true -> IngredientFilterType.INCLUDE
            false -> IngredientFilterType.EXCLUDE
            null -> null
        }
        IngredientChip(
            ingredient = ingredient,
            searchQuery = searchQuery,
            filterType = filterType,
            isExpanded = expandedItemId.readExpandedItemId() == ingredient.id,
            onSelectionChanged = remember(onIngredientIncluded, ingredient, onIngredientExcluded, onSelectionCleared) {
                SelectionChangeHandler(
                    onIngredientIncluded = onIngredientIncluded,
                    ingredient = ingredient,
                    onIngredientExcluded = onIngredientExcluded,
                    onSelectionCleared = onSelectionCleared,
                )
            },
            onExpandToggle = remember(ingredient) {
                ExpandedItemToggle(
                    ingredient = ingredient,
                    expandedItemId = expandedItemId,
                )
            },
        )
    }
}
