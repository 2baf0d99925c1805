/*
 * Renders the product filter row from the chip list and the selection state. Reset clears the
 * fragment's filters. Chip clicks go to a handler that gets the chips, the selection, the mutable
 * tab index and the sheet flag.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import searchfilter.FilterChip

class ProductFilterContent(
    private val filters: List<FilterChip>,
    private val selectedFilters: State<List<FilterChip>>,
    private val showTooltip: State<Boolean>,
    private val fragment: TextSearchResultProductFragment,
    private val selectedTabIndex: MutableIntState,
    private val showSheet: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The chip predicate is remembered and only rebuilt when the selected filters state changes
        composer.startReplaceGroup(-1305231092)
        val selectedFiltersChanged = composer.changed(selectedFilters)
        var isSelectedChip = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered in this slot yet, as on first
        // composition, so the predicate is built then as well.
        if (selectedFiltersChanged || isSelectedChip === Composer.Empty) {
            isSelectedChip = ChipSelectedPredicate(selectedFilters = selectedFilters)
            composer.updateRememberedValue(isSelectedChip)
        }
        composer.endReplaceGroup()
        ProductFilterRow(
            filters = filters,
            showTooltip = showTooltip.value,
            onResetClick = ClearFiltersAction(fragment = fragment),
            isSelectedChip = isSelectedChip as ChipSelectedPredicate,
            onFilterClick = ChipClickHandler(
                fragment = fragment,
                filters = filters,
                selectedFilters = selectedFilters,
                selectedTabIndex = selectedTabIndex,
                showSheet = showSheet,
            ),
        )
    }
}
