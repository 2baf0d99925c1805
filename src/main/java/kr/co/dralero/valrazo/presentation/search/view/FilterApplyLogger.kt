/*
 * Applies a filter choice from the review filter option UI and records it in analytics. The
 * selected unique-chip filters are kept and placed before the newly chosen list. The merged list
 * goes to the view model, and the same merged list is then logged with the search term and the
 * current sort key.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.core.os.bundleOf
import fn.SearchFilterGroup.SearchFilter
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchReviewViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchUiState.SearchSuccess

/**
 * Applies the chosen filters together with the selected unique-chip filters and logs the change.
 */
private class FilterApplyLogger(
    private val uiData: SearchSuccess,
    private val viewModel: SearchReviewViewModel,
    private val fragment: TextSearchResultReviewFragment,
) : (List<SearchFilter>) -> Unit {
    override fun invoke(it: List<SearchFilter>) {
        // Example: selected [chipA (UNIQUE_CHIP), b] and chosen [c] give [chipA, c]. Here b is not
        // carried over, because only unique-chip filters are kept from the current selection.
        val uniqueChipFilters = uiData.selectedFilters.filter { filter ->
            filter.type == SearchFilter.FilterType.UNIQUE_CHIP
        }

        viewModel.applyFilters(fragment.searchTerm, uniqueChipFilters + it)

        AnalyticsLogger.logEvent(
            fragment.requireContext(),
            LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_FILTER_AND_SORT,
            bundleOf(
                Pair("ui_name", "review_filter_option"),
                Pair("search_contents_option", "review"),
                Pair("search_term", fragment.searchTerm),
                Pair("sort_option", uiData.currentOrder.key),
                Pair(
                    "filter_option",
                    fragment.getFilterOption(uniqueChipFilters + it),
                )
            )
        )
    }
}
