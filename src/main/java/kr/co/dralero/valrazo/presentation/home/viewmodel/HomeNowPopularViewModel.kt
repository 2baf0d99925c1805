/*
 * Loads the home "now popular" recommendations, pairs them with their expected-point data, and
 * publishes the outcome as one StateFlow of UI state. mapIntent turns the single intent into its
 * matching action, and handleAction starts the fetch for that action. The fetch collects in
 * viewModelScope, so it stops when the ViewModel is cleared. A success replaces every field of the
 * state, while a failure only sets isError. Layout coordinates are kept apart from the state and
 * are set by the screen through updateLayoutCoordinates.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import base.BaseViewModel3
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import mvi.HomeAction
import mvi.UiIntent
import mvi.UiState
import recommendation.GetRecommendationsUseCase
import vo.RecommendationItem

class HomeNowPopularViewModel(
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase,
) : BaseViewModel3<HomeNowPopularViewModel.ViewIntent, HomeNowPopularViewModel.ViewAction>() {

    /**
     * The remote flag is read on first access only and then cached, so later remote config changes
     * are not seen by this instance.
     */
    val suggestionEnabled by lazy(ShowSuggestionFlagProvider)

    private val _uiState = MutableStateFlow(HomeNowPopularProductUiState())
    val uiState: StateFlow<HomeNowPopularProductUiState> = _uiState

    /**
     * Stays null until the screen reports a layout; only updateLayoutCoordinates can change it.
     */
    var layoutCoordinates: LayoutCoordinates? = null
        private set

    override fun handleAction(action: ViewAction) {
        when (action) {
            ViewAction.GetNowPopularProducts -> fetchNowPopularProducts()
        }
    }

    override fun mapIntent(intent: ViewIntent): ViewAction = when (intent) {
        ViewIntent.GetNowPopularProducts -> ViewAction.GetNowPopularProducts
    }

    fun updateLayoutCoordinates(layoutCoordinates: LayoutCoordinates) {
        this.layoutCoordinates = layoutCoordinates
    }

    /**
     * Each call launches a new coroutine, so calling it twice runs two independent collections
     * that both write to _uiState.
     */
    private fun fetchNowPopularProducts() {
        viewModelScope.launch {
            // The item count is read from remote config on every fetch, not cached.
            getRecommendationsUseCase(
                source = "home-suggestion",
                dropout = null,
                num = RemoteConfigManager.getRecommendHomeSuggestion(),
            )
                .flatMapLatest { recommendations ->
                    getExpectedPointsEarnedIdUseCase.fromRecommendations(recommendations.goods())
                        .let {
                            // Point ids come from the recommended goods; the pair is wrapped in
                            // flowOf so each recommendation emission yields exactly one pair, and
                            // a newer emission cancels the older inner flow.
                            getExpectedPointsEarnedUseCase.fetchPoints(it)
                        }
                        .let { flowOf(recommendations to it) }
                }
                .catch {
                    // Only the error flag changes, so content from an earlier success stays on
                    // screen; the flow completes after the error.
                    _uiState.update {
                        it.copy(isError = true)
                    }
                }
                .collect { (data, expectedPoints) ->
                    val productPointMap = expectedPoints.productPoints
                    // Both point maps are shared by every item built below.
                    val brandPointMap = expectedPoints.brandPoints

                    val info = data.info()
                    val header = info.header()
                    val reason = info.reason()

                    // Missing optional fields fall back to empty strings, maps or lists so the UI
                    // never sees null. For example, a first reason item with brand "A" and name
                    // "B" gives reasonProductName "A B".
                    _uiState.update {
                        it.copy(
                            isError = false,
                            requestId = data.requestId(),
                            title = header.title(),
                            highlightKeywords = header.keywords() ?: mapOf(),
                            subTitle = info.subTitle() ?: "",
                            hasMore = info.hasMore(),
                            moreButtonLink = info.moreButtonLink() ?: "",
                            reasonThumbnails = reason?.items()?.map { reasonItem -> reasonItem.thumbnail() } ?: listOf(),
                            reasonSortStandard = reason?.sortStandard() ?: "",
                            reasonUserAction = reason?.userAction() ?: "",
                            reasonProductName = reason?.items()?.firstOrNull()?.let {
                                "${it.brand()} ${it.name()}"
                            } ?: "",
                            recommendations = data.goods().map {
                                // The second parameter keeps its declared default.
                                RecommendationItem.create(
                                    it,
                                    productPoints = productPointMap,
                                    brandPoints = brandPointMap,
                                )
                            },
                        )
                    }
                }
        }
    }

    /**
     * The only intent, mapped one to one onto the action below.
     */
    sealed class ViewIntent : UiIntent {
        data object GetNowPopularProducts : ViewIntent()
    }

    sealed class ViewAction : HomeAction {
        data object GetNowPopularProducts : ViewAction()
    }

    /**
     * The defaults describe the empty state shown before the first fetch completes.
     */
    data class HomeNowPopularProductUiState(
        val isError: Boolean = false,
        val requestId: String = "",
        val title: String = "",
        val highlightKeywords: Map<String, String> = mapOf(),
        val subTitle: String = "",
        val hasMore: Boolean = false,
        val moreButtonLink: String = "",
        val reasonThumbnails: List<String> = listOf(),
        val reasonSortStandard: String = "",
        val reasonUserAction: String = "",
        val reasonProductName: String = "",
        val recommendations: List<RecommendationItem> = listOf(),
    ) : UiState

    companion object
}
