/*
 * Renders the home screen's now-popular block as a centered column. A section header is always
 * shown, and a product carousel follows only when recommendations exist. Clicks, impressions and
 * layout positions go straight out through the caller's callbacks.
 */
package kr.co.dralero.valrazo.presentation.home.view.popular

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationCarousel
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationSection
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeNowPopularViewModel.HomeNowPopularProductUiState
import vo.RecommendationItem

/**
 * uiState is a lambda rather than a value, so each uiState() call reads the current state inside
 * this composable. The more-button handler relies on this to fetch the link when clicked.
 */
@Composable
fun NowPopularProductScreen(
    uiState: () -> HomeNowPopularProductUiState,
    onShowMore: (String) -> Unit,
    onItemClick: (RecommendationItem, Int) -> Unit,
    onItemImpression: (RecommendationItem, Int) -> Unit,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
) {
    // spacedBy places the 16dp gap only between children actually emitted, so a hidden carousel
    // leaves no trailing gap.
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
        // An empty recommendations list skips the carousel entirely, leaving only the header.
        // requestId is passed as the carousel's title argument.
        if (uiState().recommendations.isNotEmpty()) {
            RecommendationCarousel(
                title = uiState().requestId,
                items = uiState().recommendations,
                onItemClick = onItemClick,
                onItemImpression = onItemImpression,
                onGloballyPositioned = onGloballyPositioned,
            )
        }
    }
}
