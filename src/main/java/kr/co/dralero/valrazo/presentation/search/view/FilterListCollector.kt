/*
 * Collects emitted chip lists and, when the chip for its key is found, makes that single toggled
 * chip the view model's whole selection.
 */
package kr.co.dralero.valrazo.presentation.search.view

import kotlinx.coroutines.flow.FlowCollector
import searchfilter.FilterChip
import searchfilter.findFilterPair
import searchfilter.toggledFilter

class FilterListCollector(private val key: String, private val fragment: TextSearchResultProductFragment) : FlowCollector<List<FilterChip>?> {

    override suspend fun emit(value: List<FilterChip>?) {
        // A null list or no match for the key leaves the selection untouched; otherwise any
        // earlier selection is replaced, not added to.
        value?.findFilterPair(key)?.let { filterPair ->
            fragment.searchViewModel.setSelectedFilters(
                listOf(filterPair.second.toggledFilter(filterPair.first.selected))
            )
        }
    }
}
