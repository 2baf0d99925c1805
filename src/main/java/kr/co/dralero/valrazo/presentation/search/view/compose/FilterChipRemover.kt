/*
 * Removes a chip from the shared selection, then requests a count for what remains.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.runtime.MutableState
import fn.FilterChip

internal class FilterChipRemover(
    private val fetchSearchCount: (List<FilterChip>) -> Unit,
    private val selectedFilters: MutableState<List<FilterChip>>
) : (FilterChip) -> Unit {
    override fun invoke(chip: FilterChip) {
        // Drops every equal entry; an absent chip still triggers a count.
        selectedFilters.value = selectedFilters.value.filter { it != chip }
        fetchSearchCount(selectedFilters.value)
    }
}
