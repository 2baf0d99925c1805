/*
 * Loads a home recommendation block from the "home-custom3" source, attaches expected points to it
 * and publishes the result as an immutable UI state. mapIntent turns a view event into an Action
 * through toAction, and handleAction hands it to processAction. processAction marks the state as
 * loading, then collects the recommendation flow inside viewModelScope. Each result is paired with
 * fetched points and copied field by field into the state, while an upstream failure sets only the
 * error flags. A remote-config flag gates visibility, and the view can store its layout
 * coordinates here for later reads.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import base.BaseViewModel3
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
import mvi.HomeAction
import mvi.UiState
import mvi.ViewIntent
import recommendation.GetRecommendationsUseCase
import vo.RecommendationItem

class RecentlyProductIngredientSimilarViewModel(
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase,
) :
    BaseViewModel3<
        RecentlyProductIngredientSimilarViewModel.ViewModelEvent,
        RecentlyProductIngredientSimilarViewModel.Action>() {

  /**
   * The lazy delegate reads the flag once, on first access, and caches it for the view model's
   * lifetime, so a remote-config change after that is not picked up.
   */
  val isRecommendVisible: Boolean by lazy {
    RemoteConfigManager.getBoolean("show_recommend_home_custom3")
  }

  private val _uiState: MutableStateFlow<RecentlyProductIngredientSimilarUiState> =
      MutableStateFlow(RecentlyProductIngredientSimilarUiState())

  /**
   * This read-only view of the mutable flow means only this class can write the state.
   */
  val uiState: StateFlow<RecentlyProductIngredientSimilarUiState> = _uiState

  sealed class Action : HomeAction {
    data object GetRecentlyProductIngredientSimilar : Action()
  }

  sealed class ViewModelEvent : ViewIntent {
    data object GetRecentlyProductIngredientSimilar : ViewModelEvent()
  }

  /**
   * The defaults are the state before the first load: empty strings and lists, and a null
   * reasonProductId.
   */
  data class RecentlyProductIngredientSimilarUiState(
      val isLoading: Boolean = false,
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
      val reasonProductId: Int? = null,
      val ingredientTitle: String = "",
      val ingredientSubTitle: String = "",
      val ingredients: List<String> = emptyList(),
      val recommendations: List<RecommendationItem> = emptyList()
  ) : UiState

  override fun mapIntent(intent: ViewModelEvent): Action {
    return intent.toAction()
  }

  override fun handleAction(action: Action) {
    processAction(action)
  }

  private fun processAction(action: Action) {
    when (action) {
      Action.GetRecentlyProductIngredientSimilar -> {
        // Loading is flagged before the coroutine starts. copy keeps all content from the previous
        // load, so the old data stays visible while new data loads.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
          // num is read from remote config on every request, not cached like the visibility flag.
          getRecommendationsUseCase
              .invoke(
                  source = "home-custom3",
                  dropout = null,
                  num = RemoteConfigManager.getRecommendHomeCustom3())
              .flatMapLatest {
                // Each recommendation is paired with points fetched for the ids extracted from its
                // goods. With flatMapLatest, only the inner flow for the newest recommendation is
                // collected.
                flowOf(
                    it to
                        getExpectedPointsEarnedUseCase.fetchPoints(
                            getExpectedPointsEarnedIdUseCase.fromRecommendations(it.goods())))
              }
              .catch {
                // catch only sees failures from upstream, meaning the use case or the points
                // fetch, not from the collect block below. Content fields keep their earlier
                // values, and only the two flags change.
                _uiState.update { uiState ->
                  uiState.copy(
                      isLoading = false,
                      isError = true,
                  )
                }
              }
              .collect {
                val recommendation = it.first
                // Both point sets go unchanged to every recommendation item built below.
                val expectedPoints = it.second.productPoints
                val expectedPointIds = it.second.brandPoints
                // This is null when there is no reason, its item list is null, or the list is
                // empty. A null value makes every item non-recent.
                val reasonProductId =
                    recommendation.info().reason()?.items()?.firstOrNull()?.productId()
                _uiState.update { uiState ->
                  val userReason = recommendation.info().reason()
                  // The ingredient title and subtitle repeat sortStandard and userAction. The
                  // ingredients and product name come from the first reason item only, and the
                  // thumbnails come from all of them. For example, brand "A" and name "B" give the
                  // name "A B".
                  val recentlyReason = userReason?.items()
                  uiState.copy(
                      isLoading = false,
                      isError = false,
                      requestId = recommendation.requestId(),
                      title = recommendation.info().header().title(),
                      highlightKeywords =
                          recommendation.info().header().keywords() ?: mapOf(),
                      subTitle = recommendation.info().subTitle() ?: "",
                      hasMore = recommendation.info().hasMore(),
                      moreButtonLink = recommendation.info().moreButtonLink() ?: "",
                      reasonProductId = reasonProductId,
                      reasonSortStandard = userReason?.sortStandard() ?: "",
                      reasonUserAction = userReason?.userAction() ?: "",
                      ingredientTitle = userReason?.sortStandard() ?: "",
                      ingredientSubTitle = userReason?.userAction() ?: "",
                      ingredients = recentlyReason?.firstOrNull()?.ingredients().orEmpty(),
                      reasonProductName =
                          recentlyReason?.firstOrNull()?.let { reason ->
                            "${reason.brand()} ${reason.name()}"
                          } ?: "",
                      reasonThumbnails = recentlyReason?.map { reason -> reason.thumbnail() } ?: listOf(),
                      recommendations =
                          recommendation.goods().map { item ->
                            // Items count as recent-reason recommendations when a reason product exists.
                            RecommendationItem.create(
                                item,
                                isRecentReason = reasonProductId != null,
                                productPoints = expectedPoints,
                                brandPoints = expectedPointIds,
                            )
                          },
                  )
                }
              }
        }
      }
    }
  }

  companion object

  /**
   * The when is exhaustive over the sealed class, so adding an event without a matching branch
   * fails to compile.
   */
  private fun ViewModelEvent.toAction(): Action {
    return when (this) {
      ViewModelEvent.GetRecentlyProductIngredientSimilar -> Action.GetRecentlyProductIngredientSimilar
    }
  }

  /**
   * This stays null until the view calls updateLayoutCoordinates, which is the only writer because
   * the setter is private.
   */
  var layoutCoordinates: LayoutCoordinates? = null
    private set

  fun updateLayoutCoordinates(layoutCoordinates: LayoutCoordinates) {
    this.layoutCoordinates = layoutCoordinates
  }
}
