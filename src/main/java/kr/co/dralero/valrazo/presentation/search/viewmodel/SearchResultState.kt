/*
 * Models the search results screen as one of four states: loading, empty, error, or success
 * carrying per-tab totals, the filter list and two flags.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import xq.SearchFilter

sealed interface SearchResultState {
    object Loading : SearchResultState

    object Empty : SearchResultState

    object Error : SearchResultState

    data class Success(
        val goodsTotalCount: Int,
        val productsTotalCount: Int,
        val reviewsTotalCount: Int,
        val lists: List<SearchFilter>,
        val isUserNeedToReview: Boolean,
        val isLogSkip: Boolean
    ) : SearchResultState
}
