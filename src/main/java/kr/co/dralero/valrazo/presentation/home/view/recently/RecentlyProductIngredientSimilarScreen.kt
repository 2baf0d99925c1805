/*
 * Renders the home screen's recently-viewed block as a centered column of up to three parts: an
 * always-shown section header, an ingredient section tied to a reason product, and a product
 * carousel. The last two each depend on their own state field, so either can appear without the
 * other. User actions leave through the caller's callbacks, with onClickIngredientCompare added
 * for the carousel.
 */
package kr.co.dralero.valrazo.presentation.home.view.recently

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.component.recommendation.RecentlyIngredientSection
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationCarousel
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationSection
import kr.co.dralero.valrazo.presentation.home.viewmodel.RecentlyProductIngredientSimilarViewModel.RecentlyProductIngredientSimilarUiState as RecentlyProductUiState
import vo.RecommendationItem

/**
 * State arrives as a lambda, so each uiState() call reads the current value here. onShowMore
 * receives moreButtonLink as read at click time, not as it was when the header was composed.
 */
@Composable
fun RecentlyProductIngredientSimilarScreen(
    uiState: () -> RecentlyProductUiState,
    onShowMore: (String) -> Unit,
    onItemClick: (RecommendationItem, Int) -> Unit,
    onItemImpression: (RecommendationItem, Int) -> Unit,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
    onClickIngredientCompare: (RecommendationItem, Int) -> Unit,
) {
    // spacedBy adds the 16dp gap only between children that are emitted, so skipped sections add
    // no extra space.
    Column(
        modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RecommendationSection(
            title = uiState().title,
            subTitle = uiState().subTitle,
            onMoreClick = { onShowMore(uiState().moreButtonLink) },
            hasMore = uiState().hasMore,
        )
        // isNotBlank hides the ingredient section for an empty or whitespace-only name such as "
        // ". The ingredients list itself is not checked, so a named product with no ingredients
        // still shows the section.
        if (uiState().reasonProductName.isNotBlank()) {
            RecentlyIngredientSection(
                items = uiState().ingredients,
                productName = uiState().reasonProductName,
                modifier = Modifier.padding(horizontal = 20.dp),
                title = uiState().ingredientTitle,
                subTitle = uiState().ingredientSubTitle,
            )
        }

        // The carousel appears only when recommendations is non-empty. It is wired like the
        // popular block's carousel, plus the ingredient-compare callback.
        if (uiState().recommendations.isNotEmpty()) {
            RecommendationCarousel(
                title = uiState().requestId,
                items = uiState().recommendations,
                onItemClick = onItemClick,
                onItemImpression = onItemImpression,
                onGloballyPositioned = onGloballyPositioned,
                onClickIngredientCompare = onClickIngredientCompare,
            )
        }
    }
}
