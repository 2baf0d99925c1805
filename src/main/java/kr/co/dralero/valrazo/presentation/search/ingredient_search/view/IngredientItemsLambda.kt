/*
 * Renders one ingredient row for each lazy-list index. It looks up the item, turns its nullable
 * selection flag into a filter type, and checks the item against the single expanded id. It then
 * passes IngredientItemRow callback objects bound to that item. Each callback is built inside
 * remember, keyed on the item and its handler, so it keeps the same identity across recompositions
 * until one of those keys changes.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import model.IngredientDicItem

class IngredientItemsLambda(
    private val items: List<IngredientDicItem>,
    private val getSelectionState: (Int) -> Boolean?,
    private val onDictionaryClick: (IngredientDicItem) -> Unit,
    private val onIngredientIncluded: (Int, String) -> Unit,
    private val onIngredientExcluded: (Int, String) -> Unit,
    private val onSelectionCleared: (Int, String) -> Unit,
    private val expandedItemId: MutableState<Int?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        val selectionState = getSelectionState(item.id)
        // true maps to INCLUDE, false to EXCLUDE and null to no selection; for example, a false
        // result for id 7 gives EXCLUDE.
        val selection = when (selectionState) {
            true -> IngredientFilterType.INCLUDE
            false -> IngredientFilterType.EXCLUDE
            null -> null
        }
        val itemId = item.id
        val expanded = expandedItemId.value == itemId
        IngredientItemRow(
            item = item,
            selection = selection,
            isExpanded = expanded,
            onExpandClick = remember(item) { ExpandItemLambda(item, expandedItemId) },
            onDictionaryClick = remember(onDictionaryClick, item) { DictionaryClickLambda(onDictionaryClick, item) },
            onIncludeClick = remember(onIngredientIncluded, item) { IngredientIncludedLambda(onIngredientIncluded, item) },
            onExcludeClick = remember(onIngredientExcluded, item) { IngredientExcludedLambda(onIngredientExcluded, item) },
            onClearClick = remember(onSelectionCleared, item) { SelectionClearedLambda(onSelectionCleared, item) },
        )
    }
}
