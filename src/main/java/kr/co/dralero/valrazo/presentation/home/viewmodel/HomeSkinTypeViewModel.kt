package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import vm.GetRecommendationsUseCase
import vo.RecommendationItem

/**
 * The home screen's skin-type section: the products that the placement home-custom2 recommends
 * for the user's skin type. It shows only while Remote Config's show_recommend_home_custom2 is on;
 * each [Event.Refresh] loads it again.
 */
class HomeSkinTypeViewModel(
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
) : ViewModel() {

    /** The section's kinds; the enabled section is the first. */
    enum class ScreenState(val type: Int) { NONE(0), FIRST(1), SECOND(2) }

    sealed class Event {
        data object Refresh : Event()
    }

    data class SkinTypeUiState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val requestId: String = "",
        val title: String = "",
        val subTitle: String = "",
        val hasMore: Boolean = false,
        val moreButtonLink: String = "",
        val items: List<RecommendationItem> = emptyList(),
    )

    /** Read once, on the first use: later Remote Config changes are not seen by this instance. */
    val screenState: Int by lazy {
        if (RemoteConfigManager.getBoolean(KEY_SHOW)) ScreenState.FIRST.type else ScreenState.NONE.type
    }

    private val _uiStateFlow = MutableStateFlow(SkinTypeUiState())
    val uiStateFlow: StateFlow<SkinTypeUiState> = _uiStateFlow

    var layoutCoordinates: LayoutCoordinates? = null
        private set

    fun updateLayoutCoordinates(layoutCoordinates: LayoutCoordinates) {
        this.layoutCoordinates = layoutCoordinates
    }

    /** Whether a resume loads the section again: only while it is shown. */
    fun shouldRefresh(): Boolean = screenState != ScreenState.NONE.type

    fun sendEvent(event: Event) {
        when (event) {
            Event.Refresh -> load()
        }
    }

    private fun load() {
        _uiStateFlow.update { it.copy(isLoading = it.items.isEmpty()) }
        viewModelScope.launch {
            getRecommendationsUseCase(PLACEMENT_CODE, null, "product", RemoteConfigManager.getRecommendHomeCustom2())
                // A failed load keeps what was shown before.
                .catch { _uiStateFlow.update { it.copy(isLoading = false, isError = true) } }
                .collect { set ->
                    _uiStateFlow.value = SkinTypeUiState(
                        requestId = set.requestId,
                        title = set.detail.header.title,
                        subTitle = set.detail.subTitle.orEmpty(),
                        hasMore = set.detail.hasMore,
                        items = set.items.map { RecommendationItem.create(it) },
                    )
                }
        }
    }

    companion object {
        private const val PLACEMENT_CODE = "home-custom2"
        private const val KEY_SHOW = "show_recommend_home_custom2"
    }
}
