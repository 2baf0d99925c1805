/*
 * Decides whether a chip shows as selected, using the same UNIQUE split as ChipClickHandler.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.w3_2
import filter.FilterChip
import filter.FilterChipType

internal class ChipSelectedPredicate(
    private val selectedFilters: w3_2<List<FilterChip>>
) : (FilterChip) -> Boolean {
    override fun invoke(chip: FilterChip): Boolean {
        return if (chip.type != FilterChipType.UNIQUE) {
            // The match is by key only, so any selected chip sharing the key marks this one
            // selected.
            selectedFilters.value.any { it.key == chip.key }
        } else {
            selectedFilters.value.contains(chip)
        }
    }
}
