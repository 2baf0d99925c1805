/*
 * Builds the ranking screen's scrolling list out of Compose lazy-list pieces. RankingListArea owns
 * the LazyColumn and its pinned header, then hands its LazyListScope to a content lambda. The
 * LazyListScope extensions fill that scope with one of several layouts: brand cards, a two-column
 * grid or a ranked list. Each layout adds a banner at a computed slot, shifts the product index
 * around that slot, and ends with a 34dp bottom spacer.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import bs.AppColors
import ds.ShadowPosition
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.LastUpdatedView
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.brandRankingListView
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.gridShoppingView
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.rectangleRankingListView
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.roundedShapeRankingListView
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.searchProductView
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget.RankChange
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget.BannerWidget as RankingBanner
import kr.co.valrazo.designsystem.foundation.shadow.shadow
import sq.BrandProduct
import rankingproduct.RankingProduct
import zn.ColorResources

/**
 * Lays out, in order: a sticky header, an attribute item, then either the shimmer or a
 * right-aligned last-updated label, and finally whatever items the content lambda adds;
 * scrollState is shared so callers can read or drive the scroll position.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun RankingListArea(
    scrollState: LazyListState,
    lastUpdatedString: String,
    header: @Composable () -> Unit = {},
    attribute: @Composable () -> Unit = {},
    shimmer: (@Composable () -> Unit)? = null,
    brandSearchBar: (@Composable () -> Unit)? = null,
    content: LazyListScope.() -> Unit = {},
) {
    // derivedStateOf makes the sticky header recompose only when this flag flips, not on every
    // scroll pixel. The flag is true while the list is scrolled at all away from its very top.
    val canScrollBackward by remember {
        derivedStateOf {
            scrollState.firstVisibleItemIndex > 0 || scrollState.firstVisibleItemScrollOffset > 0
        }
    }

    LazyColumn(
        state = scrollState,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background),
    ) {
        // The header column stays pinned while the rest scrolls, so the optional brand search bar
        // stays reachable at any scroll depth.
        stickyHeader {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                header()
                brandSearchBar?.invoke()
                // The top shadow separates the pinned header from items passing underneath it, and
                // is drawn only once the list has moved off its very top.
                if (canScrollBackward) {
                    shadow(ShadowPosition.TOP)
                }
            }
        }
        item {
            attribute()
        }
        // A non-null shimmer takes the place of the last-updated label instead of being shown
        // alongside it, so passing a shimmer hides lastUpdatedString.
        if (shimmer != null) {
            item {
                shimmer()
            }
        } else {
            item {
                LastUpdatedView(
                    modifier = Modifier
                        .padding(top = 8.dp, end = 20.dp)
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End),
                    timeStatus = lastUpdatedString,
                )
            }
        }
        // Runs last, so every item it adds (brandListType, gridType, rankingListType, for example)
        // comes after the header, attribute and status rows.
        content()
    }
}

/**
 * Shows up to the first two products of the list side by side with an 11dp gap; any further
 * products are ignored.
 */
@Composable
internal fun TwoCellsGirdRow(
    modifier: Modifier = Modifier,
    products: List<RankingProduct>,
    onProductClick: (RankingProduct) -> Unit = {},
    onShoppingImpression: (product: RankingProduct) -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(11.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each of the two cells gets weight 1f, so both halves are equal width whether or not a
        // product fills them.
        repeat(2) { i ->
            products.getOrNull(i)?.let { product ->
                gridShoppingView(
                    modifier = Modifier.weight(1f),
                    product = product,
                    onProductClick = onProductClick,
                    onShoppingImpression = onShoppingImpression,
                )
            } ?: run {
                // An empty weighted cell keeps a lone product at half width instead of stretching
                // across the whole row.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Emits one slot per brand plus one banner slot, followed by the bottom spacer.
 */
internal fun LazyListScope.brandListType(
    brandProducts: List<BrandProduct>,
    contentPadding: PaddingValues,
    onBrandClick: (BrandProduct) -> Unit,
    onProductClick: (RankingProduct) -> Unit,
    onBannerClick: () -> Unit,
    onProductImpression: (product: RankingProduct) -> Unit,
) {
    // The banner goes second, after the first brand card.
    val rankingBannerIndex = 1
    // The extra slot is the banner; with an empty brandProducts there is only slot 0, which is not
    // the banner index, so just its spacer is emitted and no banner appears.
    items(brandProducts.size + 1) {
        // The first slot sits 10dp from the content above and every later slot is spaced 20dp.
        Spacer(modifier = Modifier.padding(top = if (it == 0) 10.dp else 20.dp))
        if (it == rankingBannerIndex) {
            RankingBanner(
                modifier = Modifier.padding(contentPadding),
                onBannerClick = onBannerClick,
            )
        } else {
            // Slots after the banner are shifted back by one. With three brands, slots 0..3 map to
            // brands 0, banner, 1, 2.
            val actualIndex = if (it < rankingBannerIndex) it else it - 1
            // The rank change is previousRank minus currentRank, so a brand going from 5th to 2nd
            // passes 3. The English name is wrapped in parentheses and falls back to the brand
            // name when displayName is empty.
            brandProducts.getOrNull(actualIndex)?.let { brandProduct ->
                brandRankingListView(
                    modifier = Modifier.padding(contentPadding),
                    iconUrl = brandProduct.brand.logoUrl,
                    brandNameKr = brandProduct.brand.name,
                    brandNameEn = "(${brandProduct.brand.displayName.ifEmpty { brandProduct.brand.name }})",
                    rankStatus = RankChange.of(brandProduct.previousRank - brandProduct.currentRank, false),
                    rank = brandProduct.rank,
                    products = brandProduct.products,
                    onMoreClick = { onBrandClick(brandProduct) },
                    onProductClick = onProductClick,
                    onProductImpression = onProductImpression,
                )
            }
        }
    }

    item { Spacer(modifier = Modifier.height(34.dp)) }
}

/**
 * Lays products out two per row with one banner slot, adds a search prompt when there are fewer
 * than five products, and ends with the bottom spacer.
 */
internal fun LazyListScope.gridType(
    products: List<RankingProduct>,
    contentPadding: PaddingValues,
    onProductClick: (RankingProduct) -> Unit,
    onSearchProductClick: () -> Unit,
    onBannerClick: () -> Unit,
    onShoppingImpression: (RankingProduct) -> Unit,
) {
    // Pairs products into rows; five products give rows of 2, 2 and 1, so totalItemCount is 4 with
    // the banner at slot 1.
    val gridRows = products.chunked(2)
    val totalItemCount = gridRows.size + 1
    // The banner follows the first row, or comes first when there are no rows.
    val bannerPosition = if (1 < totalItemCount) 1 else gridRows.size
    // Only a non-banner slot 0 gets the 10dp top gap. With no products the single slot is the
    // banner, which gets 24dp.
    items(totalItemCount) { index ->
        val topPadding =
            if (index != bannerPosition && index == 0) 10.dp
            else 24.dp
        Spacer(modifier = Modifier.height(topPadding))
        if (index == bannerPosition) {
            RankingBanner(
                modifier = Modifier.padding(contentPadding),
                onBannerClick = onBannerClick,
            )
        } else {
            // Skips over the banner slot, so with the banner at 1 the slots 0, 2 and 3 show rows
            // 0, 1 and 2.
            val rowIndex = if (index < bannerPosition) index else index - 1
            val rowProducts = gridRows.getOrNull(rowIndex) ?: emptyList()
            TwoCellsGirdRow(
                modifier = Modifier.padding(contentPadding),
                products = rowProducts,
                onProductClick = onProductClick,
                onShoppingImpression = onShoppingImpression,
            )
        }
    }
    // Short lists get a search entry below the grid.
    if (products.size < 5) {
        item { searchProductView(onSearchProductClick = onSearchProductClick) }
    }
    item { Spacer(modifier = Modifier.height(34.dp)) }
}

/**
 * Chooses the layout by product count: five or more products use listTypeMoreThanFive, which has
 * no search entry, and fewer use listTypeLessThanFive, which appends one.
 */
internal fun LazyListScope.rankingListType(
    products: List<RankingProduct>,
    isGoods: Boolean,
    onProductClick: (RankingProduct) -> Unit,
    onBannerClick: () -> Unit,
    onSearchProductClick: () -> Unit,
    onProductImpression: (product: RankingProduct) -> Unit,
) {
    if (products.size >= 5) {
        listTypeMoreThanFive(
            products = products,
            isGoods = isGoods,
            onProductClick = onProductClick,
            onBannerClick = onBannerClick,
            onProductImpression = onProductImpression
        )
    } else {
        listTypeLessThanFive(
            products = products,
            isGoods = isGoods,
            onProductClick = onProductClick,
            onBannerClick = onBannerClick,
            onSearchProductClick = onSearchProductClick,
            onProductImpression = onProductImpression,
        )
    }
}

/**
 * Emits size + 1 slots, one of them the banner, then a search entry and the bottom spacer.
 */
private fun LazyListScope.listTypeLessThanFive(
    products: List<RankingProduct>,
    isGoods: Boolean,
    onProductClick: (RankingProduct) -> Unit,
    onBannerClick: () -> Unit,
    onSearchProductClick: () -> Unit,
    onProductImpression: (product: RankingProduct) -> Unit,
) {
    val size = products.size
    // With four products the banner goes right after the product ranked 3, so ranks 1..4 give
    // index 2 + 1 = 3. With no rank 3, indexOfFirst returns -1 and the banner lands at slot 0.
    // With three or fewer products the banner takes the last slot, and an empty list shows only
    // the banner.
    val rankingBannerIndex = if (size > 3) products.indexOfFirst { it.rank == 3 } + 1 else size
    items(size + 1) { index ->
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (index == rankingBannerIndex) {
                RankingBanner(
                    modifier = Modifier.padding(vertical = 20.dp),
                    onBannerClick = onBannerClick
                )
            } else {
                val actualIndex = if (index < rankingBannerIndex) index else index - 1
                // The click lambda is remembered per product and callback, so the row receives the
                // same lambda instance across recompositions.
                products.getOrNull(actualIndex)?.let { product ->
                    val onClick = remember(product, onProductClick) { { onProductClick(product) } }
                    when {
                        // Highlighted products and ranks 1 to 3 both use the rounded card with
                        // 10dp top padding. Any other product uses the rectangle row.
                        product.isHighlighted -> roundedShapeRankingListView(
                            product = product,
                            hideTitle = false,
                            modifier = Modifier.padding(top = 10.dp),
                            onItemClick = onClick,
                            onImpression = { onProductImpression(product) }
                        )
                        product.rank <= 3 -> roundedShapeRankingListView(
                            product = product,
                            hideTitle = false,
                            modifier = Modifier.padding(top = 10.dp),
                            onItemClick = onClick,
                            onImpression = { onProductImpression(product) }
                        )
                        else -> {
                            rectangleRankingListView(
                                product = product,
                                hideTitle = false,
                                onItemClick = onClick,
                                onImpression = { onProductImpression(product) }
                            )
                            // The divider is skipped only for a product in the final slot, which
                            // happens when the banner sits before it. For four products with the
                            // banner at 3, slot 4 holds rank 4 and 4 > lastIndex 3, so no line is
                            // drawn.
                            if (index <= products.lastIndex) {
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(color = colorResource(ColorResources.gray9))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    // Added after all slots, so the search entry sits below the banner and the products.
    item {
        searchProductView(
            onSearchProductClick = onSearchProductClick,
        )
    }
    item { Spacer(modifier = Modifier.height(34.dp)) }
}

/**
 * Same slot scheme as listTypeLessThanFive, minus the search entry and minus the size check on the
 * banner position.
 */
private fun LazyListScope.listTypeMoreThanFive(
    products: List<RankingProduct>,
    isGoods: Boolean,
    onProductClick: (RankingProduct) -> Unit,
    onBannerClick: () -> Unit,
    onProductImpression: (product: RankingProduct) -> Unit,
) {
    val size = products.size
    // Places the banner right after the product ranked 3; ten products ranked 1..10 put it at slot
    // 3. If no product has rank 3, -1 + 1 puts it first.
    val rankingBannerIndex = products.indexOfFirst { it.rank == 3 } + 1
    items(size + 1) { index ->
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (index == rankingBannerIndex) {
                RankingBanner(
                    modifier = Modifier.padding(vertical = 20.dp),
                    onBannerClick = onBannerClick
                )
            } else {
                val adjustedIndex = if (index < rankingBannerIndex) index else index - 1
                products.getOrNull(adjustedIndex)?.let { product ->
                    val onClick = remember(product, onProductClick) { { onProductClick(product) } }
                    when {
                        product.isHighlighted -> roundedShapeRankingListView(
                            product = product,
                            hideTitle = false,
                            modifier = Modifier.padding(top = 10.dp),
                            onItemClick = onClick,
                            onImpression = { onProductImpression(product) }
                        )
                        product.rank <= 3 -> roundedShapeRankingListView(
                            product = product,
                            hideTitle = false,
                            modifier = Modifier.padding(top = 10.dp),
                            onItemClick = onClick,
                            onImpression = { onProductImpression(product) }
                        )
                        else -> {
                            rectangleRankingListView(
                                product = product,
                                hideTitle = false,
                                onItemClick = onClick,
                                onImpression = { onProductImpression(product) }
                            )
                            // As in the short list, the 1dp gray divider is left out only when a
                            // product occupies the last slot.
                            if (index <= products.lastIndex) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(color = colorResource(id = ColorResources.gray9))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    item { Spacer(modifier = Modifier.height(34.dp)) }
}
