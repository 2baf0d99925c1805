/*
 * Renders a successful recommendation state as a two-column product grid inside a Column. Each
 * RecommendationItem is mapped onto GoodsGridItem fields, with its badges narrowed to the design
 * system's list badges, and click and impression events are forwarded with the item's grid index.
 * When the state reports that more items are loading, a full-width spinner cell is appended after
 * the products, so the grid's total item count includes that cell.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import badge.GoodsBadgeType
import kr.co.dralero.valrazo.presentation.category.category_explore.view.component.list.GoodsGridItem
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.recommendation.viewmodel.RecommendationUiState
import kr.co.valrazo.designsystem.component.productlist.ProductListBadgeType
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import vo.RecommendationItem

@Composable
internal fun RecommendationHerbActivity.buildLazyGrid(
    uiState: RecommendationUiState.Success,
    gridState: LazyGridState,
    sheetState: BottomSheetState,
    onClickItem: (RecommendationItem, Int) -> Unit,
    onImpressionItem: (RecommendationItem, Int) -> Unit,
) {
    Column {
        // Remembered across recompositions, and the cart handler writes the tapped item's id here.
        var goodsId by remember { mutableStateOf<String?>(null) }
        val recommendations = uiState.recommendations

        // The caller owns gridState, so the scroll position lives outside this function, and the
        // 100dp bottom content padding leaves empty space under the last row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            state = gridState,
            modifier = Modifier.padding(horizontal = 16.dp),
            contentPadding = PaddingValues(bottom = 100.dp)
        ) {
            // Keys combine id and position, so id "A" at index 3 gives "A_3". Repeated ids in the
            // list still get distinct keys, but inserting an item ahead of another changes that
            // item's key.
            itemsIndexed(
                items = recommendations,
                key = { index, item -> "${item.id}_$index" }
            ) { index, recommendation ->
                val productListBadge = recommendation.badges.mapNotNull {
                    // Only LOWEST_PRICE and LIMITIED_PRICE have a list badge; every other type
                    // becomes null and mapNotNull drops it, so the resulting list may be empty.
                    when (it) {
                        GoodsBadgeType.LOWEST_PRICE -> ProductListBadgeType.LOWEST
                        GoodsBadgeType.LIMITIED_PRICE -> ProductListBadgeType.LIMITED
                        else -> null
                    }
                }
                // The narrowed badge list is the only input used to build specialInfo.
                val specialInfo = tg.a_2.d(productListBadge)

                // Missing rating, review count, like count, sale price and discount rate are shown
                // as zero. The cart handler stores the id, opens the cart with the "goods" type
                // and only then hides the sheet.
                GoodsGridItem(
                    contentType = recommendation.contentType(),
                    imageUrl = recommendation.imageUrl(),
                    rating = recommendation.rating() ?: 0f,
                    reviewCount = recommendation.reviewCnt() ?: 0,
                    likeCount = recommendation.likeCnt() ?: 0,
                    modifier = Modifier
                        .clickable(onClick = {
                            onClickItem(recommendation, index)
                        })
                        .impression(recommendation.id) {
                            // Reports the same index as the click handler, which is the item's
                            // position in uiState.recommendations.
                            onImpressionItem(recommendation, index)
                        },
                    goodsId = recommendation.goodsId(),
                    brandName = recommendation.brand(),
                    isCart = recommendation.isCart(),
                    tags = recommendation.tags(),
                    productName = recommendation.name(),
                    specialInfo = specialInfo,
                    isListExposure = recommendation.isListExposure(),
                    salePrice = recommendation.salePrice() ?: 0,
                    discountRate = recommendation.discountRate() ?: 0,
                    grossPrice = recommendation.grossPrice(),
                    displayType = recommendation.displayType(),
                    cartOnClick = {
                        goodsId = recommendation.id
                        gotoGoodsCart(recommendation.id, "goods")
                        sheetState.hide()

                    },
                )
            }

            // Loading indicator
            if (uiState.isLoadingMore) {
                // Spanning both columns gives the spinner its own full-width row instead of
                // placing it in one column beside a product.
                item(span = { GridItemSpan(2) }) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}
