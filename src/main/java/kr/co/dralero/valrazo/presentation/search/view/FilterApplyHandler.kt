/*
 * Applies the filters chosen in the bottom sheet: it hides the sheet, stores the selection in the
 * view model, returns to the first tab and reloads products from an emptied list.
 */
package kr.co.dralero.valrazo.presentation.search.view

import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import searchfilter.FilterChip

class FilterApplyHandler(
    private val state: BottomSheetState,
    private val fragment: TextSearchResultProductFragment
) : Function2<List<FilterChip>, List<String>, Unit> {

    override fun invoke(selectedFilters: List<FilterChip>, selectedCategories: List<String>) {
        state.hide()
        fragment.searchViewModel.setSelectedFilters(selectedFilters)
        // Categories are kept only when at least one filter is chosen, so an empty filter list
        // clears them too.
        fragment.searchViewModel.setSelectedCategories(if (selectedFilters.isEmpty()) emptyList() else selectedCategories)
        fragment.setSelectedTabIndex(0)
        fragment.clearProducts()
        fragment.loadProducts(fragment.orderId, false)
    }
}
