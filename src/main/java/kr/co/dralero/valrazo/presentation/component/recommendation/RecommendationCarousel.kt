/*
 * Lays out recommendation items in a horizontally scrollable row and forwards clicks, impressions
 * and ingredient-compare taps, each with the item's index. One remembered scroll state drives
 * horizontalScroll and is also passed to bindScrollState.
 */
package kr.co.dralero.valrazo.presentation.component.recommendation

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.category.category_explore.view.component.bindScrollState
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import vo.RecommendationItem

@Composable
fun RecommendationCarousel(
    title: String,
    items: List<RecommendationItem>,
    onItemClick: (RecommendationItem, position: Int) -> Unit,
    onItemImpression: (RecommendationItem, position: Int) -> Unit,
    modifier: Modifier = Modifier,
    onGloballyPositioned: (LayoutCoordinates) -> Unit = {},
    onClickIngredientCompare: (RecommendationItem, position: Int) -> Unit = { _, _ -> },
) {
    // Remembered across recompositions, so the scroll offset survives changes to items while this
    // composable stays in composition.
    val scrollState = rememberScrollState()

    // onGloballyPositioned is last in the chain and hands the row's coordinates to the caller. Its
    // default ignores them.
    Row(
        modifier = modifier
            .horizontalScroll(scrollState)
            .bindScrollState(scrollState)
            .onGloballyPositioned(onGloballyPositioned),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // spacedBy also puts 16dp between this spacer and the first item, so the first item starts
        // 20dp in. With no items, the two spacers alone make the row 24dp wide.
        Spacer(modifier = Modifier.width(4.dp))

        // Positions are 0-based indexes into items. Impressions are tagged with title, so
        // carousels with different titles report separately.
        items.forEachIndexed { index, item ->
            RecommendationListItem(
                item = item,
                onClick = {
                    onItemClick(item, index)
                },
                modifier = Modifier.impression(title, { onItemImpression(item, index) }),
                onClickIngredientCompare = {
                    onClickIngredientCompare(item, index)
                }
            )
        }

        // Mirrors the leading spacer, so the last item also ends 20dp before the scroll end.
        Spacer(modifier = Modifier.width(4.dp))
    }
}
