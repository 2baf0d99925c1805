/*
 * Toggles one item in the selection of a fixed tab, writes that tab's new list into the working
 * state and reports the whole list through onSelectFilters.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.MutableState
import searchmodel.SearchFilterGroup.SearchFilter

class TabFilterToggle(
    private val tabIndex: Int,
    private val selectedItems: List<SearchFilter>,
    private val onSelectFilters: (List<SearchFilter>) -> Unit,
    private val tmpSelectedFilters: MutableState<List<SearchFilter>>,
) : (SearchFilter) -> Unit {
    override fun invoke(item: SearchFilter) {
        // Starts from the selectedItems captured at construction, not from tmpSelectedFilters;
        // with [A, B], clicking B gives [A] and clicking C gives [A, B, C].
        val newTabSelected = selectedItems.toMutableList().apply {
            if (selectedItems.contains(item)) {
                remove(item)
            } else {
                add(item)
            }
        }

        // Only the entry at tabIndex is replaced; every other group keeps its current selection.
        tmpSelectedFilters.value = tmpSelectedFilters.value.toMutableList().apply {
            set(
                index = tabIndex,
                element = tmpSelectedFilters.value[tabIndex].copy(selectedItems = newTabSelected),
            )
        }

        onSelectFilters(tmpSelectedFilters.value)
    }
}
