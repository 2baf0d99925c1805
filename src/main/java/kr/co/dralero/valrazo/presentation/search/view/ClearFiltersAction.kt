/*
 * Each invoke sends only the HideTooltip intent to the fragment's search view model, and the
 * selected filters are not changed here.
 */
package kr.co.dralero.valrazo.presentation.search.view

import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel

internal class ClearFiltersAction(
    private val fragment: TextSearchResultProductFragment
) : () -> Unit {
    override fun invoke() {
        TextSearchResultProductFragment.getSearchViewModelOf(fragment)
            .handleIntent(SearchProductViewModel.SearchIntent.HideTooltip)
    }
}
