/*
 * Resets the selection down to UNIQUE-type chips and passes them to the reset callback.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.runtime.MutableState
import fn.FilterChip
import fn.FilterChipType

internal class UniqueFilterReset(
    private val onResetClick: (List<FilterChip>) -> Unit,
    private val selectedFilters: MutableState<List<FilterChip>>
) : () -> Unit {
    override fun invoke() {
        // For example, [UNIQUE x, other y] becomes [x]; with no UNIQUE chips the list empties.
        selectedFilters.value = selectedFilters.value.filter {
            it.type == FilterChipType.UNIQUE
        }
        onResetClick(selectedFilters.value)

    }
}
