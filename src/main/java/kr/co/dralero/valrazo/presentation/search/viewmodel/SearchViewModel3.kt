/*
 * Drives a search screen: it loads draft reviews, recently viewed products and an age-based
 * ranking into one observable UI state, and turns user taps and item impressions into one-off
 * events. mapIntent converts each screen intent into the SearchAction of the same name with the
 * same fields, and handleAction reacts to that action. Clicks become ProductEvent emissions,
 * impressions become ImpressionEvent emissions, and a retry runs whatever callback was last
 * registered. loadSearchData joins three use-case flows and writes either Success or Error into
 * state.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel3
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.ranking.GetRankingAgeDetailsUseCase
import kr.co.dralero.valrazo.domain.review.usecase.GetPendingReviewDraftsUseCase
import kr.co.dralero.valrazo.domain.search.usecase.GetProductHistoryUseCase
import mvi.HomeAction
import mvi.ViewIntent
import product.AgeRankingItem
import product.AwardProduct
import ranking.RankingAgeDetails

/**
 * The three use cases are only called from loadSearchData, each time it runs.
 */
class SearchViewModel3(
    private val getProductHistoryUseCase: GetProductHistoryUseCase,
    private val getPendingReviewDraftsUseCase: GetPendingReviewDraftsUseCase,
    private val getRankingAgeDetailsUseCase: GetRankingAgeDetailsUseCase
) : BaseViewModel3<SearchViewModel3.SearchIntent, SearchViewModel3.SearchAction>() {
    /**
     * Stays null until setRetryCallback is called, and while it is null a RetryAction does
     * nothing.
     */
    private var retryCallback: (() -> Unit)? = null

    /**
     * With no replay and no extra buffer, emit suspends until current collectors take the event,
     * and an event emitted while nobody collects is lost rather than queued.
     */
    private val _impressionEvents = MutableSharedFlow<ImpressionEvent>()
    val impressionEvents: SharedFlow<ImpressionEvent>
        get() = _impressionEvents

    /**
     * Starts as LoadingState, and afterwards only loadSearchData changes it, to Success or Error.
     */
    private val _state = MutableStateFlow<UiState>(UiState.LoadingState)
    val state: StateFlow<UiState>
        get() = _state

    /**
     * Carries click events with the same no-replay behaviour as the impression flow, so the screen
     * must be collecting before a tap is handled.
     */
    private val _productEvent = MutableSharedFlow<ProductEvent>()
    val productEvents: SharedFlow<ProductEvent>
        get() = _productEvent

    /**
     * Each event is emitted in its own viewModelScope coroutine, so handleAction returns at once
     * even when emit suspends waiting for a slow collector.
     */
    override fun handleAction(action: SearchAction) {
        when (action) {
            is SearchAction.RetryAction -> {
                // Runs synchronously on the caller's thread, not inside a coroutine.
                retryCallback?.invoke()
            }
            is SearchAction.RecentlyProductClick -> {
                // The action's product, index and title are copied into the event unchanged; the
                // three click branches differ only in which event type they build.
                viewModelScope.launch {
                    _productEvent.emit(
                        ProductEvent.RecentlyViewedProduct(
                            action.product,
                            action.index,
                            action.title
                        )
                    )
                }
            }
            is SearchAction.DraftReviewProductClick -> {
                viewModelScope.launch {
                    _productEvent.emit(
                        ProductEvent.DraftReviewProduct(
                            action.product,
                            action.index,
                            action.title
                        )
                    )
                }
            }
            is SearchAction.AgeRankingProductClick -> {
                viewModelScope.launch {
                    _productEvent.emit(
                        ProductEvent.AgeRankingProduct(
                            action.product,
                            action.index,
                            action.title
                        )
                    )
                }
            }
            is SearchAction.ImpressionAgeRankingProduct -> {
                viewModelScope.launch {
                    _impressionEvents.emit(
                        ImpressionEvent.AgeRankingProduct(
                            action.productId,
                            action.index
                        )
                    )
                }
            }
            is SearchAction.ImpressionDraftReviewProduct -> {
                viewModelScope.launch {
                    _impressionEvents.emit(
                        ImpressionEvent.DraftReviewProduct(
                            action.productId,
                            action.index
                        )
                    )
                }
            }
            is SearchAction.ImpressionRecentlyViewedProduct -> {
                viewModelScope.launch {
                    _impressionEvents.emit(
                        ImpressionEvent.RecentlyViewedProduct(
                            action.productId,
                            action.index
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps one to one with no filtering, so adding a SearchIntent subtype needs a matching
     * SearchAction subtype and a branch here, or the exhaustive when will not compile.
     */
    override fun mapIntent(intent: SearchIntent): SearchAction {
        return when (intent) {
            is SearchIntent.RetryIntent -> SearchAction.RetryAction
            is SearchIntent.RecentlyProductClick -> SearchAction.RecentlyProductClick(
                intent.product,
                intent.index,
                intent.title
            )
            is SearchIntent.DraftReviewProductClick -> SearchAction.DraftReviewProductClick(
                intent.product,
                intent.index,
                intent.title
            )
            is SearchIntent.AgeRankingProductClick -> SearchAction.AgeRankingProductClick(
                intent.product,
                intent.index,
                intent.title
            )
            is SearchIntent.ImpressionAgeRankingProduct -> SearchAction.ImpressionAgeRankingProduct(
                intent.productId,
                intent.index
            )
            is SearchIntent.ImpressionDraftReviewProduct -> SearchAction.ImpressionDraftReviewProduct(
                intent.productId,
                intent.index
            )
            is SearchIntent.ImpressionRecentlyViewedProduct -> SearchAction.ImpressionRecentlyViewedProduct(
                intent.productId,
                intent.index
            )
        }
    }

    /**
     * Replaces any earlier callback, and passing null disables retry.
     */
    fun setRetryCallback(callback: (() -> Unit)?) {
        retryCallback = callback
    }

    /**
     * Only the draft source depends on the flag. When it is false the drafts list is always empty,
     * but history and rankings still load.
     */
    fun loadSearchData(isDraftReviewUsable: Boolean) {
        viewModelScope.launch {
            // Without draft reviews an empty list stands in for the pending drafts
            val draftProductFlow = if (isDraftReviewUsable) {
                // The second constant bounds the rankings request the same way this one bounds the
                // drafts request.
                getPendingReviewDraftsUseCase(MAX_REVIEW_COUNT)
            } else {
                flowOf(emptyList())
            }
            // combine waits until every source has emitted at least once, then re-emits on every
            // later emission from any of them. For example, if history emits twice after drafts
            // and rankings have each emitted once, state is set to Success twice, each time with
            // the latest three values.
            combine(
                draftProductFlow,
                getProductHistoryUseCase()
            ) { draftProducts, histories ->
                draftProducts.map { AwardProduct.from(it) } to histories
            }.combine(
                getRankingAgeDetailsUseCase(MAX_AGE_RANKING_COUNT)
            ) { products: Pair<List<AwardProduct>, List<AwardProduct>>, rankings: RankingAgeDetails ->
                Triple(products.first, products.second, rankings)
            }.catch { throwable ->
                throwable.printStackTrace()
                // Once catch runs, the combined flow has ended, so no further Success is produced
                // until loadSearchData is called again. A retry callback that calls it would
                // restart the load, but state stays Error until the new data arrives.
                _state.value = UiState.Error(throwable)
            }.collect { (draftProducts: List<AwardProduct>, recentlyViewedProducts: List<AwardProduct>, rankings: RankingAgeDetails) ->
                _state.value = UiState.Success(
                    draftReviewProducts = draftProducts,
                    recentlyViewedProducts = recentlyViewedProducts,
                    ageLabel = rankings.ageLabel,
                    ageRankingProducts = rankings.items.map { AgeRankingItem.from(it) }
                )
            }
        }
    }

    /**
     * The limits passed to the drafts and rankings use cases.
     */
    companion object {
        const val MAX_REVIEW_COUNT = 3
        const val MAX_AGE_RANKING_COUNT = 5
    }

    /**
     * Screen state: exactly one of loading, loaded content or a failure.
     */
    sealed class UiState : mvi.UiState {
        /**
         * Ranking details are flattened into ageLabel and a list of mapped AgeRankingItem values,
         * so the screen never receives the RankingAgeDetails object itself.
         */
        data class Success(
            val draftReviewProducts: List<AwardProduct>,
            val recentlyViewedProducts: List<AwardProduct>,
            val ageLabel: String,
            val ageRankingProducts: List<AgeRankingItem>
        ) : UiState() {
            // True when none of the three sections has anything to show
            private val isEmpty: Boolean =
                recentlyViewedProducts.isEmpty() && draftReviewProducts.isEmpty() && ageRankingProducts.isEmpty()

            /**
             * The value is computed once when Success is built and is not part of the data class
             * equals. Two empty lists plus one ranking item give false; all three lists empty give
             * true, whatever ageLabel holds.
             */
            fun isEmpty() = isEmpty
        }

        /**
         * A single shared instance, used only as the initial state.
         */
        object LoadingState : UiState()

        /**
         * Holds the throwable caught in loadSearchData so the screen can inspect the failure.
         */
        data class Error(val throwable: Throwable) : UiState()
    }

    /**
     * Internal commands produced by mapIntent; handleAction covers every subtype.
     */
    sealed class SearchAction : HomeAction {
        object RetryAction : SearchAction()
        data class RecentlyProductClick(
            val product: AwardProduct,
            val index: Int,
            val title: String,
        ) : SearchAction()

        data class DraftReviewProductClick(
            val product: AwardProduct,
            val index: Int,
            val title: String,
        ) : SearchAction()

        data class AgeRankingProductClick(
            val product: AwardProduct,
            val index: Int,
            val title: String,
        ) : SearchAction()

        data class ImpressionAgeRankingProduct(
            val productId: Int,
            val index: Int,
        ) : SearchAction()

        data class ImpressionDraftReviewProduct(
            val productId: Int,
            val index: Int,
        ) : SearchAction()

        data class ImpressionRecentlyViewedProduct(
            val productId: Int,
            val index: Int,
        ) : SearchAction()
    }

    /**
     * Inputs from the screen. Click intents carry the product, its position and a section title,
     * while impression intents carry only a product id and position.
     */
    sealed class SearchIntent : ViewIntent {
        object RetryIntent : SearchIntent()
        data class RecentlyProductClick(
            val product: AwardProduct,
            val index: Int,
            val title: String,
        ) : SearchIntent()

        data class DraftReviewProductClick(
            val product: AwardProduct,
            val index: Int,
            val title: String,
        ) : SearchIntent()

        data class AgeRankingProductClick(
            val product: AwardProduct,
            val index: Int,
            val title: String,
        ) : SearchIntent()

        data class ImpressionAgeRankingProduct(
            val productId: Int,
            val index: Int,
        ) : SearchIntent()

        data class ImpressionDraftReviewProduct(
            val productId: Int,
            val index: Int,
        ) : SearchIntent()

        data class ImpressionRecentlyViewedProduct(
            val productId: Int,
            val index: Int,
        ) : SearchIntent()
    }

    /**
     * One-off click results; the subtype tells which of the three sections the product came from.
     */
    sealed class ProductEvent {
        data class RecentlyViewedProduct(
            val product: AwardProduct,
            val index: Int,
            val title: String
        ) : ProductEvent()

        data class DraftReviewProduct(
            val product: AwardProduct,
            val index: Int,
            val title: String
        ) : ProductEvent()

        data class AgeRankingProduct(
            val product: AwardProduct,
            val index: Int,
            val title: String
        ) : ProductEvent()
    }

    /**
     * One-off impression results holding only the product id and its index within its section.
     */
    sealed class ImpressionEvent {
        data class RecentlyViewedProduct(
            val productId: Int,
            val index: Int
        ) : ImpressionEvent()

        data class DraftReviewProduct(
            val productId: Int,
            val index: Int
        ) : ImpressionEvent()

        data class AgeRankingProduct(
            val productId: Int,
            val index: Int
        ) : ImpressionEvent()
    }
}
