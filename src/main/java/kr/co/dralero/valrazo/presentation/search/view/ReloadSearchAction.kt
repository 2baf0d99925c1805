/*
 * Reloads the review view model with the fragment's search query, which getSearchQueryOf reads
 * each time the action runs.
 */
package kr.co.dralero.valrazo.presentation.search.view

import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchReviewViewModel

internal class ReloadSearchAction(
    private val viewModel: SearchReviewViewModel,
    private val fragment: TextSearchResultReviewFragment,
) : () -> Unit {
    override fun invoke() {
        viewModel.reload(getSearchQueryOf(fragment))
    }
}
