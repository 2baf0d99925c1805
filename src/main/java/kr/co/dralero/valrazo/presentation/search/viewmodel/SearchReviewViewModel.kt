/*
 * Drives a review search screen by turning use-case flows into a single SearchUiState and a
 * separate total-count value. search must run first, because it is the only method that builds a
 * SearchSuccess state. searchReviews, loadMore, applyFilters, toggleFilter and
 * loadUserReviewStatus return early when the state is not a SearchSuccess; they copy the state
 * they captured and replace it with the result. Most requests show loading on start and hide it on
 * completion. When search, searchReviews, loadMore, applyFilters or toggleFilter fail, the state
 * drops to IdleState and a NotAllowedEvent is sent.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.viewModelScope
import model.ReviewOrder
import model.SearchFilterGroup.SearchFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import base.BaseViewModel
import base.BaseViewModel.NotAllowedEvent
import kr.co.dralero.valrazo.domain.mypage.IsUserWriteReviewUseCase
import kr.co.dralero.valrazo.domain.search.usecase.SearchReviewFiltersUseCase
import kr.co.dralero.valrazo.domain.search.usecase.SearchReviewsCountUseCase
import kr.co.dralero.valrazo.domain.search.usecase.SearchReviewsUseCase
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchUiState.IdleState
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchUiState.LoadingState
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchUiState.SearchSuccess

/**
 * Each use case is invoked to get a flow, which is collected in viewModelScope, so collection is
 * cancelled along with the ViewModel.
 */
class SearchReviewViewModel(
    private val getSearchReviewsUseCase: SearchReviewsUseCase,
    private val getSearchReviewsCountUseCase: SearchReviewsCountUseCase,
    private val getSearchReviewFiltersUserCase: SearchReviewFiltersUseCase,
    private val isUserWriteReviewUseCase: IsUserWriteReviewUseCase
) : BaseViewModel() {

    /**
     * Starts as LoadingState, so every method that needs SearchSuccess does nothing until search
     * has emitted.
     */
    private val _uiState = MutableStateFlow<SearchUiState>(LoadingState)

    val uiState: StateFlow<SearchUiState> = _uiState

    /**
     * The count lives in Compose snapshot state apart from uiState, so countReviews can change it
     * without touching the search results.
     */
    private val _totalCount = mutableIntStateOf(0)
    val totalCount: Int get() = _totalCount.intValue

    fun updateTotalCount(count: Int) {
        _totalCount.intValue = count
    }

    fun searchReviews(query: String, order: ReviewOrder) {
        // The result is copied from this snapshot, not from the state current at collection time,
        // so the selected filters and the user-review flag come from the moment of the call.
        val currentState = _uiState.value as? SearchSuccess ?: return
        viewModelScope.launch {
            getSearchReviewsUseCase(
                query = query,
                orderBy = order.apiValue,
                filters = currentState.selectedFilters.toFilterMap(),
            ).onStart { showLoading() }.catch { error ->
                _uiState.value = IdleState
                // Replacing the state with IdleState makes later paging and filter calls return
                // early until search succeeds again.
                sendEvent(NotAllowedEvent())
            }.onCompletion {
                // onCompletion runs after success, failure or cancellation, so the loading
                // indicator is cleared in every case.
                hideLoading()
            }.collect { searchResult ->
                _uiState.value = currentState.copy(
                    currentOrder = order,
                    reviews = searchResult.reviews,
                    nextToken = searchResult.nextToken
                )
            }
        }
    }

    /**
     * Works in any uiState, because it reads nothing from it; on failure it only sends the event
     * and leaves both the state and the count unchanged.
     */
    fun countReviews(query: String, filters: List<SearchFilter>) {
        viewModelScope.launch {
            getSearchReviewsCountUseCase(
                query = query,
                filters = filters.toFilterMap(),
            ).catch { error ->
                sendEvent(NotAllowedEvent())
            }.collect { totalCount ->
                updateTotalCount(totalCount)
            }
        }
    }


    /**
     * Errors are swallowed by the empty catch, which leaves uiState as it was.
     */
    fun loadUserReviewStatus() {
        val currentState = _uiState.value as? SearchSuccess ?: return
        viewModelScope.launch {
            isUserWriteReviewUseCase()
                .catch { }
                .collect { isCreatedReview ->
                    _uiState.value = currentState.copy(
                        isUserNeedToReview = !isCreatedReview
                    )
                }
        }
    }

    fun loadMore(query: String) {
        // Skips the call while another request is showing loading, so page requests do not
        // overlap.
        if (isLoading.value == true) return
        val currentState = _uiState.value as? SearchSuccess ?: return
        // An empty nextToken means there is no further page to fetch.
        if (currentState.nextToken.isEmpty()) return
        viewModelScope.launch {
            getSearchReviewsUseCase(
                query = query,
                orderBy = currentState.currentOrder.apiValue,
                filters = currentState.selectedFilters.toFilterMap(),
                nextPageKey = currentState.nextToken
            ).onStart { showLoading() }.catch { error ->
                _uiState.value = IdleState
                sendEvent(NotAllowedEvent())
            }.onCompletion {
                hideLoading()
            }.collect { searchResult ->
                if (currentState.nextToken == searchResult.nextToken) return@collect
                // For example, with 20 reviews and token b, a page of 20 with token c gives 40
                // reviews and token c; the order and filters stay as captured.
                _uiState.value = currentState.copy(
                    reviews = currentState.reviews + searchResult.reviews,
                    nextToken = searchResult.nextToken
                )
            }
        }
    }

    fun search(query: String) {
        viewModelScope.launch {
            // combine emits only after all four flows have each produced a value, and emits again
            // whenever any of them emits later.
            combine(
                getSearchReviewsUseCase(query),
                getSearchReviewsCountUseCase(query),
                getSearchReviewFiltersUserCase(query),
                isUserWriteReviewUseCase()
            ) { searchResult, totalCount, searchGroupFilters, isCreatedReview ->
                SearchSuccess(
                    totalCount = totalCount,
                    reviews = searchResult.reviews,
                    currentOrder = searchGroupFilters.orders.first(),
                    orders = searchGroupFilters.orders,
                    filters = searchGroupFilters.filters,
                    isUserNeedToReview = isCreatedReview.not(),
                    nextToken = searchResult.nextToken
                )
            }.onStart {
                // An empty orders list makes first() throw inside the combine transform, and the
                // catch below turns that into IdleState.
                showLoading()
            }.catch { error ->
                _uiState.value = IdleState
                sendEvent(NotAllowedEvent())
            }.onCompletion {
                hideLoading()
            }.collect { state ->
                _uiState.value = state
                // The count is copied out of the state so that totalCount reads the same value
                // that the state holds.
                updateTotalCount(state.totalCount)
            }
        }
    }

    fun applyFilters(query: String, filters: List<SearchFilter>) {
        val currentState = _uiState.value as? SearchSuccess ?: return
        // Drop filters whose value list is present but empty
        val valid = filters.filter { it.values == null || !it.values.isNullOrEmpty() }
        // The map is built from the pruned list, and that pruned list is also what gets stored as
        // selectedFilters.
        val filterMap = valid.toFilterMap()
        viewModelScope.launch {
            combine(
                getSearchReviewsUseCase(
                    query = query,
                    orderBy = currentState.currentOrder.apiValue,
                    filters = filterMap
                ),
                getSearchReviewsCountUseCase(
                    query = query,
                    filters = filterMap
                )
            ) { searchResult, totalCount ->
                updateTotalCount(totalCount)
                // currentOrder is kept, so applying filters never resets the chosen sort order.
                currentState.copy(
                    totalCount = totalCount,
                    reviews = searchResult.reviews,
                    selectedFilters = valid,
                    nextToken = searchResult.nextToken
                )
            }.onStart { showLoading() }.catch { error ->
                _uiState.value = IdleState
                sendEvent(NotAllowedEvent())
            }.onCompletion {
                hideLoading()
            }.collect { newState ->
                _uiState.value = newState
            }
        }
    }

    // Groups filters by key and joins each group's values (or nested value keys) with commas
    private fun List<SearchFilter>.toFilterMap(): Map<String, String> =
        this.groupBy { it.key }.mapValues { (_, group) ->
            group.joinToString(",") { it.value ?: it.values?.joinToString(",") { v -> v.key }.orEmpty() }
        }

    /**
     * Uses equality to add or remove the filter: with A selected, toggling A leaves nothing, and
     * toggling B gives A and B.
     */
    fun toggleFilter(query: String, filter: SearchFilter) {
        val currentState = _uiState.value as? SearchSuccess ?: return
        val newFilters =
            if (currentState.selectedFilters.contains(filter))
                currentState.selectedFilters - filter
            else
                currentState.selectedFilters + filter

        // For example, two filters with key k and values 1 and 2 become the entry k mapped to 1,2.
        val filterMap = newFilters.toFilterMap()
        viewModelScope.launch {
            combine(
                getSearchReviewsUseCase(
                    query = query,
                    orderBy = currentState.currentOrder.apiValue,
                    filters = filterMap
                ),
                getSearchReviewsCountUseCase(
                    query = query,
                    filters = filterMap
                )
            ) { searchResult, totalCount ->
                updateTotalCount(totalCount)
                // updateTotalCount has already run inside the transform, so the count can change
                // even if the state is replaced after a later error.
                currentState.copy(
                    totalCount = totalCount,
                    reviews = searchResult.reviews,
                    selectedFilters = newFilters,
                    nextToken = searchResult.nextToken
                )
            }.onStart { showLoading() }.catch { error ->
                _uiState.value = IdleState
                sendEvent(NotAllowedEvent())
            }.onCompletion {
                hideLoading()
            }.collect { newState ->
                _uiState.value = newState
            }
        }
    }
}
