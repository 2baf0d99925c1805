/*
 * Forwards both current chip selections to an apply callback when invoked as a no-argument click
 * handler.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.runtime.MutableState
import fn.FilterChip

internal class ApplyFiltersClick(
    private val onApplyClick: (List<FilterChip>, List<FilterChip>) -> Unit,
    private val selectedFilters: MutableState<List<FilterChip>>,
    private val selectedCategories: MutableState<List<FilterChip>>
) : () -> Unit {

    override fun invoke() {
        // Values are read at click time: filters first, categories second.
        onApplyClick(
            /* selectedFilters = */ selectedFilters.value,
            selectedCategories.value
        )
    }
}
