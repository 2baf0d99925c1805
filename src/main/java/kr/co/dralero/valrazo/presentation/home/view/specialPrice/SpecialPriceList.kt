/*
 * Reads the state through getState at each use and passes the item callbacks to the carousel
 * unchanged. Unlike the skin-type section, no layout position is reported.
 */
package kr.co.dralero.valrazo.presentation.home.view.specialPrice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationCarousel
import kr.co.dralero.valrazo.presentation.component.recommendation.RecommendationSection
import kr.co.dralero.valrazo.presentation.home.viewmodel.TodaySpecialPriceViewModel.TodaySpecialPriceUiState
import vo.RecommendationItem

/**
 * Today's special price on the home screen: the section's header (with "more" when it has more,
 * which hands on the state's more-link, empty when it has none) above the goods' carousel.
 */
@Composable
fun SpecialPriceList(
    getState: () -> TodaySpecialPriceUiState,
    onClickMoreRecommendation: (String) -> Unit,
    onClickRecommendation: (RecommendationItem, Int) -> Unit,
    onRecommendationDataBind: (RecommendationItem, Int) -> Unit,
) {
    // 16 dp above, 32 dp below, and 16 dp between header and carousel.
    Column(modifier = Modifier.padding(top = 16.dp, bottom = 32.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The more link is read from getState() when tapped, not when composed.
        RecommendationSection(
            title = getState().title,
            subTitle = getState().subTitle,
            onMoreClick = { onClickMoreRecommendation(getState().moreButtonLink) },
            hasMore = getState().hasMore,
        )
        // The requestId fills the carousel's title slot, and onRecommendationDataBind is given as
        // its impression callback.
        RecommendationCarousel(
            title = getState().requestId,
            items = getState().recommendations,
            onItemClick = onClickRecommendation,
            onItemImpression = onRecommendationDataBind,
        )
    }
}
