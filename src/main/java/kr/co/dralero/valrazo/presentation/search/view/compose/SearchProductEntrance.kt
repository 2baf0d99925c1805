/*
 * Builds the search entrance screen in Compose. A read-only search field sits above a scrolling
 * list that shows, in order, an event banner, a shopping-tab banner event, trending search
 * keywords grouped by classification, and a best-selling goods ranking. SearchProductEntrance
 * reads LiveData from SearchViewModel and RandomBannerAdViewModel and a StateFlow from
 * SearchTrendViewModel, then hands those values to LazyListScope extensions that each add items
 * only when they have data to show. Clicks and impressions go back out as SearchViewModel intents,
 * as calls on the ad view model, or through the caller's lambdas. One LazyListState is shared by
 * the list, the top drop shadow and the scroll-to-top button.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import appres.R
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import commonres.R as CommonR
import designcolor.OverlayColors
import designcolor.TextColors
import designcolor.backgroundColor
import designcolor.dividerColor
import designcolor.iconTintColor
import designcolor.scoreIconColor
import designcolor.titleTextColor
import eventbanner.EventBanner
import goods.GoodsBadge
import imageplaceholder.Placeholders
import imageconfig.ImageSize
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.event.viewmodel.RandomBannerAdViewModel
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression as trackImpression
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTrendViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchViewModel
import kr.co.dralero.valrazo.presentation.shopping.model.PromotionStamp
import kr.co.dralero.valrazo.presentation.view.compose.ColumnGrid
import kr.co.dralero.valrazo.presentation.view.compose.EventBannerCard
import kr.co.dralero.valrazo.presentation.view.compose.search_field.SearchFieldInput
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.buttons.ButtonsComponent
import kr.co.valrazo.designsystem.component.buttons.chip.Chip
import kr.co.valrazo.designsystem.component.buttons.chip.ChipRow
import kr.co.valrazo.designsystem.component.productlist.ProductStatus
import kr.co.valrazo.designsystem.component.productlist.ProductStatusType
import kr.co.valrazo.designsystem.component.title.SectionTitle
import kr.co.valrazo.designsystem.component.tooltip.Tooltip
import kr.co.valrazo.designsystem.component.tooltip.TooltipHost
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import kr.co.valrazo.designsystem.component.tooltip.tooltipAnchor
import kr.co.valrazo.designsystem.component.tooltip.tooltipToggle
import kr.co.valrazo.designsystem.extentions.nonScaledSp
import kr.co.valrazo.designsystem.foundation.icon.RankIcon
import kr.co.valrazo.designsystem.foundation.shadow.DropShadow
import kr.co.valrazo.designsystem.foundation.spacing.SpacingSize
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacing
import searchentrance.BestSelling
import searchentrance.SearchTrendClassification
import shadowstyle.ShadowDirection
import ar.ShoppingEvent as BannerEvent
import titlestyle.TitleSize
import titlestyle.TitleStyle
import tooltipstyle.TooltipColor
import tooltipstyle.TooltipPosition
import tooltipstyle.TooltipSize
import typography.TypeScale
import typography.textStyle

/**
 * Wraps one ranking row with its separator and event wiring. Both the click and the impression
 * send an intent carrying the row's index and item. When dispatchEvent is null, the row still
 * renders but sends nothing.
 */
@Composable
private fun BestSellingGoods(
    bestSelling: BestSelling,
    index: Int,
    modifier: Modifier = Modifier,
    dispatchEvent: ((SearchViewModel.Intent) -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
    ) {
        // Dividers go only between rows. Index 0 has none, so the list starts flush under the
        // title; every later row draws a 20dp-inset line above itself.
        if (index > 0) {
            Divider(
                modifier = Modifier.padding(horizontal = 20.dp),
                color = dividerColor,
                thickness = 1.dp
            )
        }
        // Calls the two-parameter overload below, which Kotlin selects because no index argument
        // is passed. The click and impression modifiers are attached to that inner row, not to the
        // divider.
        BestSellingGoods(
            bestSelling = bestSelling,
            modifier = Modifier
                .clickable {
                    dispatchEvent?.invoke(SearchViewModel.Intent.BestSellingClick(index, bestSelling))
                }
                .trackImpression(bestSelling) {
                    dispatchEvent?.invoke(SearchViewModel.Intent.BestSellingImpression(index, bestSelling))
                }
        )
    }
}

/**
 * Lays out a single ranking row from left to right. First comes a 30dp marker (a recommend icon or
 * a rank icon), then an 80dp image stack with overlays, then a text column that takes the
 * remaining width.
 */
@Composable
private fun BestSellingGoods(
    bestSelling: BestSelling,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Recommended items show the recommend icon in place of a rank. A non-recommended item
        // whose rank is null shows neither, so the image moves left by the missing 34dp (30dp plus
        // 4dp padding).
        if (bestSelling.isRecommended) {
            Image(
                painter = painterResource(id = R.drawable.ic_recommend),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(30.dp)
            )
        } else {
            bestSelling.rank?.let { rank ->
                RankIcon(
                    rank.value,
                    rank.type,
                    rank.variation,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .width(30.dp)
                )
            }
        }
        val goods = bestSelling.goodsInfo.goods
        Box(modifier = Modifier.size(80.dp)) {
            // The same painter serves as both the loading placeholder and the error image, so a
            // failed load looks the same as one still in progress.
            val placeholder = painterResource(id = Placeholders.goodsImage)
            CoilImage(
                model = goods.imageUrl,
                contentDescription = null,
                imageSize = ImageSize.S,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(2.dp)),
                placeholder = placeholder,
                error = placeholder,
                contentScale = ContentScale.Crop
            )
            // The promotion stamp is drawn over the product image at the box's top-left corner. It
            // is measured and placed at (0, 0) and sized to 32% of the 80dp box, which is about
            // 25.6dp.
            val stamp: PromotionStamp? = goods.promotionStamp
            if (stamp != null) {
                CoilImage(
                    stamp.imageUrl,
                    "",
                    ImageSize.S,
                    modifier = Modifier
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }
                        }
                        .fillMaxSize(0.32f)
                )
            }
            // Sample goods never show primary badges, even when the list is non-empty. Otherwise
            // the badges sit along the image's bottom edge.
            if (!goods.isSample && goods.primaryBadges.isNotEmpty()) {
                GoodsPrimaryBadges(
                    badges = goods.primaryBadges,
                    modifier = Modifier.align(Alignment.BottomStart)
                )
            }
            // The sold-out overlay is declared last in the Box, so it is drawn above the image,
            // the stamp and the badges. It dims all of them and centres an out-of-stock badge.
            if (goods.isSoldOut) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(OverlayColors.dim),
                    contentAlignment = Alignment.Center
                ) {
                    Badge(
                        shape = BadgeShape.RECTANGLE,
                        size = BadgeSize.S,
                        color = BadgeColor.LIGHT_GRAY,
                        text = stringResource(id = CommonR.string.out_of_stock)
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp)
                .wrapContentHeight()
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = TextColors.brand)) {
                        append(goods.brandName)
                    }
                    // Here length is the annotated-string builder's current length, so the space
                    // is added only when the brand name was non-empty. For example, brand "" with
                    // name "Cream" gives "Cream", not " Cream".
                    if (length > 0) {
                        append(" ")
                    }
                    append(goods.name)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyle(TypeScale.body, TextColors.primary)
            )
            // The rating row (a star icon and the rating text) is hidden for sample goods.
            if (!goods.isSample) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.score),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 2.dp)
                            .size(12.dp),
                        colorFilter = ColorFilter.tint(scoreIconColor)
                    )
                    Text(
                        text = goods.rating,
                        modifier = Modifier.wrapContentWidth(),
                        style = textStyle(TypeScale.caption, TextColors.secondary)
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only one prefix is shown before the price. Samples get the experience label;
                // other goods get the discount rate only when it is above zero, so a rate of 0
                // shows the price alone. The price and the won suffix are always shown.
                if (goods.isSample) {
                    Text(
                        text = stringResource(id = R.string.sample_goods_experience),
                        modifier = Modifier
                            .padding(end = 2.dp)
                            .wrapContentWidth(),
                        style = textStyle(TypeScale.caption, colorResource(id = R.color.tertiary))
                    )
                } else if (goods.discountRate > 0) {
                    Text(
                        text = stringResource(id = R.string.format_discountrate, goods.discountRate),
                        modifier = Modifier
                            .padding(end = 2.dp)
                            .wrapContentWidth(),
                        style = textStyle(TypeScale.caption, TextColors.highlight)
                    )
                }
                Text(
                    text = stringResource(id = R.string.format_price, goods.price),
                    modifier = Modifier.wrapContentWidth(),
                    style = textStyle(TypeScale.caption, TextColors.primary)
                )
                // The currency suffix uses the body scale while the price uses caption, so the two
                // texts differ in size on the same line.
                Text(
                    text = stringResource(id = R.string.won),
                    modifier = Modifier.wrapContentWidth(),
                    style = textStyle(TypeScale.body, TextColors.primary)
                )
            }
            // The review status line appears only for a positive review count. Zero hides it
            // entirely.
            if (bestSelling.goodsInfo.reviewCount > 0) {
                ProductStatus(
                    ProductStatusType.Default,
                    bestSelling.goodsInfo.reviewCount,
                    Modifier.padding(top = 2.dp)
                )
            }
            // Secondary badges follow the same sample rule as the primary ones and appear under
            // the price line.
            if (!goods.isSample && goods.secondaryBadges.isNotEmpty()) {
                GoodsSecondaryBadges(
                    badges = goods.secondaryBadges,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}

/**
 * Header for the best-selling section. It shows the title, an info icon that toggles a tooltip,
 * and the update time pushed to the far right.
 */
@Composable
private fun BestSellingTitle(
    bestSellingUpdateTime: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.search_entrance_best_selling_title),
            modifier = Modifier.wrapContentWidth(),
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontSize = 16.nonScaledSp(),
            color = titleTextColor,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = true))
        )
        // The tooltip state is remembered per composition of this header and is shared by the
        // icon's anchor and toggle modifiers and by the Tooltip below.
        val tooltipState = remember { TooltipState() }
        // Modifier order matters here. The anchor is applied after size(24.dp) and so sees the
        // full 24dp icon bounds, while the toggle is applied after padding(4.dp) and sees the
        // inner 16dp area.
        Image(
            painter = painterResource(id = R.drawable.ic_info_fill),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .tooltipAnchor(tooltipState)
                .padding(4.dp)
                .tooltipToggle(tooltipState),
            colorFilter = ColorFilter.tint(iconTintColor)
        )
        Tooltip(
            stringResource(id = R.string.search_entrance_best_selling_info),
            tooltipState,
            TooltipPosition.BottomLeft,
            TooltipColor.Primary,
            TooltipSize.S,
            20.dp,
            true
        )
        // The weighted spacer takes all leftover width, which pushes the update-time text to the
        // row's end whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = bestSellingUpdateTime,
            modifier = Modifier.wrapContentWidth(),
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = 10.nonScaledSp(),
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.gray4),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = true))
        )
    }
}

/**
 * Shows primary badges as small deep-red capsules in a FlowRow. Badges that do not fit on one line
 * wrap to the next, with 4dp gaps both ways.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun GoodsPrimaryBadges(
    badges: List<GoodsBadge>,
    modifier: Modifier = Modifier
) {
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        badges.forEach { badge ->
            Badge(
                shape = BadgeShape.CAPSULE,
                size = BadgeSize.S,
                color = BadgeColor.DEEP_RED,
                text = badge.displayText
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun GoodsSecondaryBadges(
    badges: List<GoodsBadge>,
    modifier: Modifier = Modifier
) {
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Badge colour depends only on identity: LOWEST_PRICE is light red and every other badge
        // is light purple. All of them are medium rectangles.
        badges.forEach { badge ->
            Badge(
                shape = BadgeShape.RECTANGLE,
                size = BadgeSize.M,
                color = if (badge == GoodsBadge.LOWEST_PRICE) BadgeColor.LIGHT_RED else BadgeColor.LIGHT_PURPLE,
                text = badge.displayText
            )
        }
    }
}

/**
 * A scroll-to-top button that is visible only while the list can scroll backward, meaning it is
 * not at the very top. It animates in and out with AnimatedVisibility.
 */
@Composable
private fun ScrollTop(
    lazyListState: LazyListState,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf makes this value change only when the boolean flips, not on every scroll
    // frame, so the button does not recompose on each scroll offset change.
    val showScrollTop by remember {
        derivedStateOf {
            lazyListState.canScrollBackward
        }
    }
    AnimatedVisibility(
        visible = showScrollTop,
        modifier = modifier.wrapContentWidth()
    ) {
        ButtonsComponent(
            modifier = Modifier.padding(end = 16.dp, bottom = 10.dp),
            onClick = {
                coroutineScope.launch {
                    // The scroll runs in the scope from rememberCoroutineScope, so it is cancelled
                    // if this button leaves the composition.
                    lazyListState.animateScrollToItem(index = 0)
                }
            }
        )
    }
}

/**
 * A read-only search input that acts only as a tap target. It always shows an empty value with the
 * hint, ignores value changes, and calls onClick both from its own callback and from the outer
 * clickable.
 */
@Composable
private fun SearchField(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val hint = stringResource(id = R.string.enter_search_word)
    SearchFieldInput(
        TextFieldValue(""),
        {},
        { onClick() },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .clickable { onClick() },
        hint = hint,
        readOnly = true
    )
}

/**
 * One trending keyword row. The rank sits in a fixed 16dp centred slot so names line up across
 * rows, and the name fills the rest and is cut to one line with an ellipsis.
 */
@Composable
private fun SearchTrend(
    keyword: SearchTrendClassification.Keyword,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = keyword.rank.toString(),
            modifier = Modifier.width(16.dp),
            textAlign = TextAlign.Center,
            style = textStyle(TypeScale.caption, TextColors.primary)
        )
        Text(
            text = keyword.name.toString(),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = textStyle(TypeScale.body, TextColors.primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun SearchProductEntrance(
    arguments: Bundle?,
    viewModel: SearchViewModel = hiltViewModel(),
    adViewModel: RandomBannerAdViewModel = hiltViewModel(),
    searchTrendViewModel: SearchTrendViewModel = hiltViewModel(),
    onSearchFieldClick: () -> Unit,
    onSearchTrendImpression: (String) -> Unit,
    sendSearchTrendClassificationClick: (String) -> Unit,
    onSearchTrendClick: (String, SearchTrendClassification.Keyword) -> Unit
) {
    // Starting values keep the first frame renderable: an empty banner event, an empty update time
    // and an empty ranking list. The ad banner has no starting value and stays null until its
    // LiveData emits.
    val event = viewModel.shoppingEvent.observeAsState(BannerEvent.empty())
    val eventBanner = adViewModel.eventBanner.observeAsState()
    val bestSellingUpdateTime = viewModel.date.observeAsState("")
    val bestSellingGoods = viewModel.bestSellings.observeAsState(emptyList())
    val searchTrendsViewState by searchTrendViewModel.viewState.collectAsStateWithLifecycle()
    TooltipHost {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
        ) {
            // The list state is created here and shared by the LazyColumn, the shadow check and
            // ScrollTop.
            val lazyListState = rememberLazyListState()
            // Scrolls to the first item once, when this composable enters the composition.
            // rememberLazyListState restores saved positions, so this effect overrides any
            // restored scroll offset.
            LaunchedEffect(Unit) {
                lazyListState.scrollToItem(0)
            }
            SearchField(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                onClick = onSearchFieldClick
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The 48dp bottom content padding lets the last ranking row scroll clear of the
                // scroll-to-top button placed at the bottom end.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    contentPadding = PaddingValues(
                        bottom = 48.dp
                    )
                ) {
                    // The call order sets the section order on screen: ad banner, shopping-tab
                    // banner event, search trends, then best-selling goods. Each section skips
                    // itself when it has no data.
                    eventBanner(
                        eventBanner = eventBanner.value,
                        clickListener = { adViewModel.sendEventMobileArmyClick() },
                        impressionListener = { adViewModel.sendEventMobileArmyImpression() }
                    )
                    entranceShoppingTabBannerEvent(event.value, Modifier, viewModel::dispatchIntent)
                    // A classification click does two things: it first reports the classification
                    // through the caller's lambda, then tells the trend view model to select that
                    // group.
                    searchTrends(
                        searchTrends = searchTrendsViewState.searchTrends,
                        selectedClassification = searchTrendsViewState.selectedClassification,
                        onClassificationClick = { classification ->
                            sendSearchTrendClassificationClick(classification)
                            searchTrendViewModel.onAction(SearchTrendViewModel.Action.Group(classification))
                        },
                        onKeywordClick = onSearchTrendClick,
                        onImpression = onSearchTrendImpression
                    )
                    bestSellingGoods(
                        bestSellingUpdateTime.value,
                        bestSellingGoods.value,
                        viewModel::dispatchIntent
                    )
                }
                // The top shadow is drawn only when the list has moved off its first position,
                // which marks content scrolled under the search field.
                if (lazyListState.canScrollBackward) {
                    DropShadow(ShadowDirection.TOP)
                }
                // Aligned to the Box's bottom end, so the button floats over the list and does not
                // take layout space.
                ScrollTop(lazyListState = lazyListState, modifier = Modifier.align(Alignment.BottomEnd))
            }
        }
    }
    // Runs once after the first composition. It reads the requested trend group from the
    // arguments; a missing bundle or key becomes an empty string, which is passed to the view
    // model as the group.
    LaunchedEffect(Unit) {
        val argumentGroup = arguments?.getString("searchTrendGroup").orEmpty()
        searchTrendViewModel.onAction(SearchTrendViewModel.Action.Group(argumentGroup))
        // Removes the key after use, so a later run of this effect with the same Bundle passes an
        // empty group instead of reapplying the old one.
        arguments?.remove("searchTrendGroup")
    }
}

/**
 * Adds the ad banner item only when both the image URL and the link URL are non-blank. A null
 * banner fails both checks and adds nothing.
 */
private fun LazyListScope.eventBanner(
    eventBanner: EventBanner?,
    clickListener: () -> Unit,
    impressionListener: () -> Unit
) {
    if (!eventBanner?.imageUrl.isNullOrBlank() && !eventBanner?.linkUrl.isNullOrBlank()) {
        item {
            // The earlier check has already established that eventBanner is non-null, so the !!
            // accesses hold inside this item. The callback parameters are ignored, so the
            // listeners receive no arguments from the card.
            EventBannerCard(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                eventBanner!!.imageUrl,
                eventBanner!!.description,
                eventBanner!!.backgroundColor,
                eventBanner!!.linkUrl,
                { _, _ -> impressionListener() },
                { _, _, _ -> clickListener() }
            )
            // The spacing sits inside the same item, so it disappears together with the banner.
            VerticalSpacing(SpacingSize.SPACING_12)
        }
    }
}

/**
 * Adds one item for the trends section: a title, a chip per classification, and a two-column
 * keyword grid for the selected classification.
 */
private fun LazyListScope.searchTrends(
    searchTrends: List<SearchTrendClassification>,
    selectedClassification: String,
    onClassificationClick: (String) -> Unit,
    onKeywordClick: (String, SearchTrendClassification.Keyword) -> Unit,
    onImpression: (String) -> Unit
) {
    // An empty trend list adds no item at all, not even the title.
    if (searchTrends.isEmpty()) return
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .trackImpression(selectedClassification) { onImpression(selectedClassification) }
        ) {
            SectionTitle(
                stringResource(id = R.string.entrance_search_trend_title),
                TitleSize.S,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 12.dp),
                TitleStyle.Plain
            )
            ChipRow {
                // Exactly one chip is selected when selectedClassification matches a
                // classification name. If nothing matches, no chip is selected.
                items(searchTrends) { searchTrend ->
                    Chip(
                        text = searchTrend.classification,
                        selected = searchTrend.classification == selectedClassification,
                        onClick = { onClassificationClick(searchTrend.classification) }
                    )
                }
            }
            // An unknown or empty selection finds no classification, which yields an empty list,
            // so the grid renders no keywords while the title and chips stay visible.
            val keywords = searchTrends
                .find { it.classification == selectedClassification }
                ?.keywords
                ?: emptyList()
            // Under ten keywords the first column holds at most five; otherwise it takes the larger half.
            val firstColumnSize = if (keywords.size < 10) {
                // For example, 3 keywords give 3 and 0, and 7 give 5 and 2. With 10 the split is 5
                // and 5, and with 11 it is (11 + 1) / 2 = 6 and 5.
                keywords.size.coerceAtMost(5)
            } else {
                (keywords.size + 1) / 2
            }
            // take and takeLast with complementary counts split the list into two disjoint,
            // order-preserving slices that together cover every keyword, so the first column holds
            // the earliest entries.
            val columns = keywords.take(firstColumnSize) to keywords.takeLast(keywords.size - firstColumnSize)
            // The content lambda receives a column index. Index 0 gets the first slice and any
            // other index gets the second.
            ColumnGrid(
                2,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) { column ->
                val columnKeywords = if (column == 0) columns.first else columns.second
                columnKeywords.forEach { keyword ->
                    SearchTrend(
                        keyword = keyword,
                        modifier = Modifier.clickable { onKeywordClick(selectedClassification, keyword) }
                    )
                }
            }
            VerticalSpacing(SpacingSize.SPACING_12)
        }
    }
}

/**
 * Adds the best-selling header only when there is at least one item, then one list item per
 * product.
 */
private fun LazyListScope.bestSellingGoods(
    bestSellingUpdateTime: String,
    bestSellingGoods: List<BestSelling>,
    dispatchEvent: (SearchViewModel.Intent) -> Unit
) {
    if (bestSellingGoods.isNotEmpty()) {
        item {
            BestSellingTitle(bestSellingUpdateTime, Modifier)
        }
    }
    // Items are built by index rather than by element, so each row gets its position. That
    // position decides the divider and is sent with the click and impression intents.
    items(bestSellingGoods.size) { index ->
        BestSellingGoods(bestSellingGoods[index], index, dispatchEvent = dispatchEvent)
    }
}

/**
 * Adds the shopping-tab banner event as one item only when it has banners. The passed modifier is
 * extended to full width and wrapped height, and the view model's intent dispatcher is forwarded.
 */
private fun LazyListScope.entranceShoppingTabBannerEvent(
    event: BannerEvent,
    modifier: Modifier,
    dispatchEvent: (SearchViewModel.Intent) -> Unit
) {
    if (event.banners.isEmpty()) return
    item {
        ShoppingTabBannerEvent(
            event,
            modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            dispatchEvent
        )
    }
}
