/*
 * Toggles one brand chip in the shared selection, then requests a result count for the new
 * selection.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.runtime.MutableState
import fn.FilterChip

internal class BrandFilterToggle(
    private val fetchSearchCount: (List<FilterChip>) -> Unit,
    private val selectedFilters: MutableState<List<FilterChip>>
) : (FilterChip) -> Unit {
    override fun invoke(brand: FilterChip) {
        selectedFilters.value =
            if (selectedFilters.value.contains(brand)) {
                selectedFilters.value.filter { it != brand }
            } else {
                selectedFilters.value + brand
            }
        // Runs after the assignment, so [a] toggled with b counts [a, b], and toggled again counts
        // [a].
        fetchSearchCount(selectedFilters.value)
    }
}
