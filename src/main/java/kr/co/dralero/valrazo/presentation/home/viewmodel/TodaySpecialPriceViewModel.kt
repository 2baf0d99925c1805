/*
 * Loads a recommendation block for the home shopping area and exposes it to the UI as one state
 * flow. A ViewIntent goes through mapIntent, which turns it into an action, and handleAction then
 * starts a coroutine for it. That coroutine fetches recommendations, looks up the expected points
 * for the returned items and merges both into TodaySpecialPriceUiState. Only one load runs at a
 * time, because each new dispatch cancels the previous job. A failure sets only the error flag, so
 * the data already on screen stays visible.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import base.BaseViewModel3
import vm.GetRecommendationsUseCase
import vo.RecommendationItem
import mvi.HomeAction
import mvi.UiState
import mvi.ViewIntent

class TodaySpecialPriceViewModel(
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase,
) : BaseViewModel3<ViewIntent, HomeAction>() {

    /**
     * Read from remote config on first access only. Later calls to isRecommendEnabled return this
     * cached value even if the remote value changes.
     */
    private val showRecommendFlag by lazy {
        RemoteConfigManager.getBoolean(KEY_SHOW_RECOMMEND_HOME_SHOPPING)
    }

    fun isRecommendEnabled(): Boolean = showRecommendFlag

    sealed class TodaySpecialPriceIntent : ViewIntent {
        data object GetTodaySpecialPrice : TodaySpecialPriceIntent()
    }
    sealed class TodaySpecialPriceAction : HomeAction {
        data object GetTodaySpecialPrice : TodaySpecialPriceAction()
    }

    /**
     * Defaults describe an empty block with no error, which is what state holds before the first
     * load succeeds.
     */
    data class TodaySpecialPriceUiState(
        val isError: Boolean = false,
        val requestId: String = "",
        val title: String = "",
        val highlightKeywords: Map<*, *> = mapOf<Any, Any>(),
        val subTitle: String = "",
        val hasMore: Boolean = false,
        val moreButtonLink: String = "",
        val reasonThumbnails: List<String> = listOf(),
        val reasonSortStandard: String = "",
        val reasonUserAction: String = "",
        val reasonProductName: String = "",
        val recommendations: List<RecommendationItem> = listOf()
    ): UiState

    /**
     * Only this ViewModel writes to the flow. The public state property is the same object typed
     * as a read-only StateFlow.
     */
    private val mutableState: MutableStateFlow<TodaySpecialPriceUiState> =
        MutableStateFlow(TodaySpecialPriceUiState())

    /**
     * Holds the running load so a repeated GetTodaySpecialPrice can cancel it. It is null until
     * the first dispatch.
     */
    private var loadJob: Job? = null

    val state: StateFlow<TodaySpecialPriceUiState> = mutableState

    /**
     * The cast throws ClassCastException for any intent that is not a TodaySpecialPriceIntent.
     */
    override fun mapIntent(intent: ViewIntent): HomeAction {
        return handleIntent(intent as TodaySpecialPriceIntent)
    }

    /**
     * The when is exhaustive over the sealed class, so adding an intent subtype forces a matching
     * branch here.
     */
    fun handleIntent(intent: TodaySpecialPriceIntent): TodaySpecialPriceAction {
        return when (intent) {
            TodaySpecialPriceIntent.GetTodaySpecialPrice -> TodaySpecialPriceAction.GetTodaySpecialPrice
        }
    }

    /**
     * Same narrowing as in mapIntent: any HomeAction outside TodaySpecialPriceAction makes the
     * cast throw.
     */
    override fun handleAction(action: HomeAction) {
        val castedAction = action as TodaySpecialPriceAction
        handleAction(castedAction)
    }


    fun handleAction(action: TodaySpecialPriceAction) {
        when (action) {
            TodaySpecialPriceAction.GetTodaySpecialPrice -> {
                // Each dispatch cancels the previous collection, so only the newest load writes state.
                loadJob?.cancel()
                // Launched in viewModelScope, so the load is also cancelled when the ViewModel is
                // cleared.
                loadJob = viewModelScope.launch {
                    // The recommend id is read from remote config on every load, unlike the cached
                    // show flag. Each result is mapped into state with fallbacks for missing
                    // parts. For example, a first thumbnail named "Cap" with brand "Acme" gives
                    // reasonProductName "Cap Acme", while a missing reason gives empty strings and
                    // an empty list.
                    getRecommendationsUseCase.invoke(
                        placementCode = PLACEMENT_CODE,
                        platform = null,
                        itemType = ITEM_TYPE_PRODUCT,
                        recommendId =  RemoteConfigManager.getRecommendHomeShopping()
                    ).flatMapLatest { recommendation ->
                        // Pair the recommendation result with the points expected for its items
                        val pointIds = getExpectedPointsEarnedIdUseCase.fromRecommendations(recommendation.items)
                        val pointResponse = getExpectedPointsEarnedUseCase.fetchPoints(pointIds)
                        // Wrapping both results in one pair lets collect destructure them together
                        // in a single emission.
                        flowOf(recommendation to pointResponse)
                    }.catch {
                        // Catches failures from the use cases and the point lookup, but not
                        // exceptions thrown inside collect. Only isError changes here; the next
                        // successful emission sets it back to false.
                        mutableState.update { oldState -> oldState.copy(isError = true) }
                    }.collect { (recommendations, points) ->
                        mutableState.update { oldState ->
                            oldState.copy(
                                isError = false,
                                requestId = recommendations.requestId,
                                title = recommendations.detail.header.title,
                                highlightKeywords = recommendations.detail.header.highlightKeywords ?: mapOf<Any, Any>(),
                                subTitle = recommendations.detail.subTitle ?: "",
                                hasMore = recommendations.detail.hasMore,
                                reasonThumbnails = recommendations.detail.reason?.thumbnails?.map { it.url } ?: listOf(),
                                reasonSortStandard = recommendations.detail.reason?.sortStandard ?: "",
                                reasonUserAction = recommendations.detail.reason?.userAction ?: "",
                                reasonProductName = recommendations.detail.reason?.thumbnails?.
                                    firstOrNull()?.let { "${it.name} ${it.brand}" } ?: "",
                                recommendations = recommendations.items.map { item ->
                                    RecommendationItem.create(
                                        item,
                                        productPoints = points.productPoints,
                                        brandPoints = points.brandPoints
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Placement code and item type are fixed request arguments, and the last key names the
     * remote-config flag.
     */
    companion object {
        private const val PLACEMENT_CODE = "home-shopping"
        private const val ITEM_TYPE_PRODUCT = "goods"
        private const val KEY_SHOW_RECOMMEND_HOME_SHOPPING = "show_recommend_home_shopping"
    }
}
