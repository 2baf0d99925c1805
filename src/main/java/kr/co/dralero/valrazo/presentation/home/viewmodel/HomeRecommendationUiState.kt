package kr.co.dralero.valrazo.presentation.home.viewmodel

import vo.RecommendationItem

/** The home screen's recommendation section: loading, or the loaded section (nothing shows otherwise). */
sealed interface HomeRecommendationUiState {

    data object Loading : HomeRecommendationUiState

    /** The load failed: the section shows nothing. */
    data object Error : HomeRecommendationUiState

    /**
     * The section's header ([title], [subtitle], "more" when it [hasMore]) and [attributes] (the
     * reasons it is picked), the ingredients of a recently viewed product it is based on (shown
     * when [recentIngredientTitle] is not blank) and the carousel of [products].
     */
    data class Success(
        val title: String,
        val subtitle: String,
        val hasMore: Boolean,
        val attributes: List<String> = emptyList(),
        val recentIngredientTitle: String = "",
        val recentIngredientSubtitle: String = "",
        val recentIngredientFooter: String = "",
        val recentIngredients: List<String> = emptyList(),
        val carouselTitle: String = "",
        val products: List<RecommendationItem> = emptyList(),
    ) : HomeRecommendationUiState
}
