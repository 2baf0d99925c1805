/*
 * Reads the state through a lambda at each use, so header and carousel show the current state.
 * Item clicks, impressions and the carousel's layout position are passed to the carousel
 * unchanged.
 */
package kr.co.dralero.valrazo.presentation.home.view.skintype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationCarousel
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationSection
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeSkinTypeViewModel.SkinTypeUiState
import vo.RecommendationItem

/**
 * The home screen's skin-type section: its header ("more" hands on the state's more-link, empty
 * when it has none) above the carousel of the products loved by the user's skin type.
 */
@Composable
fun SkinTypeCategoryContent(
    state: () -> SkinTypeUiState,
    moreClick: (String) -> Unit,
    itemClick: (RecommendationItem, Int) -> Unit,
    itemImpressed: (RecommendationItem, Int) -> Unit,
    onPositioned: (LayoutCoordinates) -> Unit,
) {
    // 16 dp above, 32 dp below, and 16 dp between the header and the carousel.
    Column(modifier = Modifier.padding(top = 16.dp, bottom = 32.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The more-click lambda reads state() when tapped, so it hands on the link current at tap
        // time.
        RecommendationSection(
            title = state().title,
            subTitle = state().subTitle,
            onMoreClick = { moreClick(state().moreButtonLink) },
            hasMore = state().hasMore,
        )
        // The state's requestId, not its title, is given as the carousel's title, and onPositioned
        // returns the carousel's layout coordinates to the caller.
        RecommendationCarousel(
            title = state().requestId,
            items = state().items,
            onItemClick = itemClick,
            onItemImpression = itemImpressed,
            onGloballyPositioned = onPositioned,
        )
    }
}
