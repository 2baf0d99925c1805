/*
 * Drives the review tab from ApiService in a few steps. load builds a Success state from the first
 * page, the filter groups and the member's review status. loadMore appends further pages by
 * following the nextToken cursor. changeOrder, toggleFilter and applyTriggerFilters reload the
 * first page from the current Success state and keep its filter list and activation flag. A shared
 * loadGeneration counter lets only the newest load write uiState, and isLoading is shared by load
 * and loadMore.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.ReviewFilters
import model.ReviewOrder
import search.SearchReview
import searchresult.ReviewItem
import state.ErrorType

/** The review tab's state: loading, nothing searched yet, or the found reviews with their filters and order. */
sealed class TextSearchResultReviewUiState {
    /**
     * Shown only for a load that has no previous Success state to keep on screen.
     */
    data object Loading : TextSearchResultReviewUiState()
    data object Empty : TextSearchResultReviewUiState()
    data class Success(
        val totalCount: Int,
        val reviews: List<ReviewItem>,
        val orders: List<ReviewOrder>,
        val currentOrder: ReviewOrder,
        val filters: List<ReviewFilters.Filter>,
        val selectedFilters: List<ReviewFilters.Filter>,
        val isReviewActivated: Boolean,
        val nextToken: String?,
    ) : TextSearchResultReviewUiState() {
        /** Nothing matched the keyword (with no filter chosen). */
        val isEmptyResult: Boolean get() = reviews.isEmpty() && selectedFilters.isEmpty()
    }
}

/**
 * The text search's review tab: the reviews whose texts hold the keyword (`search/reviews`, 20 a
 * page), in the chosen order, narrowed by the chosen filters (`search/reviews/filters`); a
 * member who has written no review may see the list but not open a review.
 */
class TextSearchResultReviewViewModel(private val apiService: ApiService) : BaseViewModel() {

    /** A failed load: its kind. */
    data class ErrorEvent(val error: ErrorType)

    /**
     * Stays Empty until the first loadReviews call, and returns to Empty when a first load fails.
     */
    private val _uiState = MutableStateFlow<TextSearchResultReviewUiState>(TextSearchResultReviewUiState.Empty)
    val uiState: StateFlow<TextSearchResultReviewUiState> = _uiState

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorEvent = MutableLiveData<ErrorEvent>()
    val errorEvent: LiveData<ErrorEvent> = _errorEvent

    /**
     * Compose int state, so a composable that reads filteredCount recomposes when
     * fetchFilteredCount stores a new count.
     */
    private val _filteredCount = mutableIntStateOf(0)

    /** How many reviews the filters being chosen would find. */
    val filteredCount: Int get() = _filteredCount.intValue

    /**
     * The keyword of the last loadReviews call, compared there to skip a repeat load.
     */
    private var query: String? = null

    /**
     * load increments this counter, and each coroutine writes uiState only if it still equals the
     * value it captured. Example: if filter toggles start generations 2 and then 3, generation 2's
     * result is dropped. loadMore captures the counter without incrementing it, so a page fetched
     * across a reload is discarded.
     */
    private var loadGeneration = 0

    /** The first page for the keyword, with its filters; the same keyword again keeps what is shown. */
    fun loadReviews(query: String) {
        // The early return happens only while a Success is shown. The same keyword after a failure
        // (state Empty) loads again.
        if (query == this.query && _uiState.value is TextSearchResultReviewUiState.Success) return
        this.query = query
        load(query, ORDERS.first(), emptyList(), null)
    }

    /** The member may have written a review meanwhile: whether reviews open is asked again. */
    fun refresh() {
        val state = _uiState.value as? TextSearchResultReviewUiState.Success ?: return
        viewModelScope.launch {
            // If the status call fails, the previous flag is kept.
            val activated = runCatching { isReviewActivated() }.getOrDefault(state.isReviewActivated)
            (_uiState.value as? TextSearchResultReviewUiState.Success)?.let { _uiState.value = it.copy(isReviewActivated = activated) }
        }
    }

    fun changeOrder(query: String, order: ReviewOrder) {
        val state = _uiState.value as? TextSearchResultReviewUiState.Success ?: return
        load(query, order, state.selectedFilters, state)
    }

    /** A unique chip is chosen or dropped; the first page is loaded again. */
    fun toggleFilter(query: String, filter: ReviewFilters.Filter) {
        val state = _uiState.value as? TextSearchResultReviewUiState.Success ?: return
        // Membership uses the filter's equality. An equal chip is removed, otherwise the chip is
        // appended.
        val selected = if (state.selectedFilters.contains(filter)) state.selectedFilters - filter else state.selectedFilters + filter
        load(query, state.currentOrder, selected, state)
    }

    /** The trigger filters become the selection (those with no item chosen are dropped). */
    fun applyTriggerFilters(query: String, filters: List<ReviewFilters.Filter>) {
        val state = _uiState.value as? TextSearchResultReviewUiState.Success ?: return
        // Unique chips survive, while all trigger selections are replaced by the given ones.
        val unique = state.selectedFilters.filter { it.type == ReviewFilters.Filter.Type.UNIQUE_CHIP }
        load(query, state.currentOrder, unique + filters.filter { !it.items.isNullOrEmpty() }, state)
    }

    fun fetchFilteredCount(query: String, order: ReviewOrder, filters: List<ReviewFilters.Filter>) {
        viewModelScope.launch {
            // Missing data counts as 0. On failure the count keeps its old value and an error
            // event is posted.
            runCatching { apiService.countSearchReviews(query, params(filters)).data?.count ?: 0 }
                .onSuccess { _filteredCount.intValue = it }
                .onFailure { _errorEvent.value = ErrorEvent(ErrorType.Network) }
        }
    }

    /** The next page, when there is one. */
    fun loadMore(query: String) {
        val state = _uiState.value as? TextSearchResultReviewUiState.Success ?: return
        val token = state.nextToken ?: return
        // Also blocks a page fetch while load is running, since both set the same flag.
        if (_isLoading.value == true) return
        val generation = loadGeneration
        viewModelScope.launch {
            _isLoading.value = true
            runCatching { apiService.searchReviews(query, state.currentOrder.code, params(state.selectedFilters), token) }
                .onSuccess { page ->
                    if (generation == loadGeneration) _uiState.value = state.copy(
                        reviews = state.reviews + page.first.orEmpty().map { it.toItem() },
                        nextToken = page.second.pageInfo?.nextCursor,
                    )
                }
                .onFailure { _errorEvent.value = ErrorEvent(ErrorType.Network) }
            // runCatching catches failures, so this line runs after both success and failure.
            _isLoading.value = false
        }
    }

    private fun load(query: String, order: ReviewOrder, selected: List<ReviewFilters.Filter>, previous: TextSearchResultReviewUiState.Success?) {
        // Pre-increment, so this load's generation is the new counter value.
        val generation = ++loadGeneration
        viewModelScope.launch {
            _isLoading.value = true
            // With a previous state, the new order and selection show at once while the request
            // runs.
            if (previous == null) _uiState.value = TextSearchResultReviewUiState.Loading
            else _uiState.value = previous.copy(currentOrder = order, selectedFilters = selected)
            runCatching {
                // "0" is passed as the cursor for the first page.
                val page = apiService.searchReviews(query, order.code, params(selected), "0")
                // Filter groups are fetched only on the first load. Later loads reuse
                // previous.filters. Groups with no values are dropped. Each remaining key becomes
                // a trigger chip named from FILTER_NAMES (or the key itself), with one child chip
                // per value.
                val filters = previous?.filters ?: apiService.getSearchReviewFilters(query).data?.filterGroup?.filters.orEmpty()
                    .filterValues { it.isNotEmpty() }
                    .map { (key, values) ->
                        ReviewFilters.Filter(key, FILTER_NAMES[key] ?: key, ReviewFilters.Filter.Type.TRIGGER_CHIP,
                            items = values.map { ReviewFilters.Filter(it, it, ReviewFilters.Filter.Type.TRIGGER_CHIP) })
                    }
                // A failed status check on the first load counts as not activated.
                val activated = previous?.isReviewActivated ?: runCatching { isReviewActivated() }.getOrDefault(false)
                TextSearchResultReviewUiState.Success(
                    page.second.pageInfo?.totalCount ?: 0,
                    page.first.orEmpty().map { it.toItem() },
                    ORDERS,
                    order,
                    filters,
                    selected,
                    activated,
                    page.second.pageInfo?.nextCursor,
                )
            }.onSuccess { if (generation == loadGeneration) _uiState.value = it }
                .onFailure {
                    // A superseded load leaves the state alone but still posts the error. The
                    // current load restores the previous state, undoing the order or selection
                    // shown early, or falls back to Empty.
                    if (generation == loadGeneration) _uiState.value = previous ?: TextSearchResultReviewUiState.Empty
                    _errorEvent.value = ErrorEvent(ErrorType.Network)
                }
            _isLoading.value = false
        }
    }

    /**
     * True only when data is present and hasReview is true.
     */
    private suspend fun isReviewActivated(): Boolean = apiService.getReviewStatus().data?.hasReview == true

    /**
     * Example: a unique chip with key k and no value maps to k to k. A trigger chip "rating" with
     * items 4 and 5 maps to rating to "4,5". If two filters share a key, associate keeps the last
     * one.
     */
    private fun params(filters: List<ReviewFilters.Filter>): Map<String, String> = filters.associate { filter ->
        when (filter.type) {
            ReviewFilters.Filter.Type.UNIQUE_CHIP -> filter.key to (filter.value ?: filter.key)
            ReviewFilters.Filter.Type.TRIGGER_CHIP -> filter.key to filter.items.orEmpty().joinToString(",") { it.key }
        }
    }

    /**
     * The date is the first ten characters of createdAt. The content joins the non-blank good and
     * bad texts with a newline.
     */
    private fun SearchReview.toItem() = ReviewItem(
        user = ReviewItem.User(nickname = user?.nickname),
        rating = rating,
        date = createdAt.orEmpty().take(10),
        content = listOfNotNull(goodText, badText).filter { it.isNotBlank() }.joinToString("\n"),
        product = ReviewItem.Product(product.brand.orEmpty(), product.name, product.imageUrl, product.productId),
        id = id,
    )

    /**
     * ORDERS.first() is the order that loadReviews starts with. Every Success state lists all of
     * ORDERS.
     */
    companion object {
        val ORDERS = listOf(ReviewOrder("recent", "\ucd5c\uc2e0\uc21c"), ReviewOrder("rating", "\ubcc4\uc810 \ub192\uc740\uc21c"))
        private val FILTER_NAMES = mapOf("skin_type" to "\ud53c\ubd80\ud0c0\uc785", "rating" to "\ubcc4\uc810")
    }
}
