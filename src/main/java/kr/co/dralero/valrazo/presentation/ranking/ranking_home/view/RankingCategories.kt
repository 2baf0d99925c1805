/*
 * Builds the ranking category bar and its category picker sheet in Compose. RankingCategories
 * shows a trigger chip for the parent category, followed by a scrollable row of its subcategories.
 * Tapping the chip sets a shared BottomSheetState visible, and BottomSheet turns that request into
 * show and hide calls on a Material3 sheet. Inside the sheet, RankingTypeChips runs each top-level
 * category through the recursive CategoryTree. CategoryTree adds LazyColumn items through header,
 * headerLeaf and chips, and all of them animate with one shared duration. CategoryBottomSheet
 * keeps a single expanded category, matched by code prefix, and choosing a category reports it
 * upward and then hides the sheet.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import chipstyle.ChipFill
import chipstyle.ChipIcon
import chipstyle.ChipSize
import chipstyle.ChipState
import chipstyle.ChipType
import direction.ShadowDirection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.valrazo.designsystem.component.chip.Chip
import kr.co.valrazo.designsystem.extentions.noRippleClickable
import kr.co.valrazo.designsystem.foundation.shadow.directionalShadow
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import kr.co.valrazo.designsystem.template.bottomSheet.rememberBottomSheetState
import ranking.RankingCategory
import ranking.RankingType
import palette.Background
import palette.Scrim

/**
 * Bridges the design-system BottomSheetState to a Material3 SheetState. The state's visibility is
 * the request, and the sheet state carries out the animation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(
    state: BottomSheetState,
    height: Dp? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Skips the half-open stop, and confirmValueChange rejects any proposed change to Hidden.
    // Closing therefore goes through the tap handlers and the effect below.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden },
    )

    val stateVisible = state.isVisible
    // Keeps the sheet composed while the request is visible, and also while the sheet has not yet
    // reached Hidden, so the closing animation plays out first. Once the sheet is fully hidden,
    // its content leaves composition and the content's remembered state is dropped.
    if (stateVisible || sheetState.currentValue != SheetValue.Hidden || sheetState.targetValue != SheetValue.Hidden) {
        BottomSheetImpl(
            sheetState = sheetState,
            height = height,
            onDismissRequest = remember(state) { { state.hide() } },
            content = content,
        )
    }

    // Restarts on each flip of the request. True animates the sheet open; false animates it shut,
    // after which the condition above removes it.
    LaunchedEffect(stateVisible) {
        if (stateVisible) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
}

/**
 * Draws the modal sheet with a transparent container. The visible background, rounded top and
 * optional fixed height are put on the inner column instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetImpl(
    sheetState: SheetState,
    height: Dp?,
    onDismissRequest: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // Top padding on the empty drag handle, which becomes a transparent strip of this height above
    // the visible sheet.
    val topMargin = 100.dp
    // With a height, the body is fixed to it and the content fills it by weight; with null, the
    // body wraps its content.
    val fixedHeightModifier = height?.let { Modifier.height(it) } ?: Modifier.wrapContentHeight()
    val fillContentsToHeight = height != null
    val coroutineScope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.noRippleClickable {
            // A tap anywhere on the sheet outside the content column starts the hide animation and
            // then reports the dismissal, so the request and the sheet state end up agreeing.
            coroutineScope.launch { sheetState.hide() }

            onDismissRequest()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        scrimColor = Scrim.color,
        // Transparent area above the sheet; tapping it dismisses the sheet
        dragHandle = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .noRippleClickable {
                        coroutineScope.launch { sheetState.hide() }

                        onDismissRequest()
                    }
                    .padding(top = topMargin),
            )
        },
        contentWindowInsets = { WindowInsets(0) },
    ) {
        // Background and corner clip are applied here because the sheet container itself is
        // transparent.
        Column(
            modifier = Modifier
                .background(Background, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .then(fixedHeightModifier)
                // Keeps taps on the content from reaching the dismissing sheet modifier
                .noRippleClickable {}
                .pointerInput(Unit) {
                    // Consumes vertical drags on the content so they do not pull the sheet up or
                    // down.
                    detectVerticalDragGestures { change, _ -> change.consume() }
                }
                .nestedScroll(
                    object : NestedScrollConnection {
                        // Claims whatever scroll a child list leaves over. Reaching the end of the
                        // category list then does not hand the remaining scroll to the sheet and
                        // drag it.
                        override fun onPostScroll(
                            consumed: Offset,
                            available: Offset,
                            source: NestedScrollSource,
                        ): Offset = available
                    },
                ),
        ) {
            // The weight keeps the spacer below in view. Fill is true only with a fixed height, so
            // wrapped content is not stretched.
            Column(
                modifier = Modifier.weight(1f, fill = fillContentsToHeight),
            ) {
                content()
            }
            // Window insets are zeroed on the sheet, so the navigation bar height is added back
            // here as bottom space.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

/**
 * Fills the sheet with the category tree in a LazyColumn, with white fades over the list's top and
 * bottom edges.
 */
@Composable
private fun CategoryBottomSheet(
    bottomSheetState: BottomSheetState,
    rankingTypeC: RankingType,
    selectedCategory: RankingCategory,
    onCategoryChange: (RankingCategory) -> Unit,
) {
    BottomSheet(
        state = bottomSheetState,
    ) {
        // Holds the expanded branch and starts at the current selection, so the selection's path
        // is open first. Because the sheet content is dropped when fully hidden, this starts over
        // on each opening.
        var selectedTab by remember { mutableStateOf<RankingCategory?>(selectedCategory) }
        val listState = rememberLazyListState()
        // Shared by every header and chip animation and by the scroll delay below, so the scroll
        // waits out an expand or collapse.
        val defaultAnimationDurationMillis = 200L
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Background)
                .padding(top = 16.dp),
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Background),
                state = listState,
            ) {
                // RankingTypeChips is not composable; it adds items straight into this
                // LazyListScope. A chosen category is reported first, and then the sheet request
                // is cleared.
                RankingTypeChips(
                    scope = this,
                    defaultAnimationDurationMillis = defaultAnimationDurationMillis,
                    rankingType = rankingTypeC,
                    selectedCategory = selectedCategory,
                    parentCategory = selectedTab,
                    onExpandedCategoryChange = { selectedTab = it },
                    onCategoryChange = { category ->
                        onCategoryChange(category)
                        bottomSheetState.hide()
                    },
                )
            }

            // Fade overlays are declared after the list so they draw on top of it: 16 dp at the
            // top and 24 dp at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .background(Brush.verticalGradient(listOf(Color.White, Color.Transparent)))
                    .align(Alignment.TopCenter),
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.White)))
                    .align(Alignment.BottomCenter),
            )
        }
        // After each change of the expanded branch, waits 200 ms, the same as the animations, then
        // scrolls back to the first item.
        LaunchedEffect(key1 = selectedTab) {
            delay(defaultAnimationDurationMillis)
            listState.animateScrollToItem(0)
        }
    }
}

/**
 * The bar itself: a trigger chip naming parentCategory, then a row of parentCategory's children as
 * filter chips.
 */
@Composable
internal fun RankingCategories(
    rankingType: RankingType,
    selectedCategory: RankingCategory,
    parentCategory: RankingCategory,
    onCategoryChange: (RankingCategory) -> Unit,
) {
    // True when the row's top sits at y 0 in the root, as when it is pinned to the top; a top
    // shadow is then drawn.
    val isSticky = remember { mutableStateOf(false) }
    val elevation = if (isSticky.value) {
        Modifier.directionalShadow(ShadowDirection.TOP)
    } else {
        Modifier
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .onGloballyPositioned { isSticky.value = it.positionInRoot().y == 0f }
            .then(elevation)
            .background(Background),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Owned here and shared by the chip and by CategoryBottomSheet below. The chip only sets
        // it visible, and the sheet clears it.
        val bottomSheetState = rememberBottomSheetState()
        // Always drawn in the Selected state, and shows the category icon only when parentCategory
        // has one.
        Chip(
            parentCategory.name,
            ChipType.Trigger,
            ChipFill.Solid,
            ChipSize.S,
            Modifier
                .padding(start = 20.dp)
                .testTag("RankingCategoryChip"),
            ChipState.Selected,
            parentCategory.icon?.let { ChipIcon.Image(it) } ?: ChipIcon.None,
        ) {
            bottomSheetState.show()
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.CenterStart,
        ) {
            val state = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()

            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                state = state,
                contentPadding = PaddingValues(start = 12.dp, end = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Subcategories are compared to the selection by id, so a matching id counts as
                // selected even when the objects differ.
                items(parentCategory.children) { subcategory ->
                    FilterChip(
                        selected = subcategory.id == selectedCategory.id,
                        onClick = { onCategoryChange(subcategory) },
                        label = { Text(text = subcategory.name) },
                    )
                }
            }

            // Rescrolls the row whenever the selection changes. Example: with children of ids 5, 7
            // and 9 and 9 selected, the row scrolls to index 2; a selection not among them gives
            // -1, which is raised to 0.
            LaunchedEffect(selectedCategory) {
                val selectedCategoryIndex = parentCategory.children.indexOfFirst {
                    it.id == selectedCategory.id
                }.coerceAtLeast(0)

                coroutineScope.launch {
                    state.animateScrollToItem(selectedCategoryIndex)
                }
            }

            // A 12 dp white-to-clear fade drawn over the row's start, matching its 12 dp start
            // padding, so chips fade out at the left edge as they scroll.
            Box(
                modifier = Modifier
                    .width(12.dp)
                    .fillMaxHeight()
                    .background(Brush.horizontalGradient(listOf(Color.White, Color.Transparent))),
            )
        }

        // Placed inside the row so it reads the same state. BottomSheet composes nothing here
        // until the state is visible.
        CategoryBottomSheet(
            bottomSheetState = bottomSheetState,
            rankingTypeC = rankingType,
            selectedCategory = selectedCategory,
            onCategoryChange = onCategoryChange,
        )
    }
}

/**
 * Adds the items for one category, and by recursion for its descendants, in depth-first order. The
 * order is its own header if it is a menu, then one row of its plain selectable children, then
 * each child menu's subtree.
 */
@Suppress("Length", "LongMethod", "CyclomaticComplexMethod")
private fun CategoryTree(
    scope: LazyListScope,
    defaultAnimationDurationMillis: Long,

    depth: Int,
    category: RankingCategory,
    selectedCategory: RankingCategory,
    expandedCategory: RankingCategory?,
    isParentVisible: Boolean,
    onHeaderClick: (category: RankingCategory, expanded: Boolean) -> Unit,
    onCategoryChange: (RankingCategory) -> Unit,
) {
    // A menu that can also be chosen gets a header that selects it, and a menu that cannot gets a
    // header that toggles expansion. A non-menu category gets no header of its own.
    if (category.isMenu && category.isSelectable) {
        headerLeaf(
            scope = scope,
            defaultAnimationDurationMillis = defaultAnimationDurationMillis,
            depth = depth,
            category = category,
            selectedCategory = selectedCategory,
            expandedCategory = expandedCategory,
            showHeader = isParentVisible,
            onCategoryClick = onCategoryChange,
        )
    } else if (category.isMenu) {
        header(
            scope = scope,
            defaultAnimationDurationMillis = defaultAnimationDurationMillis,
            depth = depth,
            category = category,
            selectedCategory = selectedCategory,
            expandedCategory = expandedCategory,
            showHeader = isParentVisible,
            onHeaderClick = onHeaderClick,
        )
    }

    // Children split into menus, which recurse, and selectable non-menus, which become chips;
    // children that are neither are not shown.
    val menus = category.children.filter { it.isMenu }
    val leaves = category.children.filter {
        it.isSelectable && it.isMenu.not()
    }

    // Expanded when the expanded category is this category or one of its descendants
    val expanded = expandedCategory?.code?.startsWith(category.code) ?: false

    // Example of the prefix match above: with an expanded code of "A12", a category coded "A1" is
    // open and one coded "A2" is not; a null expanded category leaves everything closed. All
    // leaves go in one item, shown only while this category is open.
    if (leaves.isNotEmpty()) {
        chips(
            scope = scope,
            defaultAnimationDurationMillis = defaultAnimationDurationMillis,

            depth = depth,
            categories = leaves,
            selectedCategory = selectedCategory,
            expanded = expanded,
            onChipClick = onCategoryChange,
        )
    }

    // Child headers are shown only while this category is open, and their clicks pass through the
    // wrapper below. An opening click forwards the child unchanged, while a closing one becomes an
    // opening of this category, so collapsing a branch leaves its parent open.
    menus.forEach { menu ->
        CategoryTree(
            scope = scope,
            defaultAnimationDurationMillis = defaultAnimationDurationMillis,

            depth = depth + 1,
            category = menu,
            selectedCategory = selectedCategory,
            expandedCategory = expandedCategory,
            isParentVisible = expanded,
            onHeaderClick = { headerCategory, expandsFromClick ->
                if (expandsFromClick) {
                    onHeaderClick(headerCategory, true)
                } else {
                    onHeaderClick(category, true)
                }
            },
            onCategoryChange = onCategoryChange,
        )
    }
}

/**
 * Entry point from the sheet: runs CategoryTree for each top-level category at depth 0 with
 * headers visible. Its header callback is the end of the chain of wrappers, where only a top-level
 * collapse still arrives as false and becomes null, closing every branch. Example: collapsing a
 * depth-1 header under T arrives here as T with true, so T stays open.
 */
@Suppress("LongMethod")
internal fun RankingTypeChips(
    scope: LazyListScope,
    defaultAnimationDurationMillis: Long,

    rankingType: RankingType,
    selectedCategory: RankingCategory,
    parentCategory: RankingCategory?,
    onExpandedCategoryChange: (RankingCategory?) -> Unit,
    onCategoryChange: (RankingCategory) -> Unit,
) {
    rankingType.categories.forEach { topLevelCategory ->
        CategoryTree(
            scope = scope,
            defaultAnimationDurationMillis = defaultAnimationDurationMillis,

            onCategoryChange = onCategoryChange,
            depth = 0,
            category = topLevelCategory,
            selectedCategory = selectedCategory,
            expandedCategory = parentCategory,
            isParentVisible = true,
            onHeaderClick = { headerCategory, expanded ->
                onExpandedCategoryChange(
                    if (expanded.not()) {
                        null
                    } else {
                        headerCategory
                    },
                )
            },
        )
    }
}

/**
 * Adds one list item holding a row of chips for the given categories. The row expands and fades
 * horizontally when expanded changes.
 */
@Suppress("LongMethod")
private fun chips(
    scope: LazyListScope,
    defaultAnimationDurationMillis: Long,

    depth: Int,
    categories: List<RankingCategory>,
    selectedCategory: RankingCategory,
    expanded: Boolean,
    onChipClick: (RankingCategory) -> Unit,
) {
    // The Long duration is narrowed to Int for tween, and the same duration drives both the size
    // and the fade animations.
    val durationMillis = defaultAnimationDurationMillis.toInt()
    val expandAnimationSpec = tween<IntSize>(durationMillis)
    val fadeAnimationSpec = tween<Float>(durationMillis)
    scope.item {
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(animationSpec = fadeAnimationSpec) +
                    expandHorizontally(animationSpec = expandAnimationSpec),
            exit = shrinkHorizontally(animationSpec = expandAnimationSpec) +
                    fadeOut(animationSpec = fadeAnimationSpec),
        ) {
            Row {
                // Selection here uses ==, unlike the id match in the bar's filter chips.
                categories.fastForEach { category ->
                    CategoryChip(
                        depth = depth,
                        category = category,
                        onClick = onChipClick,
                        isSelected = category == selectedCategory,
                    )
                }
            }
        }
    }
}

/**
 * Adds one list item with a CategoryHeader for a non-selectable menu, animated in and out by
 * showHeader. Clicks go to onHeaderClick with whatever expanded flag CategoryHeader passes.
 */
@Suppress("LongMethod")
private fun header(
    scope: LazyListScope,
    defaultAnimationDurationMillis: Long,

    depth: Int,
    category: RankingCategory,
    selectedCategory: RankingCategory,
    expandedCategory: RankingCategory?,
    showHeader: Boolean,
    modifier: Modifier = Modifier,
    onHeaderClick: (RankingCategory, expanded: Boolean) -> Unit,
) {
    val durationMillis = defaultAnimationDurationMillis.toInt()
    val expandAnimationSpec = tween<IntSize>(durationMillis)
    val fadeAnimationSpec = tween<Float>(durationMillis)
    scope.item {
        AnimatedVisibility(
            visible = showHeader,
            enter = fadeIn(animationSpec = fadeAnimationSpec) +
                    expandHorizontally(animationSpec = expandAnimationSpec),
            exit = shrinkHorizontally(animationSpec = expandAnimationSpec) +
                    fadeOut(animationSpec = fadeAnimationSpec),
        ) {
            Row(
                modifier = modifier,
            ) {
                CategoryHeader(
                    category = category,
                    expandedCategory = expandedCategory,
                    depth = depth,
                    onHeaderClick = onHeaderClick,
                )
            }
        }
    }
}

/**
 * Same animated item as header, but shows a CategoryLeaf. Its click goes to onCategoryClick, the
 * category-change callback, rather than to the expansion callback.
 */
@Suppress("LongMethod")
private fun headerLeaf(
    scope: LazyListScope,
    defaultAnimationDurationMillis: Long,

    depth: Int,
    category: RankingCategory,
    selectedCategory: RankingCategory,
    expandedCategory: RankingCategory?,
    showHeader: Boolean,
    modifier: Modifier = Modifier,
    onCategoryClick: (RankingCategory) -> Unit,
) {
    val durationMillis = defaultAnimationDurationMillis.toInt()
    val expandAnimationSpec = tween<IntSize>(durationMillis)
    val fadeAnimationSpec = tween<Float>(durationMillis)
    scope.item {
        AnimatedVisibility(
            visible = showHeader,
            enter = fadeIn(animationSpec = fadeAnimationSpec) +
                    expandHorizontally(animationSpec = expandAnimationSpec),
            exit = shrinkHorizontally(animationSpec = expandAnimationSpec) +
                    fadeOut(animationSpec = fadeAnimationSpec),
        ) {
            Row(
                modifier = modifier,
            ) {
                CategoryLeaf(
                    category = category,
                    expandedCategory = expandedCategory,
                    selectedCategory = selectedCategory,
                    depth = depth,
                    onLeafClick = onCategoryClick,
                )
            }
        }
    }
}
