/*
 * Builds a two-pane category browser: a fixed-width list of top-level menus on the left and one
 * long list of all sub menus on the right, grouped into sections that start at each menu's
 * subMenuStartIndex. State comes from CategoryTabViewModel flows (menuState, scrollTop, snackBar),
 * and every user action goes back through its emit function as an intent object. Tapping a menu
 * scrolls the right list to that menu's section. Scrolling the right list moves the left selection
 * through syncMenuSelection. A shared scrollEventEnabled flag is lowered during code-driven
 * scrolls, so the position callbacks do not react to items sliding past while the lists are moved.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import menu.DividerMenu
import menu.ExpandableMenu
import menu.HeaderSubMenu
import menu.Menu
import menu.SingleMenu
import menu.SubMenu
import divider.DividerOrientation
import divider.DividerThickness
import imageconfig.ImageSize
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.vibrate
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.CategoryTabViewModel
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.FetchCategories
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.MenuClickIntent
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.MenuSelectIntent
import kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel.SubMenuClickIntent
import kr.co.dralero.valrazo.presentation.event.viewmodel.RandomBannerAdViewModel
import kr.co.dralero.valrazo.presentation.home.view.valrazo_week.ValraZoWeekTopBanner
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.util.ComposeRenderTrace
import kr.co.dralero.valrazo.presentation.view.compose.CollapsingTopBar
import kr.co.dralero.valrazo.presentation.view.compose.ImpressionBanner
import kr.co.dralero.valrazo.presentation.view.compose.MeasureDirection
import kr.co.dralero.valrazo.presentation.view.compose.MeasureLayout
import kr.co.valrazo.designsystem.component.divider.LineDivider
import kr.co.valrazo.designsystem.component.snackbar.MessageSnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.component.topBar.TopBarHeight
import kr.co.valrazo.designsystem.extentions.smoothScrollToItem
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import palette.TextColors
import palette.arrowTint
import palette.backgroundPrimary
import palette.backgroundSecondary
import palette.iconTint
import palette.skeletonBackground
import placeholder.PlaceholderImages
import resource.R
import snackbar.SnackBarType
import typography.Typography
import typography.TypographyToken
import typography.textStyleOf

/**
 * Used as both the cell width and the image size of a grid item, so the label under the image is
 * limited to the same 56dp.
 */
private val GRID_ITEM_SIZE: Dp = 56.dp

/**
 * Thin horizontal rule, inset 16dp, with 8dp of space above and below. It is drawn the same way in
 * the measuring pass and in the scrolling list, so both give it the same height.
 */
@Composable
private fun DividerSubMenu(modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().wrapContentHeight()) {
        val spacing = Spacing.SPACING_8
        VerticalSpacer(spacing)
        LineDivider(
            DividerThickness.THIN,
            DividerOrientation.HORIZONTAL,
            Modifier.padding(horizontal = 16.dp),
        )
        VerticalSpacer(spacing)
    }
}

/**
 * Shown when loading has finished with no menus. The retry lambda is remembered against
 * dispatchViewIntent, so it is rebuilt only when the dispatcher changes, and it asks the view
 * model to fetch the categories again.
 */
@Composable
private fun Empty(
    modifier: Modifier = Modifier,
    dispatchViewIntent: (Any) -> Unit,
) {
    EmptyState(
        title = stringResource(R.string.empty_state_api_error),
        description = stringResource(R.string.empty_state_retry_later),
        modifier = modifier.background(backgroundPrimary),
        icon = IconSet.Icon.InfoLine,
        iconColorFilter = ColorFilter.tint(iconTint),
        buttonText = stringResource(R.string.retry_page_load),
        onButtonClick = remember(dispatchViewIntent) { { dispatchViewIntent(FetchCategories) } },
    )
}

/**
 * One grid cell: an image with a placeholder, then a single-line centred label. The label is first
 * cut to 10 characters and then ellipsized if it still does not fit in 56dp. For example, a
 * 14-character name keeps only its first 10 characters.
 */
@Composable
private fun GridMenu(
    name: String,
    imageModel: Any?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .width(GRID_ITEM_SIZE)
            .wrapContentHeight()
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CoilImage(
            model = imageModel,
            contentDescription = null,
            imageSize = ImageSize.ORIGINAL,
            modifier = Modifier.size(GRID_ITEM_SIZE),
            placeholder = painterResource(PlaceholderImages.image),
            error = painterResource(PlaceholderImages.image),
        )
        Text(
            text = name.take(10),
            modifier = Modifier.padding(top = 4.dp).wrapContentWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyleOf(Typography.caption, TextColors.primary),
        )
    }
}

/**
 * Lays out the children of an expandable sub menu as wrapping rows of grid cells, spaced 12dp
 * apart in both directions.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun GridSubMenu(
    subMenus: ImmutableList<SubMenu>,
    modifier: Modifier = Modifier,
    onItemClick: (SubMenu) -> Unit = {},
) {
    Box(modifier) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Only children that are ExpandableMenu are drawn; children of any other type take up
            // no cell.
            subMenus.forEachIndexed { _, subMenu ->
                val gridMenu = subMenu as? ExpandableMenu
                if (gridMenu != null) {
                    GridMenu(
                        name = gridMenu.name,
                        imageModel = gridMenu.imageUrl,
                        onClick = remember { { onItemClick(subMenu) } },
                    )
                }
            }
        }
    }
}

/**
 * Section header row: a 32dp rounded thumbnail, a name of up to two lines that takes the remaining
 * width through weight(1f), and a trailing arrow kept at the end.
 */
@Composable
private fun HeaderSubMenu(
    subMenu: HeaderSubMenu,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().wrapContentHeight()) {
        val spacing = Spacing.SPACING_8
        VerticalSpacer(spacing)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CoilImage(
                model = subMenu.imageUrl,
                contentDescription = null,
                imageSize = ImageSize.S,
                modifier = Modifier
                    .size(32.dp)
                    .background(backgroundSecondary, RoundedCornerShape(8.dp))
                    .padding(2.dp),
                placeholder = painterResource(PlaceholderImages.image),
                error = painterResource(PlaceholderImages.image),
                contentScale = ContentScale.Crop,
            )
            Text(
                text = subMenu.name,
                modifier = Modifier.padding(start = 8.dp, end = 4.dp).weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = textStyleOf(Typography.subtitle, TextColors.primary),
            )
            Icon(
                IconSet.Icon.ArrowRight.painterResource(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = arrowTint,
            )
        }
        VerticalSpacer(spacing)
    }
}

/**
 * Row in the left column with a fixed 44dp height. A selected row gets backgroundPrimary, the same
 * colour as the right-hand list, along with bold primary text. Other rows are transparent over the
 * column's backgroundSecondary and use body text in the secondary colour.
 */
@Composable
internal fun Menu(
    menu: Menu,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    val backgroundColor: Color
    val textColor: Color
    val textToken: TypographyToken
    if (selected) {
        backgroundColor = backgroundPrimary
        textColor = TextColors.primary
        textToken = Typography.bodyBold
    } else {
        backgroundColor = Color.Transparent
        textColor = TextColors.secondary
        textToken = Typography.body
    }
    Text(
        text = menu.name,
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .wrapContentHeight(Alignment.CenterVertically)
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyleOf(textToken, textColor),
    )
}

/**
 * Plain single-line sub menu row, 44dp tall, with its text ellipsized at the end.
 */
@Composable
private fun PlainTextSubMenu(
    subMenu: SingleMenu,
    modifier: Modifier = Modifier,
) {
    Text(
        text = subMenu.name,
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyleOf(Typography.body, TextColors.primary),
    )
}

/**
 * Loading placeholder shaped like the real layout: a 132dp bar in the skeleton colour where the
 * menu column goes, and an empty list that cannot be scrolled on the right.
 */
@Composable
private fun Skeleton(modifier: Modifier = Modifier) {
    Row(modifier.fillMaxSize().background(backgroundPrimary)) {
        Box(Modifier.width(132.dp).fillMaxHeight().background(skeletonBackground))
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(backgroundPrimary),
            userScrollEnabled = false,
        ) { }
    }
}

/**
 * Reads the State's value inside this small composable and passes it on to the overload below.
 */
@Composable
private fun SnackBar(snackBar: State<CategoryTabViewModel.SnackBarEvent?>) {
    SnackBar(snackBar.value)
}

/**
 * Keeps the last message it showed in local state, so the snackbar still has text while it hides.
 * The seed event only holds a place until a non-blank message arrives.
 */
@Composable
private fun SnackBar(snackBar: CategoryTabViewModel.SnackBarEvent?) {
    val coroutineScope = rememberCoroutineScope()
    val snackBarState = rememberSnackBarState()
    val snackBarMessage = remember {
        mutableStateOf(CategoryTabViewModel.SnackBarEvent("", SnackBarType.Normal, 0L))
    }
    MessageSnackBar(
        message = snackBarMessage.value.message,
        state = snackBarState,
        type = snackBarMessage.value.type,
        topPadding = TopBarHeight,
    )
    // Keyed on the timestamp rather than the message, so the same text sent again with a new
    // timestamp shows again. Null or blank messages are ignored and leave the previous content in
    // place.
    LaunchedEffect(snackBar?.timestamp) {
        val message = snackBar?.message ?: ""
        if (!message.isBlank()) {
            snackBarMessage.value = CategoryTabViewModel.SnackBarEvent(
                message,
                snackBar?.type ?: SnackBarType.Normal,
                snackBar?.timestamp ?: 0L,
            )
            snackBarState.show(coroutineScope)
        }
    }
}

/**
 * Unwraps both State objects and hands their current values to the overload below.
 */
@Composable
private fun BottomCategoryContent(
    menuState: State<CategoryTabViewModel.MenuState>,
    scrollTop: State<Long>,
    modifier: Modifier = Modifier,
    dispatchViewIntent: (Any) -> Unit,
) {
    BottomCategoryContent(menuState.value, scrollTop.value, modifier, dispatchViewIntent)
}

/**
 * The checks run in this order: loading shows the skeleton, an empty menu list shows the retry
 * state, and only a non-empty menu list reaches Contents. Contents depends on that, because it
 * calls menus.first() and menus.last().
 */
@Composable
private fun BottomCategoryContent(
    state: CategoryTabViewModel.MenuState,
    scrollTop: Long,
    modifier: Modifier = Modifier,
    dispatchViewIntent: (Any) -> Unit,
) {
    when {
        state.isLoading -> Skeleton(modifier)
        state.menus.isEmpty() -> Empty(modifier, dispatchViewIntent)
        else -> Contents(state.menus, state.subMenus, scrollTop, modifier, dispatchViewIntent)
    }
}

/**
 * Entry screen. It starts the category fetch, builds a top area made of an optional week banner, a
 * collapsing top bar and an optional ad banner, and fills the scaffold body with the category
 * content and a snackbar. The pinned scroll behaviour's nested-scroll connection on the root lets
 * scrolling in the body drive CollapsingTopBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomCategoryScreen(
    bottomCategoryViewModel: CategoryTabViewModel = hiltViewModel(),
    topBarViewModel: TopBarViewModel,
    adViewModel: RandomBannerAdViewModel = hiltViewModel(),
    showValraZoWeek: Boolean = false,
    onValraZoWeekClick: () -> Unit,
    onClickBanner: (String, String, Int?) -> Unit = { _, _, _ -> },
    onImpressionBanner: (String, Int) -> Unit = { _, _ -> },
) {
    // Unit as the key means the fetch runs each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        bottomCategoryViewModel.emit(FetchCategories)
    }
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val banner by adViewModel.adState.observeAsState()
    val screenModifier = Modifier
        .fillMaxSize()
        .background(backgroundPrimary)
        .nestedScroll(scrollBehavior.nestedScrollConnection)
    Scaffold(
        modifier = if (!showValraZoWeek) {
            screenModifier.then(Modifier.windowInsetsPadding(WindowInsets.statusBars))
        } else {
            screenModifier
        },
        topBar = {
            Column(Modifier.background(backgroundPrimary)) {
                if (showValraZoWeek) {
                    // The wrapper lambda is remembered against onValraZoWeekClick, so it changes
                    // only when the callback does.
                    ValraZoWeekTopBanner(remember(onValraZoWeekClick) { { onValraZoWeekClick() } })
                }
                CollapsingTopBar(
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    scrollBehavior,
                ) {
                    // The value returned by TopBarContent is called straight away to emit the top
                    // bar's content.
                    TopBarContent(topBarViewModel)()
                }
                // The ad banner is drawn only when both the image URL and the landing link are
                // non-blank.
                val imageUrl = banner?.imageUrl
                if (!imageUrl.isNullOrBlank()) {
                    val linkUrl = banner?.landingLink
                    if (!linkUrl.isNullOrBlank()) {
                        // banner is a delegated property, which Kotlin cannot smart-cast, so its
                        // fields are read again with !! after the null checks above.
                        ImpressionBanner(
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            banner!!.imageUrl,
                            banner!!.adTrackingId,
                            banner!!.adPurchaseIndex,
                            banner!!.landingLink,
                            remember(onImpressionBanner) {
                                { name: String, position: Int -> onImpressionBanner(name, position) }
                            },
                            remember(onClickBanner) {
                                { image: String, link: String, id: Int? -> onClickBanner(image, link, id) }
                            },
                        )
                        // Adds 16dp of space below the banner only when the banner is drawn.
                        VerticalSpacer(Spacing.SPACING_16)
                    }
                }
            }
        },
    ) { contentPadding ->
        val menuState = bottomCategoryViewModel.menuState.collectAsStateWithLifecycle()
        // The condition lambda reports true once menuState is no longer loading. It is remembered
        // per State object.
        ComposeRenderTrace(
            "bottom_category_render_trace",
            remember(menuState) { { !menuState.value.isLoading } },
        )
        // Each new scrollTop value tells Contents to jump both lists back to their first item.
        val scrollTop = bottomCategoryViewModel.scrollTop.collectAsStateWithLifecycle()
        // The bottom inset of the navigation bar is removed from the scaffold's bottom padding.
        val navigationBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // Bottom padding is the scaffold's bottom padding minus the navigation-bar inset. For
        // example, 48dp of scaffold padding with a 48dp navigation bar gives 0dp, so the lists run
        // down to the screen edge.
        BottomCategoryContent(
            menuState,
            scrollTop,
            Modifier
                .fillMaxSize()
                .padding(
                    start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                    top = contentPadding.calculateTopPadding(),
                    end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
                    bottom = contentPadding.calculateBottomPadding() - navigationBarBottom,
                ),
            bottomCategoryViewModel::emit,
        )
        // The snackbar sits inside the scaffold body, after the content, so it is drawn on top of
        // it.
        SnackBar(bottomCategoryViewModel.snackBar.collectAsStateWithLifecycle())
    }
}

/**
 * Two synced lists. menuSelectedIndex is the highlighted menu. scrollEventEnabled is the lock that
 * syncMenuSelection checks. Every code-driven scroll sequence locks first and releases at the end.
 */
@Composable
private fun Contents(
    menus: List<Menu>,
    subMenus: List<SubMenu>,
    scrollTop: Long,
    modifier: Modifier = Modifier,
    dispatchViewIntent: (Any) -> Unit,
) {
    Row(modifier.fillMaxSize()) {
        // The selection goes back to 0 whenever a new menus or subMenus list instance arrives.
        var menuSelectedIndex by remember(menus, subMenus) { mutableIntStateOf(0) }
        var scrollEventEnabled by remember { mutableStateOf(true) }
        val menuScrollState = rememberLazyListState()
        val subMenuScrollState = rememberLazyListState()
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        // The vibration lambda is built once and shared by taps, position-driven selection changes
        // and the effect that returns to the top.
        val vibrate: () -> Unit = remember { { context.vibrate(20L, 20) } }
        // These lambdas close over the delegated state, so they change the lock that the sub menu
        // items read on their next composition.
        val lockScrollEvent: () -> Unit = remember { { scrollEventEnabled = false } }
        val releaseScrollEvent: () -> Unit = remember { { scrollEventEnabled = true } }
        // Sets the highlight before scrolling, so the selected row changes even if the scroll is
        // cut short. animate picks a smooth scroll or an instant jump.
        val menuScrollTo = remember<suspend (Int, Boolean) -> Unit> {
            { index, animate ->
                menuSelectedIndex = index
                if (animate) {
                    menuScrollState.smoothScrollToItem(index)
                } else {
                    menuScrollState.scrollToItem(index)
                }
            }
        }
        // Scrolls the sub menu list until the given item's top lines up with the top of the
        // viewport, using an offset of 0.
        val subMenuScrollTo = remember<suspend (Int) -> Unit> {
            { index -> subMenuScrollState.animateScrollToItem(index, 0) }
        }
        // A failed scroll must not leave scroll events locked.
        val scrollExceptionHandler = remember {
            // The handler only applies to coroutines launched with it. The selection launches
            // inside syncMenuSelection do not use it, and they never take the lock.
            CoroutineExceptionHandler { _, _ -> releaseScrollEvent() }
        }
        // Also runs on first composition. The lock is held while the menu list jumps to 0 without
        // animation and the sub menu list animates to 0.
        LaunchedEffect(scrollTop) {
            launch(scrollExceptionHandler) {
                lockScrollEvent()
                menuScrollTo(0, false)
                subMenuScrollTo(0)
                releaseScrollEvent()
            }
        }
        LazyColumn(
            modifier = Modifier
                .width(132.dp)
                .fillMaxHeight()
                .background(backgroundSecondary),
            state = menuScrollState,
        ) {
            // Menus are keyed by name, and lazy list keys must be unique, so two menus with the
            // same name would break this list.
            items(menus.size, key = { index -> menus[index].name }) { index ->
                val menu = menus[index]
                Menu(
                    menu = menu,
                    selected = index == menuSelectedIndex,
                    modifier = Modifier.clickable {
                        dispatchViewIntent(MenuSelectIntent(menu))
                        vibrate()
                        coroutineScope.launch(scrollExceptionHandler) {
                            lockScrollEvent()
                            menuScrollTo(index, true)
                            subMenuScrollTo(menu.subMenuStartIndex)
                            releaseScrollEvent()
                        }
                    },
                )
            }
        }
        // The sub menus of the last menu are measured first so that the list can leave room
        // for the last section to scroll to the top.
        MeasureLayout(
            Modifier.fillMaxWidth().wrapContentHeight(),
            MeasureDirection.Vertical,
            {
                // Measures only the last menu's section, from its start index to the end of
                // subMenus. The start index must lie between 0 and subMenus.size for subList to
                // work.
                val startIndex = menus.last().subMenuStartIndex
                for (subMenu in subMenus.subList(startIndex, subMenus.size)) {
                    when (subMenu) {
                        is HeaderSubMenu -> HeaderSubMenu(subMenu)
                        is SingleMenu -> PlainTextSubMenu(subMenu)
                        is DividerMenu -> DividerSubMenu()
                        is ExpandableMenu -> GridSubMenu(subMenu.children)
                        else -> {}
                    }
                }
            },
            { measuredSize: IntSize, constraints: Constraints ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize().background(backgroundPrimary),
                    state = subMenuScrollState,
                ) {
                    // parentMenuIndex is the last menu whose section starts at or before this
                    // item. For example, with start indices 0, 5 and 9, item 7 gives 1.
                    items(subMenus.size) { subMenuIndex ->
                        val parentMenuIndex = menus.indexOfLast { it.subMenuStartIndex <= subMenuIndex }
                        val itemModifier = Modifier.syncMenuSelection(
                            scrollEventEnabled,
                            subMenuScrollState,
                            menuSelectedIndex,
                            parentMenuIndex,
                            subMenuIndex,
                            menus,
                            dispatchViewIntent,
                            vibrate,
                            coroutineScope,
                            menuScrollTo,
                        )
                        when (val subMenu = subMenus[subMenuIndex]) {
                            is HeaderSubMenu -> HeaderSubMenu(subMenu, itemModifier.clickable { dispatchViewIntent(SubMenuClickIntent(subMenu)) })
                            is SingleMenu -> PlainTextSubMenu(subMenu, itemModifier.clickable { dispatchViewIntent(SubMenuClickIntent(subMenu)) })
                            is DividerMenu -> DividerSubMenu(itemModifier)
                            is ExpandableMenu -> GridSubMenu(subMenu.children, itemModifier) { dispatchViewIntent(SubMenuClickIntent(it)) }
                            else -> {}
                        }
                    }
                    // The trailing spacer fills the viewport height left over after the measured
                    // last section, never less than 0. For example, an 1800px viewport with a
                    // 700px last section gives an 1100px spacer, so the last section can still
                    // scroll up to the top.
                    item {
                        val density = LocalDensity.current
                        Spacer(
                            Modifier.height(
                                with(density) {
                                    (constraints.maxHeight - measuredSize.height).coerceAtLeast(0).toDp()
                                },
                            ),
                        )
                    }
                }
            },
        )
        // The effect runs whenever canScrollBackward changes. Reaching the top of the sub menu
        // list with another menu selected moves the selection back to the first menu.
        // syncMenuSelection skips the top position, so this effect handles it instead.
        LaunchedEffect(subMenuScrollState.canScrollBackward) {
            if (!subMenuScrollState.canScrollBackward && menuSelectedIndex != 0) {
                vibrate()
                launch(scrollExceptionHandler) {
                    lockScrollEvent()
                    dispatchViewIntent(MenuClickIntent(menus.first()))
                    menuScrollTo(0, true)
                    releaseScrollEvent()
                }
            }
        }
    }
}

// Selects the menu whose sub menus are shown while the sub menu list is scrolled by the user.
private fun Modifier.syncMenuSelection(
    scrollEventEnabled: Boolean,
    subMenuScrollState: LazyListState,
    menuSelectedIndex: Int,
    parentMenuIndex: Int,
    subMenuIndex: Int,
    menus: List<Menu>,
    dispatchViewIntent: (Any) -> Unit,
    vibrate: () -> Unit,
    coroutineScope: CoroutineScope,
    menuScrollTo: suspend (Int, Boolean) -> Unit,
): Modifier = onGloballyPositioned { layoutCoordinates ->
    val scrollEventDisabled = !scrollEventEnabled
    // When the list is at its very top, nothing is done here; the canScrollBackward effect in
    // Contents covers that position.
    val isAtTop = subMenuScrollState.firstVisibleItemIndex == 0 &&
        subMenuScrollState.firstVisibleItemScrollOffset == 0
    // Items are compared with their parent layout's height. With no parent coordinates, the
    // callback does nothing.
    val parentSize = layoutCoordinates.parentLayoutCoordinates?.size
    // Runs on each position change of each sub menu item. It acts only when the lock is released
    // and the list is away from the top.
    if (!scrollEventDisabled && !isAtTop && parentSize != null) {
        val halfParentHeight = parentSize.height / 2
        // An item whose top has moved above half the parent's height can only move the selection
        // forward, to its own menu. For example, with menu 1 selected, an item of menu 3 passing
        // the middle selects menu 3. It never moves backwards here.
        if (layoutCoordinates.positionInParent().y < halfParentHeight) {
            if (menuSelectedIndex < parentMenuIndex) {
                dispatchViewIntent(MenuClickIntent(menus[parentMenuIndex]))
                vibrate()
                // These scrolls move only the menu list, without taking the lock and without the
                // exception handler.
                coroutineScope.launch {
                    menuScrollTo(parentMenuIndex, true)
                }
            }
        } else {
            // In the lower half, only the first item of a section can move the selection back. It
            // selects the previous menu when the current selection is past it. For example, if
            // menu 2 starts at item 9 and item 9 drops below the middle while menu 2 is selected,
            // menu 1 is selected. The first menu has no previous menu, so its items never trigger
            // this.
            val menu = menus[parentMenuIndex]
            val previousMenuIndex = parentMenuIndex - 1
            val previousMenu = menus.getOrNull(previousMenuIndex)
            if (subMenuIndex == menu.subMenuStartIndex && menuSelectedIndex > previousMenuIndex && previousMenu != null) {
                dispatchViewIntent(MenuClickIntent(previousMenu))
                vibrate()
                coroutineScope.launch {
                    menuScrollTo(previousMenuIndex, true)
                }
            }
        }
    }
}
