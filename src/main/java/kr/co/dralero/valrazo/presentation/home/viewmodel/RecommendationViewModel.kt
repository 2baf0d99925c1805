/*
 * Publishes the personalised recommendation section as a StateFlow that starts at Loading and is
 * replaced by Success or Error on each refresh. While the Remote Config flag is off, refresh
 * requests nothing, so the state never leaves Loading. It also keeps the screen's layout
 * coordinates under a key per section, for the screen to read back through getSectionPositions.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import vm.GetRecommendationsUseCase
import vo.RecommendationItem

/**
 * The home screen's personalised recommendation section: what the placement home-custom
 * recommends to the user. It loads only while Remote Config's show_recommend_home_custom is on.
 */
class RecommendationViewModel(
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow<HomeRecommendationUiState>(HomeRecommendationUiState.Loading)
    val uiState: StateFlow<HomeRecommendationUiState> = _uiState

    private val sectionPositions = mutableMapOf<String, LayoutCoordinates>()

    /**
     * Returns the live map rather than a copy, so later saves show through a map returned earlier.
     */
    fun getSectionPositions(): Map<String, LayoutCoordinates> = sectionPositions

    fun saveSectionPosition(key: String, coordinates: LayoutCoordinates) {
        // Saving the same key again overwrites its earlier coordinates.
        sectionPositions[key] = coordinates
    }

    /** Loads the section again (the section shown keeps its content until the answer comes). */
    fun refresh() {
        // With the flag off, the state stays as it was, which is Loading if no load has run yet.
        if (!RemoteConfigManager.getBoolean(KEY_SHOW)) return
        viewModelScope.launch {
            // Each set the flow emits becomes a new Success. A failure sets Error and replaces any
            // content shown before.
            getRecommendationsUseCase(PLACEMENT_CODE, null, "product", RemoteConfigManager.getRecommendHomeCustom())
                .catch { _uiState.value = HomeRecommendationUiState.Error }
                .collect { set ->
                    _uiState.value = HomeRecommendationUiState.Success(
                        title = set.detail.header.title,
                        subtitle = set.detail.subTitle.orEmpty(),
                        hasMore = set.detail.hasMore,
                        carouselTitle = set.requestId,
                        products = set.items.map { RecommendationItem.create(it) },
                    )
                }
        }
    }

    companion object {
        private const val PLACEMENT_CODE = "home-custom"
        private const val KEY_SHOW = "show_recommend_home_custom"
    }
}
