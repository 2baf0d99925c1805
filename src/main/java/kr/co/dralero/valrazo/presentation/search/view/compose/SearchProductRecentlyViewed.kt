/*
 * Renders the recently viewed search tab from the state of SearchRecentlyViewedViewModel:
 * SearchProductRecentlyViewed collects that state and picks a body for it. A Success state goes to
 * ProductArea, which shows either the empty view or up to three sections stacked in order: pending
 * drafts, recently viewed and age ranking. Every section receives the same dispatchIntent
 * callback, so item actions flow back to the view model. One ScrollState is shared by the
 * scrolling column, the top shadow and the scroll-to-top button, all layered in a single Box.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchRecentlyViewedViewModel
import kr.co.valrazo.designsystem.component.buttons.ButtonsComponent
import kr.co.valrazo.designsystem.extentions.toTextUnit
import kr.co.valrazo.designsystem.foundation.shadow.Shadow
import kr.co.valrazo.designsystem.foundation.spacing.SpacingToken
import kr.co.valrazo.designsystem.foundation.spacing.Spacer
import model.AwardProduct
import resources.R
import shadow.ShadowPosition
import theme.AppColors

/**
 * Age ranking section; unlike the other two sections it adds no 32 spacer after its list.
 */
@Composable
fun AgeRankingProductArea(
    label: String,
    products: List<AwardProduct>,
    dispatchIntent: (SearchRecentlyViewedViewModel.SearchIntent) -> Unit
) {
    productChipList(
        label = label,
        products = products,
        dispatchIntent = dispatchIntent
    )
}

/**
 * Pending draft section: the draft product list followed by a bottom gap.
 */
@Composable
fun PendingDraftArea(
    products: List<AwardProduct>,
    dispatchIntent: (SearchRecentlyViewedViewModel.SearchIntent) -> Unit
) {
    Column {
        pendingDraftProductList(
            products = products,
            dispatchIntent = dispatchIntent
        )
        // The 32 spacing token separates this section from whichever section follows it.
        Spacer(SpacingToken.SPACING_32)
    }
}

/**
 * Declared on ColumnScope so the empty view can use weight(1f) against the parent Column. The
 * lambda casts to Success, so it must only be called while the state is Success.
 */
@Composable
fun ColumnScope.ProductArea(
    getViewState: () -> SearchRecentlyViewedViewModel.RecentlyViewedState.Success,
    dispatchIntent: (SearchRecentlyViewedViewModel.SearchIntent) -> Unit
) {

    // When isEmpty is true, only the empty view is shown and none of the three lists are read.
    getViewState().let { viewState ->
        if (viewState.isEmpty) {
            RecentlyViewedProductEmpty(modifier = Modifier.weight(1f))
        } else {
            // Each section renders only when its list is non-empty; for example, a state with only
            // age ranking items shows just that section at the top.
            viewState.draftReviewProducts.let { draftReviewProducts ->
                if (draftReviewProducts.isNotEmpty()) {
                    PendingDraftArea(draftReviewProducts, dispatchIntent)
                }
            }

            viewState.recentlyViewedProducts.let { recentlyViewedProducts ->
                if (recentlyViewedProducts.isNotEmpty()) {
                    RecentlyViewedArea(
                        recentlyViewedProducts,
                        dispatchIntent
                    )
                }
            }

            viewState.ageRankingProducts.let { ageRankingProducts ->
                if (ageRankingProducts.isNotEmpty()) {
                    // The section title is taken from ageLabel in the same state.
                    AgeRankingProductArea(
                        label = viewState.ageLabel,
                        products = ageRankingProducts,
                        dispatchIntent = dispatchIntent
                    )
                }
            }
        }
    }
}

/**
 * Centered empty message drawn on the app background, 80dp below the top of its area.
 */
@Composable
fun RecentlyEmptyView(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = AppColors.background)
            .padding(top = 80.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(id = R.string.recently_product_empty),
            color = AppColors.textTertiary,
            fontSize = 14.toTextUnit(),
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 24.toTextUnit(),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = true))
        )

    }
}

/**
 * Recently viewed section: the product list followed by a 32 gap, matching the draft section.
 */
@Composable
fun RecentlyViewedArea(
    products: List<AwardProduct>,
    dispatchIntent: (SearchRecentlyViewedViewModel.SearchIntent) -> Unit
) {
    Column {
        recentlyViewedProductList(
            products = products,
            dispatchIntent = dispatchIntent
        )
        Spacer(SpacingToken.SPACING_32)
    }
}

/**
 * Title plus empty message on a white background; shown both for an empty Success state and for
 * ErrorState, so the two look the same.
 */
@Composable
fun RecentlyViewedProductEmpty(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        RecentlyViewedProductTitle()
        // Called without a modifier, so the message column fills the space left below the title.
        RecentlyEmptyView()
    }
}

@Composable
fun RecentlyViewedProductTitle(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(id = R.string.producthistory_title),
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 8.dp),
            color = AppColors.textPrimary,
            fontSize = 17.toTextUnit(),
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Scroll-to-top button anchored at the bottom end of the enclosing Box. It is visible only while
 * canScrollBackward is true, meaning the content has been scrolled away from the top.
 */
@Composable
fun BoxScope.ScrollTop(scrollState: ScrollState) {
    // animateScrollTo is a suspend function, so the click needs a coroutine scope; this one is
    // cancelled when the composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    AnimatedVisibility(
        visible = scrollState.canScrollBackward,
        modifier = Modifier.align(Alignment.BottomEnd),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        ButtonsComponent(
            modifier = Modifier.padding(
                end = 16.dp,
                bottom = 10.dp
            ),
        ) {
            coroutineScope.launch {
                // Once offset 0 is reached, canScrollBackward turns false and the button fades
                // out.
                scrollState.animateScrollTo(0)
            }
        }
    }
}

@Composable
fun SearchProductRecentlyViewed(
    searchProducViewModel: SearchRecentlyViewedViewModel = hiltViewModel()
) {

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
    // restarts collecting when it returns.
    val recentlyViewedState = searchProducViewModel.state.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()

    // This helper is called during composition, so a change in the collected state recomposes the
    // when below.
    fun getRecentlyViewedState(): SearchRecentlyViewedViewModel.RecentlyViewedState {
        return recentlyViewedState.value
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background),
        verticalArrangement = Arrangement.Top
    ) {

        // weight(1f) gives this Box all of the outer column's remaining height, which bounds the
        // scrolling column inside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {

            // padding is applied after verticalScroll, so the 48dp bottom gap is part of the
            // scrolled content and comes after the last section.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(bottom = 48.dp),
            ){
                when(getRecentlyViewedState()) {
                    // Loading draws nothing. The else branch also draws nothing for any other
                    // state.
                    SearchRecentlyViewedViewModel.RecentlyViewedState.LoadingState -> { }
                    is SearchRecentlyViewedViewModel.RecentlyViewedState.Success -> {
                        // The lambda re-reads the latest value when ProductArea runs, and the cast
                        // only holds while that value is still Success.
                        ProductArea(
                            getViewState = { recentlyViewedState.value as SearchRecentlyViewedViewModel.RecentlyViewedState.Success },
                            dispatchIntent = searchProducViewModel::dispatchIntent,
                        )
                    }
                    is SearchRecentlyViewedViewModel.RecentlyViewedState.ErrorState -> {
                        RecentlyViewedProductEmpty(modifier = Modifier.weight(1f))
                    }
                    else ->{ }
                }
            }

            // Top shadow appears once the list has been scrolled
            if (scrollState.canScrollBackward) {
                // Declared after the scroll column, so the shadow is drawn on top of the content.
                Shadow(position = ShadowPosition.TOP)
            }

            // Declared last, so the button sits above both the content and the shadow.
            ScrollTop(scrollState)

        }
    }

}
