/*
 * Merges the selected unique-chip filters with a newly chosen filter list and passes the result to
 * the view model's unique-chip apply path, without logging.
 */
package kr.co.dralero.valrazo.presentation.search.view

import fn.SearchFilterGroup.SearchFilter
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchReviewViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchUiState.SearchSuccess

/**
 * Applies the chosen filters together with the selected unique-chip filters.
 */
private class UniqueChipFilterApplier(
    private val uiData: SearchSuccess,
    private val viewModel: SearchReviewViewModel,
    private val fragment: TextSearchResultReviewFragment,
) : (List<SearchFilter>) -> Unit {
    override fun invoke(it: List<SearchFilter>) {
        // Example: selected [chipA (UNIQUE_CHIP), b] and chosen [c] send [chipA, c].
        val uniqueChipFilters = uiData.selectedFilters.filter { filter ->
            filter.type == SearchFilter.FilterType.UNIQUE_CHIP
        }
        viewModel.applyUniqueChipFilters(
            fragment.searchTerm,
            uniqueChipFilters + it
        )
    }
}
