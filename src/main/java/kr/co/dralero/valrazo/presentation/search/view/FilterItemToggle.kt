/*
 * Removes one filter item from the working selection held in shared state, then reports the whole
 * updated list through onSelectFilters.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.MutableState
import searchmodel.SearchFilterGroup.SearchFilter

class FilterItemToggle(
    private val onSelectFilters: (List<SearchFilter>) -> Unit,
    private val tmpSelectedFilters: MutableState<List<SearchFilter>>,
) : (SearchFilter) -> Unit {
    override fun invoke(item: SearchFilter) {
        // Removes the item from the tab whose selection contains it
        tmpSelectedFilters.value = tmpSelectedFilters.value.toMutableList().apply {
            // Only the first tab whose selectedItems contains the item is changed; tabs whose
            // selectedItems is null never match.
            val tabItemIndex = indexOfFirst { it.selectedItems?.contains(item) == true }
            set(
                index = tabItemIndex,
                element = tmpSelectedFilters.value[tabItemIndex].copy(
                    selectedItems = tmpSelectedFilters.value[tabItemIndex].selectedItems?.minus(item),
                ),
            )
        }

        // Reads back the value just stored, so the callback receives the updated list.
        onSelectFilters(tmpSelectedFilters.value)
    }
}
