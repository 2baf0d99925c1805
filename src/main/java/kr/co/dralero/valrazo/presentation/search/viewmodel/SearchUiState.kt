/*
 * Models a review search as idle, loading, or loaded reviews with sort orders, filters and a
 * paging token.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import fn.ReviewOrder

sealed interface SearchUiState {
    object IdleState : SearchUiState

    object LoadingState : SearchUiState

    data class Success(
        val totalCount: Int,
        val reviews: List<SearchReviewVo>,
        val currentOrder: ReviewOrder,
        val orders: List<ReviewOrder>,
        val filters: List<ReviewFilter>,
        val selectedFilters: List<ReviewFilter> = emptyList(),
        val isUserNeedToReview: Boolean = false,
        val nextToken: String = ""
    ) : SearchUiState {
        fun isEmptyResult(): Boolean {
            // A zero count under an active filter, e.g. one selected filter, returns false.
            return totalCount == 0 && selectedFilters.isEmpty()
        }
    }
}
