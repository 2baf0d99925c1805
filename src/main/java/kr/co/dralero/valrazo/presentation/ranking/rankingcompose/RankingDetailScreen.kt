/*
 * Shows a ranking detail screen. RankingDetailRoute waits for a selected ranking from the view
 * model, builds a callback object that sends UI events either to the view model or to the caller's
 * lambdas, and starts loading that ranking. RakingDetailScreen then reads the page state and
 * products state LiveData. On success it finds the main pager page that holds the selected
 * category, records the category index for each page, reports the visible theme name and category
 * code back through the listener, and lays out the sub-theme pager, the attribute strip and the
 * product list. Product picks the brand, grid or list layout from the ProductsState subtype, and
 * Content adds a scroll-to-top button.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import divider.DividerOrientation
import divider.DividerThickness
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.RankingListAttributeItem
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.RankingListAttributes
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.RankingSortButton
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.RankingBrandSearchButton
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.RankingTabs
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component.RowChipCategories
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.AttributeItem
import sq.BrandProduct as RankingBrand
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingTheme.Node as RankingProductCategory
import rankingproduct.RankingProduct as RankingProductDetail
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.model.RankingTheme
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.pager.PagerState
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.pager.rememberPagerState
import kr.co.valrazo.designsystem.component.divider.ValrazoDivider
import kr.co.valrazo.designsystem.component.topBar.ValrazoTopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import summary.RankingSummary as RankingSelection

/**
 * Draws the top bar and, below it, one of three things chosen by the current PageState: the
 * loading screen, the error handling, or the full ranking content. It holds no state of its own,
 * because all selection data comes from the view model's LiveData.
 */
@Composable
fun RakingDetailScreen(
    title: String,
    viewModel: RankingComposeViewModel,
    listener: RankingScreenCallbacks,
    onBackClick: () -> Unit = { },
    onTitleIconClick: () -> Unit = { },
) {
    Scaffold(
        topBar = {
            ValrazoTopBar(
                modifier = Modifier.testTag("RankingDetailTopBar"),
                navigation = TopBarItem.Navigation.Back(onClick = onBackClick),
                title = TopBarItem.Title.Dropdown(title, onTitleIconClick),
            )
        }
    ){
        // observeAsState yields null until the LiveData has a value, so nothing is drawn inside
        // the scaffold before the first page state arrives.
        val pageState by viewModel.pageState.observeAsState()
        val uiState by viewModel.productsState.observeAsState()
        pageState?.let { state ->
            when(state){
                // 화면 에러 상태
                is PageState.Error -> {
                    // The error state still draws the loading screen while the error is passed to
                    // the listener. The listener is called once per error state, not on each
                    // recomposition of this branch.
                    RankingLoadingScreen()
                    // The effect is keyed on the error state object, so a new error state starts
                    // the effect again, while a recomposition with the same state does not.
                    LaunchedEffect(state) {
                        listener.onError(state.throwable)
                    }
                }
                PageState.Loading -> {
                    RankingLoadingScreen()
                }
                is PageState.Success -> {
                    val mainTheme = state.mainTheme
                    val themes = mainTheme.themes
                    // indexOfFirst returns -1 when no theme contains the selected category, and
                    // maxOf clamps that to page 0. For example, with themes [A, B, C] and the
                    // category inside B, the result is 1; with the category in none of them, -1
                    // becomes 0.
                    val selectedMainPosition = maxOf(themes.indexOfFirst { it.findCategory(state.categoryIndex) != null }, 0)
                    // The page count is passed as a lambda reading themes.size, so it follows the
                    // list in the current success state.
                    val mainPagerState = rememberPagerState(selectedMainPosition, pageCount = { themes.size })
                    val attributeCategory = mainTheme.getAttributeCategory(state.attributeIndex)
                    // 페이지별로 선택된 카테고리 위치를 처음 한 번만 채운다
                    if (mainPagerState.categoryIndexes.isEmpty()) {
                        mainPagerState.initCategoryIndexes(state.mainTheme)
                    }
                    // This runs on every recomposition of the success branch. It stores the
                    // category index from the state under the page that holds it, so the chip row
                    // of that page shows the selected category.
                    mainPagerState.setCategoryIndex(selectedMainPosition, state.categoryIndex)
                    // These listener calls run during composition, not in an effect, so they
                    // repeat on each recomposition. They use currentPage rather than
                    // selectedMainPosition, so after a swipe the reported theme follows the
                    // visible page. An out-of-range page reports an empty string.
                    listener.onMainThemeChange(
                        themes.getOrNull(mainPagerState.currentPage)?.tabName ?: ""
                    )
                    // The category code comes from the visible page's theme. The route stores it
                    // as the view model's filter, and it falls back to an empty string when the
                    // page or the code is missing.
                    listener.onCategoryCodeChange(themes.getOrNull(mainPagerState.currentPage)?.categoryCodeOf(state.categoryIndex) ?: "")
                    Content(
                        uiState,
                        listener,
                        mainTheme.isShoppingType,
                        header = {
                            SubThemePager(mainTheme, themes, mainPagerState, listener)
                        },
                        attribute = {
                            attributeCategory?.let {
                                // The attribute strip is drawn only when the main theme returns an
                                // attribute category for attributeIndex. Otherwise the attribute
                                // slot stays empty.
                                Attribute(it.attributes, state.attributeIndex, listener)
                            }
                        },
                    )
                }
                else -> { }
            }
        }
    }
}

/**
 * Entry point that wires the screen to a view model and to caller lambdas. Caller lambdas that
 * take a ranking receive the ranking current when the listener was built, paired with the clicked
 * item.
 */
@Composable
fun RankingDetailRoute(
    viewModel: RankingComposeViewModel = hiltViewModel(),
    onBackClick: () -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onBrandClick: (
        ranking: RankingSelection,
        brand: RankingBrand,
    ) -> Unit = { _, _ -> },
    onProductClick: (
        ranking: RankingSelection,
        brand: RankingProductDetail,
    ) -> Unit = { _, _ -> },
    onGoodClick: (
        ranking: RankingSelection,
        brand: RankingProductDetail,
    ) -> Unit = { _, _ -> },
    onBannerClick: () -> Unit = {},
    onSearchProductClick: () -> Unit = {},
    onTopBarRankingClick: () -> Unit = {},
    onProductImpression: (ranking: RankingSelection, product: RankingProductDetail) -> Unit = { _, _ -> },
) {

    // The local copy lets the null check smart-cast the delegated state value. Nothing is drawn
    // until selectedRanking emits.
    val state by viewModel.selectedRanking.observeAsState()
    val ranking = state
    if (ranking != null) {
        // The listener is keyed on ranking, so it is rebuilt only when the selected ranking
        // changes, and its forwarded clicks always carry that ranking.
        val listener = remember(ranking) {
            object: RankingScreenCallbacks {
                override fun onMainThemeChange(name: String) {
                    viewModel.query = name
                }

                /**
                 * The query is always set to the tab name. A page is selected only when the tab
                 * has a remembered category, which SubTheme passes as null if none is found.
                 */
                override fun onTabClick(tab: RankingTheme, category: RankingProductCategory?) {
                    viewModel.query = tab.tabName
                    if (category != null) {
                        viewModel.onPageSelected(category.page)
                    }
                }

                override fun onBrandClick(brandProduct: RankingBrand) {
                    onBrandClick.invoke(ranking, brandProduct)
                }

                override fun onProductClick(detail: RankingProductDetail) {
                    onProductClick.invoke(ranking, detail)
                }

                override fun onGoodClick(detail: RankingProductDetail) {
                    onGoodClick.invoke(ranking, detail)
                }

                override fun onBannerClick() {
                    onBannerClick.invoke()
                }

                override fun onSortClick() {
                    viewModel.onSortClicked()
                }

                override fun onBrandSearchClick() {
                    viewModel.onBrandSearchClicked()
                }

                /**
                 * Category chip clicks and attribute clicks both end in onPageSelected, so the
                 * value they pass is treated as a page number by the view model.
                 */
                override fun onCategoryClick(page: Int) {
                    viewModel.onPageSelected(page)
                }

                override fun onCategoryCodeChange(code: String) {
                    viewModel.filter = code
                }

                override fun onAttributeClick(page: Int) {
                    viewModel.onPageSelected(page)
                }

                /**
                 * Only the theme reaches the view model. The index from the chip row is not
                 * forwarded.
                 */
                override fun onThemeClick(theme: RankingTheme, index: Int) {
                    viewModel.onThemeClicked(theme)
                }

                override fun onSearchProductClick() {
                    onSearchProductClick.invoke()
                }

                override fun onProductImpression(detail: RankingProductDetail) {
                    onProductImpression.invoke(ranking, detail)
                }

                override fun onError(throwable: Throwable) {
                    onError.invoke(throwable)
                }

            }
        }

        RakingDetailScreen(
            title = "${ranking.title} ${stringResource(R.string.ranking)}",
            viewModel = viewModel,
            listener = listener,
            onBackClick = onBackClick,
            onTitleIconClick = { viewModel.onTopBarRankingClicked(); onTopBarRankingClick() },
        )

        // Keyed on ranking, this loads once per selected ranking. If the ranking changes, the
        // previous effect is cancelled and load runs for the new one.
        LaunchedEffect(ranking) {
            viewModel.load(ranking)
        }
    }

}

/**
 * Builds the header above the list: an optional tab row, then a horizontal pager whose pages each
 * show the category chips of one theme. The pager and the tab row share pagerState, so both show
 * the same page.
 */
@Composable
private fun SubThemePager(mainTheme: RankingTheme, pages: List<RankingTheme>, pagerState: PagerState, listener: RankingScreenCallbacks) {
    Column(modifier = Modifier
        .background(Color.White)
    ) {
        // The tab row is hidden for child-tab main themes. The pager still renders, so pages then
        // change only by swiping.
        if (mainTheme.isChildTab.not()) {
            SubTheme(pagerState, pages, listener::onTabClick)
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                 .padding(start = 20.dp, end = 20.dp)
                 .fillMaxWidth()
        ) {  subPage ->
            val categoryIndex = pagerState.categoryIndexes.getOrDefault(subPage, -1)
            // A page whose theme is missing, or is flagged isEmptyCategory, draws nothing. A page
            // without a recorded category index asks getCategory for -1, and nothing is drawn if
            // that returns null.
            val theme = pages.getOrNull(subPage)?.takeUnless { it.isEmptyCategory }
            val category = theme?.getCategory(categoryIndex)
            if (category != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // A parent chip click reports the whole theme of this page. A child chip click
                    // passes its index straight through, and the route treats it as a page to
                    // select.
                    RowChipCategories(
                        modifier = Modifier.testTag("RankingDetailCategoryChip"),
                        category = category,
                        onClickParent = { index ->
                            if (theme != null) {
                                listener.onThemeClick(theme, index)
                            }
                        },
                        onClickChild = { index ->
                            listener.onCategoryClick(index)
                        }
                    )
                }
            }
        }
    }
}

/**
 * 서브 탭: 하위 테마를 선택하는 부분
 */
@Composable
private fun SubTheme(
    pagerState: PagerState,
    themes: List<RankingTheme>,
    onChildThemeClick: (RankingTheme, RankingProductCategory?) -> Unit
){
    // The divider is drawn inside the same Box, aligned to the bottom, so it overlays the lower
    // edge of the tab row instead of adding height.
    Box {
        val scope = rememberCoroutineScope()
        // This lambda is remembered with `themes`, `pagerState` and the callback as keys, so it is
        // rebuilt when any of them changes.
        val onTabClick = remember<(Int) -> Unit>(themes, pagerState, onChildThemeClick) {
            { index ->
                val theme = themes.getOrNull(index)
                // The category is looked up with the index recorded for the tapped page, or -1
                // when that page has none. It may therefore be null, and the caller then skips
                // page selection.
                val category = theme?.findCategory(pagerState.categoryIndexes.getOrDefault(index, -1))
                // For an index outside the theme list, the callback is skipped, but the pager is
                // still asked to scroll to that index.
                if (theme != null) {
                    onChildThemeClick(theme, category)
                }
                // The scroll runs in the composition's coroutine scope, so the click handler
                // returns at once, and the scroll is cancelled if SubTheme leaves the composition.
                scope.launch {
                    pagerState.animateScrollToPage(index)
                }
            }
        }
        // The selected tab is read from currentPage, so swiping the pager and tapping a tab keep
        // the highlight in step.
        RankingTabs(
            modifier = Modifier
                .fillMaxWidth(),
            selectedTabIndex = pagerState.currentPage,
            getTabTitles = themes.map { it.tabName },
            onTabClick = onTabClick
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colorResource(R.color.rank_category_chip_border))
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Owns the list scroll state so that the product list and the floating top button use the same
 * state. Nothing is drawn while uiState is null.
 */
@Composable
private fun Content(
    uiState: ProductsState?,
    listener: RankingScreenCallbacks,
    isShoppingType: Boolean,
    header: @Composable () -> Unit = {},
    attribute: @Composable () -> Unit = {}
) {
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf limits recomposition to the moment the boolean flips, not every scroll
    // change. The first visible index 0 gives false and index 3 gives true, so the button shows
    // once the first item has scrolled past.
    val top by remember { derivedStateOf { scrollState.firstVisibleItemIndex > 0 } }

    if (uiState != null) {
        Box {
            Product(uiState, scrollState, listener, isShoppingType, header, attribute)

            AnimatedVisibility(
                visible = top,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.btn_top),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 20.dp, bottom = 20.dp)
                        .size(40.dp)
                        .clickable {
                            coroutineScope.launch {
                                // scrollToItem jumps to the first item without animation.
                                scrollState.scrollToItem(0)
                            }
                        }
                )
            }
        }
    }
}

/**
 * Maps a ProductsState onto the shared list area. It chooses the shimmer, the brand sort bar, the
 * header title and one of three item builders, and it resets the scroll on every new state.
 */
@Composable
private fun Product(
    uiState: ProductsState,
    scrollState: LazyListState,
    listener: RankingScreenCallbacks,
    isShoppingType: Boolean = false,
    header: @Composable () -> Unit = {},
    attribute: @Composable () -> Unit = {}
) {
    // This call runs in an effect, so it fires once per Error state rather than each time
    // Product recomposes.
    if (uiState is ProductsState.Error) {
        LaunchedEffect(uiState) {
            listener.onError(uiState.throwable)
        }
    }

    val paddingValues = PaddingValues(horizontal = 20.dp)

    // Both header lambdas are remembered with no keys, so each is created once for this Product
    // instance and keeps the listener and padding it first captured.
    val loadingHeader = remember<@Composable () -> Unit> {
        {
            RankingLoadingList(paddingValues = paddingValues)
        }
    }
    val sortHeader = remember<@Composable () -> Unit> {
        {
            Column(
                modifier = Modifier.background(Color.White)
            ) {
                Spacer(modifier = Modifier.size(12.dp))
                Row(modifier = Modifier.padding(paddingValues)) {
                    RankingSortButton(onClick = { listener.onSortClick() })
                    Spacer(modifier = Modifier.weight(1f))
                    RankingBrandSearchButton(onClick = BrandSearchClickRef(listener))
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }

    // Error states show the same shimmer as loading, so the list keeps a placeholder while the
    // error goes to the listener.
    val showLoading = uiState is ProductsState.Loading || uiState is ProductsState.Error
    val isBrands = uiState is ProductsState.Success.Brand
    // Every success subtype carries rankingInfo, and its title is passed to the list area as the
    // last-updated text. Loading and error states pass an empty string.
    val title = when (uiState) {
        is ProductsState.Success.Brand -> {
            uiState.data.rankingInfo.title
        }
        is ProductsState.Success.Grid -> {
            uiState.data.rankingInfo.title
        }
        is ProductsState.Success.ListLayout -> {
            uiState.data.rankingInfo.title
        }
        else -> ""
    }

    // Shopping-type themes send product clicks to onGoodClick, and the route forwards those to the
    // caller's onGoodClick instead of onProductClick.
    val onProductClick = if(isShoppingType) listener::onGoodClick else listener::onProductClick

    RankingListArea(
        scrollState = scrollState,
        lastUpdatedString = title,
        header = header,
        attribute = attribute,
        shimmer = if (showLoading) loadingHeader else null,
        brandSearchBar = if (isBrands) sortHeader else null,
        content = { val lazyListScope = this
            when (uiState) {
                is ProductsState.Success.Brand -> {
                    lazyListScope.brandListType(
                        brandProducts = uiState.data.brands,
                        contentPadding = paddingValues,
                        onBrandClick = { brand -> listener.onBrandClick(brand) },
                        onProductClick = onProductClick,
                        onProductImpression = { product -> listener.onProductImpression(product) },
                        onBannerClick = { listener.onBannerClick() }
                    )
                }
                is ProductsState.Success.Grid -> {
                    lazyListScope.gridType(
                        products = uiState.data.products,
                        contentPadding = paddingValues,
                        onProductClick = onProductClick,
                        onBannerClick = { listener.onBannerClick() },
                        onSearchProductClick = { listener.onSearchProductClick() },
                        onShoppingImpression = { product -> listener.onProductImpression(product) })
                }
                is ProductsState.Success.ListLayout -> {
                    // Only the list layout gets an isGoods flag, taken from the state's isAd
                    // value.
                    lazyListScope.rankingListType(
                        products = uiState.data.products,
                        isGoods = uiState.isAd,
                        onProductClick = onProductClick,
                        onBannerClick = { listener.onBannerClick() },
                        onSearchProductClick = { listener.onSearchProductClick() },
                        onProductImpression = { product -> listener.onProductImpression(product) }
                    )
                }
                else -> { }
            }
        }
    )

    // Keyed on uiState, this scrolls to the top on first composition and each time a different
    // products state arrives, for example when a new category's results replace the old ones.
    LaunchedEffect(uiState) {
        scrollState.scrollToItem(0)
    }

}

/**
 * Shows the attribute options as a selectable strip with a thick divider below. Each item's text
 * and option name are copied into RankingListAttributeItem, and a click goes to the listener's
 * onAttributeClick, which the route turns into a page selection.
 */
@Composable
private fun Attribute(
    attributes: kotlin.collections.List<AttributeItem>,
    selectedIndex: Int,
    listener: RankingScreenCallbacks,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        RankingListAttributes(
            items = attributes.map { RankingListAttributeItem(it.text, it.optionName) },
            selectedIndex = selectedIndex,
            onAttributeClick = listener::onAttributeClick,
        )
        ValrazoDivider(
            thickness = DividerThickness.THICK,
            orientation = DividerOrientation.HORIZONTAL,
        )
    }
}
