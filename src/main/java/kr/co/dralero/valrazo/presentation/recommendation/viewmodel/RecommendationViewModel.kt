/*
 * Loads an inventory's recommendations from the API for two consumers. For the hub, load stores
 * the request, retry fetches the first page, and loadMore appends further pages, publishing
 * Loading, Error or Success on uiState. page turns each API answer into Success and parses the
 * next cursor as the next offset. onEvent serves a separate state for a single first-page fetch.
 * All requests run in viewModelScope.
 */
package kr.co.dralero.valrazo.presentation.recommendation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import vm.Recommendation
import vo.RecommendationItem

/** The recommendation hub's screen: what an inventory recommends, page by page. */
sealed interface RecommendationUiState {
    data object Loading : RecommendationUiState

    /** The first page failed: the screen offers a retry. */
    data object Error : RecommendationUiState

    /** [nextOffset] is where the next page starts, null when all are shown. */
    data class Success(
        val title: String,
        val subTitle: String,
        val recommendations: List<RecommendationItem>,
        val nextOffset: Int?,
        val isLoadingMore: Boolean = false,
    ) : RecommendationUiState
}

/**
 * Explores one inventory's recommendations (GET recommendations/{inventory_code}/explore): the
 * inventory's title and its products, the next page when the list's end is reached. A failed next
 * page keeps what is shown and may be asked for again.
 */
class RecommendationViewModel(private val apiService: ApiService) : ViewModel() {

    private data class Request(val inventoryCode: String, val versionCode: String?, val itemId: Int?, val itemType: String)

    private var request: Request? = null

    /**
     * The running next-page fetch; retry cancels it so that a late page cannot overwrite the
     * freshly loaded first page.
     */
    private var moreJob: Job? = null

    private val mutableUiState = MutableStateFlow<RecommendationUiState>(RecommendationUiState.Loading)
    val uiState: StateFlow<RecommendationUiState> = mutableUiState

    fun load(inventoryCode: String, versionCode: String?, itemId: Int?, itemType: String) {
        request = Request(inventoryCode, versionCode, itemId, itemType)
        retry()
    }

    fun retry() {
        moreJob?.cancel()
        mutableUiState.value = RecommendationUiState.Loading
        viewModelScope.launch {
            // Any failure, including a missing request, shows Error; a success replaces the whole
            // state, so earlier pages are dropped.
            mutableUiState.value = runCatching { page(0, emptyList()) }.getOrElse { RecommendationUiState.Error }
        }
    }

    fun loadMore() {
        // Returns early unless a Success is shown, it has a next offset, and no page is already
        // loading; this absorbs repeated bottom-reached calls.
        val shown = mutableUiState.value as? RecommendationUiState.Success ?: return
        val offset = shown.nextOffset ?: return
        if (shown.isLoadingMore) return
        mutableUiState.value = shown.copy(isLoadingMore = true)
        moreJob = viewModelScope.launch {
            // Example: with 20 items shown and nextOffset 20, this fetches from 20 and shows 40
            // items with the new offset. On failure, the earlier state comes back with
            // isLoadingMore false, so the same page can be asked for again.
            val next = runCatching { page(offset, shown.recommendations) }.getOrElse { shown }
            // runCatching also catches the cancellation sent by retry, so this check stops a
            // cancelled fetch from writing its fallback over the new state.
            if (isActive) mutableUiState.value = next
        }
    }

    /** The order-complete sheet's state: the inventory's section and the products of its first page. */
    data class RecommendationViewState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val recommendation: Recommendation? = null,
        val items: List<RecommendationItem> = emptyList(),
    )

    sealed interface Action {
        data class Fetch(val inventoryCode: String, val experimentConfig: String, val type: String, val productId: Int?) : Action
    }

    private val mutableState = MutableStateFlow(RecommendationViewState())
    val state: StateFlow<RecommendationViewState> = mutableState

    fun onEvent(action: Action) {
        when (action) {
            is Action.Fetch -> {
                // The error flag is cleared together with setting loading; the finished state is
                // built fresh, so its isLoading is false.
                mutableState.value = mutableState.value.copy(isLoading = true, isError = false)
                viewModelScope.launch {
                    mutableState.value = runCatching {
                        // An empty experiment config is sent as null, and the fetch always asks
                        // for offset 0.
                        val answer = apiService.getRecommendationsExplore(action.inventoryCode, action.productId, action.type,
                            action.experimentConfig.ifEmpty { null }, 0)
                        val meta = answer.second
                        // The header flag is true when the API reports a next cursor; the items
                        // keep the API's order.
                        RecommendationViewState(
                            recommendation = Recommendation(false, null, null, title = meta.title.orEmpty(),
                                header = Recommendation.Header(meta.subTitle, meta.pageInfo?.nextCursor != null)),
                            items = answer.first.orEmpty().map { RecommendationItem.create(Recommendation.of(it.product)) },
                        )
                    }.getOrElse { RecommendationViewState(isError = true) }
                }
            }
        }
    }

    private suspend fun page(offset: Int, before: List<RecommendationItem>): RecommendationUiState.Success {
        // Without a prior load there is no request, and retry turns this exception into Error.
        val r = request ?: throw IllegalStateException("Nothing to explore")
        val answer = apiService.getRecommendationsExplore(r.inventoryCode, r.itemId, r.itemType, r.versionCode, offset)
        val items = answer.first.orEmpty().map { RecommendationItem.create(Recommendation.of(it.product)) }
        val meta = answer.second
        // A cursor that is absent or not a whole number gives a null offset, which ends paging.
        return RecommendationUiState.Success(
            title = meta.title.orEmpty(),
            subTitle = meta.subTitle.orEmpty(),
            recommendations = before + items,
            nextOffset = meta.pageInfo?.nextCursor?.toIntOrNull(),
        )
    }
}
