/*
 * Collects the selected-chip list flow: the emitted list is ignored, and each emission only calls
 * onSelectedListChanged for the fragment.
 */
package kr.co.dralero.valrazo.presentation.search.view

import filter.FilterChip
import kotlinx.coroutines.flow.FlowCollector

class SelectedListCollector(
    private val fragment: TextSearchResultProductFragment
) : FlowCollector<List<FilterChip>> {
    override suspend fun emit(value: List<FilterChip>) {
        TextSearchResultProductFragment.onSelectedListChanged(fragment)
    }
}
