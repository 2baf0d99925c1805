/*
 * Renders a paged list of sample-goods groups in Compose, driven by
 * SampleGoodsRequestListViewModel. The public SampleGoodsGroupingList observes the view model's
 * groupState. It shows the grouped list for Result and an empty state for Empty, and draws nothing
 * otherwise, including the initial Loading value. The result view collects the paging flow into a
 * LazyColumn of group cards, and each goods row sends impressions and clicks back to the view
 * model as ViewIntents. One LazyListState is shared by the list and a scroll-to-top button, whose
 * visibility and vertical offset also come from the view model's mainOffset and sampleOffsets
 * LiveData.
 */
package kr.co.dralero.valrazo.presentation.sample.view.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import badgetype.BadgeMood
import badgetype.BadgeShape
import badgetype.BadgeSize
import colors.AppColors
import colors.TextColors
import imageconfig.ImageSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.sample.model.SampleGoods
import kr.co.dralero.valrazo.presentation.sample.model.SampleGroup
import kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel
import kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel.GroupState
import kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel.ViewIntent
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.title.Title
import kr.co.valrazo.designsystem.component.title.appendHighlight
import kr.co.valrazo.designsystem.foundation.shadow.elevationShadow
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateAlignment
import placeholder.PlaceholderImages
import res.ColorResources
import res.DrawableResources
import resources.StringResources
import shadowtype.ShadowType
import textstyle.AppTypography
import textstyle.coloredTextStyle
import titletype.TitleTypography

/**
 * Shown when groupState is Empty; the message is aligned to the top of a full-size box rather than
 * centred.
 */
@Composable
private fun SampleGoodsGroupingEmpty() {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        EmptyState(
            title = stringResource(StringResources.no_sample_goods_available_right_now),
            description = stringResource(StringResources.explore_other_sample_categories),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            alignment = EmptyStateAlignment.Top,
        )
    }
}

/**
 * Draws one goods row: an 88dp thumbnail with an optional promotion stamp on top, then a text
 * column with caption, brand-plus-name title and badge.
 */
@Composable
private fun SampleGoodsGroupingGoods(
    goods: SampleGoods,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(88.dp)
        ) {
            // The same painter serves as placeholder and error image, so a failed load looks the
            // same as one still in progress.
            val placeholder = painterResource(PlaceholderImages.image)
            CoilImage(
                goods.imageUrl,
                null,
                ImageSize.S,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(4.dp)),
                placeholder = placeholder,
                error = placeholder,
                contentScale = ContentScale.Crop,
            )
            // A null promotionStamp draws no overlay. Because layout comes before fillMaxSize in
            // the chain, it sees the Box's 88dp constraints and not the stamp's own size. For
            // example, at density 3 maxWidth is 264px, so x = 15px (264 × 0.06 = 15.84, truncated)
            // and y = 18px (18.48 truncated). The stamp itself is measured at 0.32 × 264 ≈ 84px.
            goods.promotionStamp?.let { promotionStamp ->
                CoilImage(
                    promotionStamp.imageUrl,
                    null,
                    ImageSize.S,
                    modifier = Modifier
                        // 스탬프를 썸네일 크기의 6%, 7% 만큼 떨어진 위치에 배치
                        .layout { measurable, constraint ->
                            val placeable = measurable.measure(constraint)
                            // Reports the stamp's measured size, so the offset moves the drawing
                            // without enlarging its slot; placeRelative mirrors x in right-to-left
                            // layouts.
                            layout(placeable.width, placeable.height) {
                                placeable.placeRelative(
                                    x = (constraint.maxWidth * 0.06).toInt(),
                                    y = (constraint.maxHeight * 0.07).toInt()
                                )
                            }
                        }
                        .fillMaxSize(0.32f),
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A blank caption is left out completely, so the Column's 4dp spacing reserves no gap
            // for it.
            if (goods.caption.isNotBlank()) {
                Text(
                    text = goods.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = coloredTextStyle(AppTypography.caption(), colorResource(ColorResources.tertiary)),
                )
            }

            val titleTextColor = TextColors
            // Only the brand span is highlighted. For brand "A" and name "B" the result is "A B".
            // When the brand is blank, no separating space is added and the name starts the text.
            val title = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = titleTextColor.highlight(),
                    )
                ) {
                    append(goods.brandName)
                }
                if (goods.brandName.isNotBlank()) {
                    append(" ")
                }
                append(goods.name)
            }
            // The combined title may wrap to two lines before it is ellipsized.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = coloredTextStyle(AppTypography.body(), titleTextColor.primary()),
            )
            // The badge is drawn only for non-blank text, which also avoids an empty badge shape.
            if(goods.badgeText.isNotBlank()){
                Badge(
                    shape = BadgeShape.RECTANGLE,
                    size = BadgeSize.M,
                    color = BadgeMood.LIGHT_MINT,
                    text = goods.badgeText
                )
            }
        }
    }
}

/**
 * Draws one group as a card: shadow, rounded background and border, a title block, then its goods
 * rows separated by dividers.
 */
@Composable
private fun SampleGoodsGroupingItem(
    group: SampleGroup,
    modifier: Modifier = Modifier,
    dispatchViewIntent: (ViewIntent) -> Unit = {},
) {
    // The shadow is applied before the background and the border after it, so the border is drawn
    // over the filled rounded shape.
    Column(
        modifier = modifier
            .elevationShadow(ShadowType.CARD, 16.dp)
            .background(color = AppColors.background(), shape = RoundedCornerShape(16.dp))
            .border(width = 1.dp, color = AppColors.border(), shape = RoundedCornerShape(16.dp))
    ) {
        // The title is highlighted. The description goes on a new line only if something was
        // already appended, so a blank title produces no leading line break. If both are blank the
        // text is empty.
        val title = buildAnnotatedString {
            if (group.title.isNotBlank()) {
                appendHighlight(group.title)
            }
            if (group.description.isNotBlank()) {
                if (this.length > 0) {
                    append("\n")
                }
                append(group.description)
            }
        }
        Title(
            text = title,
            typography = TitleTypography.L,
            modifier = Modifier.padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 8.dp),
        )

        // The minimum height keeps some body space in the card when goodsList is empty.
        Column(
            modifier = Modifier
                .heightIn(min = 16.dp)
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 4.dp),
        ) {
            // A divider goes before every row except the first. The index sent in intents is the
            // position within this group, not across the whole list.
            group.goodsList.forEachIndexed { index, goods ->
                if (index > 0)
                    Divider(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp),
                        thickness = 1.dp,
                        color = AppColors.divider(),
                    )
                SampleGoodsGroupingGoods(
                    goods = goods,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .impression(goods) {
                            // The impression modifier is keyed on the goods object and reports
                            // through the same dispatcher as clicks.
                            dispatchViewIntent(ViewIntent.GoodsImpression(index, goods))
                        }
                        .clickableItem {
                            dispatchViewIntent(ViewIntent.GoodsClick(index, goods))
                        },
                )
            }
        }
    }
}

/**
 * Turns the paging flow into lazy items and renders one card per loaded group, spaced 20dp apart.
 */
@Composable
private fun SampleGoodsGroupingList(
    pagingData: Flow<PagingData<SampleGroup>>,
    scrollState: LazyListState,
    dispatchViewIntent: (ViewIntent) -> Unit = {},
) {
    // Reading pagingItems[index] inside items lets the Paging library see which positions are
    // accessed and load further pages. A null entry, such as an unloaded placeholder, renders
    // nothing.
    val pagingItems = pagingData.collectAsLazyPagingItems()

    // The interop connection lets this list share nested scroll with an enclosing View-based
    // scrolling parent.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.background())
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = scrollState,
        contentPadding = PaddingValues(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        items(pagingItems.itemCount) { index ->
            pagingItems[index]?.let { group ->
                SampleGoodsGroupingItem(
                    group = group,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    dispatchViewIntent = dispatchViewIntent,
                )
            }
        }
    }
}

/**
 * Public entry point. It uses the Hilt-provided view model unless one is passed in, and starts
 * from Loading until groupState emits.
 */
@Composable
fun SampleGoodsGroupingList(
    viewModel: SampleGoodsRequestListViewModel = hiltViewModel()
) {
    val state by viewModel.groupState.observeAsState(GroupState.Loading)

    // state is a delegated property, so Kotlin cannot smart-cast it; this is why an explicit cast
    // is needed for the Result branch.
    when (state) {
        is GroupState.Result -> {
            SampleGoodsGroupingView(
                viewModel,
                state = state as GroupState.Result
            )
        }

        is GroupState.Empty -> {
            SampleGoodsGroupingEmpty()
        }

        else -> {}
    }

}

/**
 * Creates the LazyListState here so the list and the button read and move the same scroll
 * position.
 */
@Composable
private fun SampleGoodsGroupingView(
    viewModel: SampleGoodsRequestListViewModel,
    state: GroupState.Result,
) {
    val scrollState = rememberLazyListState()

    // The Box stacks the button over the list at the bottom-end corner.
    Box(modifier = Modifier.fillMaxSize()) {
        // 핵심: listState 전달
        SampleGoodsGroupingList(
            pagingData = state.pagingData,
            scrollState = scrollState,
            dispatchViewIntent = viewModel::dispatchIntent
        )

        ScrollTopButton(
            viewModel = viewModel,
            scrollState = scrollState,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomEnd)
        )
    }
}


/**
 * Scroll-to-top control: visibility and offset come from view-model LiveData combined with the
 * list's scroll state.
 */
@Composable
private fun ScrollTopButton(
    viewModel: SampleGoodsRequestListViewModel,
    scrollState: LazyListState,
    modifier: Modifier
) {
    val mainOffset by viewModel.mainOffset
        .observeAsState(initial = 0)

    val sampleOffsets by viewModel.sampleOffsets
        .observeAsState(initial = Pair(0, 0))
    val (showAddons, expireAddons) = sampleOffsets

    // The button shows when showAddons is positive and larger than expireAddons, or when the list
    // can scroll backward. For example, (3, 1) shows it even at the top of the list, while (0, 0)
    // shows it only after scrolling.
    val visible = (showAddons > 0 && expireAddons < showAddons) || scrollState.canScrollBackward

    // The offset raises the button by mainOffset plus the second element of sampleOffsets, in
    // pixels. For example, 40 and 10 lift it 50px.
    AnimatedVisibility(
        modifier = modifier.offset { IntOffset(0, -(mainOffset + sampleOffsets.second)) },
        visible = visible,
    ) {
        // A composition-bound scope is needed because animateScrollToItem suspends; its job is
        // cancelled if this content leaves the composition.
        val scope = rememberCoroutineScope()
        Image(
            modifier = Modifier
                .padding(end = 15.dp, bottom = 10.dp)
                .wrapContentSize()
                .clickableItem {
                    // 리스트를 스크롤 해서 0으로
                    scope.launch { scrollState.animateScrollToItem(0) }
                    // Sent straight away, because launch returns before the scroll animation
                    // finishes.
                    viewModel.dispatchIntent(ViewIntent.ScrollToTop)
                },
            painter = painterResource(DrawableResources.btn_top),
            contentDescription = null,
        )
    }

}
