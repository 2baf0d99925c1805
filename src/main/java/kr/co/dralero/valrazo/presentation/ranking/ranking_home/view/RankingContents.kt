/*
 * Builds the ranking home screen as one lazy vertical list, drawn entirely from a single
 * ViewState. The list holds, in order, the shortcut and toggle rows, a sticky category header, an
 * optional attribute selector, and then either a loading item or the ranked products. The products
 * are laid out as a section title, the products before the banner, the banner, and the products
 * after it. User actions go straight out through the callbacks. Product clicks and impressions
 * also pass the selected toggle, category and attribute along with the product, so the caller
 * knows which ranking the product was shown in.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import designsystem.R
import kr.co.dralero.valrazo.presentation.ranking.ranking_home.viewmodel.RankingHomeViewModel
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.SectionTitle
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.rectangleRankingListView
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.roundedShapeRankingListView
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.widget.BannerWidget
import ranking.RankingCategory
import ranking.RankingShortcut
import rankingproduct.RankingProduct
import rankingtoggle.RankingToggle
import theme.rankingBackgroundColor

/**
 * Opting in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun RankingContents(
    viewState: RankingHomeViewModel.ViewState,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    onShortcutClick: (RankingShortcut) -> Unit,
    onShortcutImpression: (RankingShortcut) -> Unit,
    onToggleChange: (RankingToggle) -> Unit,
    onCategoryChange: (RankingCategory) -> Unit,
    onAttributeChange: (RankingCategory, RankingCategory.Attribute) -> Unit,
    onBannerClick: () -> Unit,
    onProductClick: (RankingToggle, RankingCategory?, RankingCategory.Attribute?, RankingProduct) -> Unit,
    onProductImpression: (RankingToggle, RankingCategory?, RankingCategory.Attribute?, RankingProduct) -> Unit,
) {
    // The interop connection passes nested scroll deltas to an enclosing View-based scrolling
    // parent. The 48dp bottom padding keeps the last row clear of the screen edge.
    LazyColumn(
        modifier = modifier
            .background(rankingBackgroundColor)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = 48.dp),
        userScrollEnabled = viewState.rankingContent?.isLoading?.not() ?: true,
    ) {
        // The shortcut and toggle rows are always added, even when rankingContent is null.
        item {
            Shortcut(items = viewState.shortcuts, itemClick = onShortcutClick, itemImpression = onShortcutImpression)
        }
        item {
            Toggles(items = viewState.toggles, selectedToggle = viewState.selectedToggle, itemClick = onToggleChange)
        }

        // The header is added only when the category list exists and is non-empty. That check also
        // means rankingContent was non-null when the list was built, which the `!!` reads below
        // depend on.
        if (!viewState.rankingContent?.categoryGroup?.categories.isNullOrEmpty()) {
            stickyHeader {
                RankingCategories(
                    rankingType = viewState.rankingContent!!.categoryGroup,
                    selectedCategory = viewState.rankingContent!!.selectedCategory,
                    parentCategory = viewState.rankingContent!!.categoryHeaderState,
                    onCategoryChange = onCategoryChange,
                )
            }
        }

        // A missing content, category or attribute list counts as size 0. The selector appears
        // only for two or more attributes, so a category with exactly one attribute shows none.
        if ((viewState.rankingContent?.selectedCategory?.attributes?.size ?: 0) > 1) {
            item {
                AttributeRadioButtons(
                    attributes = viewState.rankingContent?.selectedCategory!!,
                    selectedAttribute = viewState.rankingContent?.selectedAttribute,
                    onAttributeClick = onAttributeChange,
                )
            }
        }

        // While loading, a single loading item replaces the title, both product lists and the
        // banner. Null content falls through to the else branch.
        if (viewState.rankingContent?.isLoading == true) {
            item { RankingLoading() }
        } else {
            item {
                // fillMaxWidth followed by wrapContentWidth(End) pins the title to the right edge.
                // A null content gives an empty title.
                SectionTitle(
                    modifier = Modifier
                        .padding(
                            start = 20.dp,
                            top = 16.dp,
                            end = 20.dp,
                            bottom = 10.dp,
                        )
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End),
                    title = viewState.rankingContent?.title ?: "",
                )
            }

            // With null content both lists are empty, so the else branch then shows only the title
            // and the banner.
            val beforeBanner = viewState.rankingContent?.productsBeforeBanner ?: emptyList()
            val afterBanner = viewState.rankingContent?.productsAfterBanner ?: emptyList()

            // Any product that is highlighted, or ranked 1 to 3, falls to the rounded card below.
            // For example, a non-highlighted rank 2 is rounded, a highlighted rank 5 is rounded,
            // and a non-highlighted rank 5 is rectangular.
            itemsIndexed(beforeBanner) { index, item ->
                // Non-highlighted products from rank 4 on use the rectangle layout with a divider
                if (item.isHighlighted.not() && item.rank >= 4) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The click and impression lambdas read the toggle, category and attribute
                        // from viewState when they fire, not when the row is composed.
                        rectangleRankingListView(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            product = item,
                            hideTitle = false,
                            onItemClick = {
                                onProductClick(
                                    viewState.selectedToggle,
                                    viewState.rankingContent!!.selectedCategory,
                                    viewState.rankingContent!!.selectedAttribute,
                                    item,
                                )
                            },
                            onImpression = {
                                onProductImpression(
                                    viewState.selectedToggle,
                                    viewState.rankingContent!!.selectedCategory,
                                    viewState.rankingContent!!.selectedAttribute,
                                    item,
                                )
                            },
                        )
                        // A divider follows every rectangle row except the one at the last index
                        // of beforeBanner. For a 10-item list, index 9 gets no divider, so no line
                        // sits directly above the banner. The index is checked against the whole
                        // list, so a rectangle row followed by a rounded card still gets a
                        // divider.
                        if (index < beforeBanner.lastIndex) {
                            Spacer(
                                modifier = Modifier
                                    .padding(horizontal = 20.dp)
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(color = colorResource(R.color.gray9)),
                            )
                        }
                    }
                } else {
                    // Rounded cards are separated by 10dp of bottom padding instead of a divider
                    // line.
                    roundedShapeRankingListView(
                        product = item,
                        hideTitle = false,
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(bottom = 10.dp),
                        onItemClick = {
                            onProductClick(
                                viewState.selectedToggle,
                                viewState.rankingContent!!.selectedCategory,
                                viewState.rankingContent!!.selectedAttribute,
                                item,
                            )
                        },
                        onImpression = {
                            onProductImpression(
                                viewState.selectedToggle,
                                viewState.rankingContent!!.selectedCategory,
                                viewState.rankingContent!!.selectedAttribute,
                                item,
                            )
                        },
                    )
                }
            }
            // The banner is added whenever loading is not true, even if one or both product lists
            // are empty. onBannerClick is passed positionally as the widget's second argument.
            item {
                BannerWidget(
                    modifier = Modifier.padding(
                        horizontal = 20.dp,
                        vertical = 10.dp,
                    ),
                    onBannerClick,
                )
            }
            // Every product after the banner uses the rectangle layout, whatever its rank or
            // highlight flag.
            itemsIndexed(afterBanner) { index, item ->
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Clicks and impressions here are reported with the same toggle, category and
                    // attribute arguments as the rows before the banner.
                    rectangleRankingListView(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        product = item,
                        hideTitle = false,
                        onItemClick = {
                            onProductClick(
                                viewState.selectedToggle,
                                viewState.rankingContent!!.selectedCategory,
                                viewState.rankingContent!!.selectedAttribute,
                                item,
                            )
                        },
                        onImpression = {
                            onProductImpression(
                                viewState.selectedToggle,
                                viewState.rankingContent!!.selectedCategory,
                                viewState.rankingContent!!.selectedAttribute,
                                item,
                            )
                        },
                    )
                    // The last row after the banner has no divider, so the list ends on the bottom
                    // content padding instead of a line.
                    if (index < afterBanner.lastIndex) {
                        Spacer(
                            modifier = Modifier
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(color = colorResource(R.color.gray9)),
                        )
                    }
                }
            }
        }
    }
}
