/*
 * Builds the pieces of an ingredient search result screen in Compose: the result count with a sort
 * picker, a category filter chip with its bottom sheet, info banners, a product card and a
 * search-within-results field. Each component holds only UI state and reports user actions through
 * callbacks. In every pair of callbacks, the send callback runs before the matching on callback.
 * The category sheet keeps the pending choice locally and asks the view model for a matching
 * product count each time that choice changes. The choice goes to the callbacks only when the
 * count text is tapped.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import buttonstyle.ButtonIcon
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.ButtonType
import dividerstyle.DividerOrientation
import dividerstyle.DividerThickness
import imageconfig.ImageSize
import placeholder.PlaceholderImages
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kr.co.dralero.valrazo.common.extension.toCommaString
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.productexplore.SortBottomSheet
import kr.co.dralero.valrazo.presentation.productexplore.model.Sort
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel
import kr.co.dralero.valrazo.presentation.view.compose.search_field.SearchField
import kr.co.valrazo.designsystem.component.button.HDSButton
import kr.co.valrazo.designsystem.component.buttons.chip.HDSChipGroup
import kr.co.valrazo.designsystem.component.divider.Divider
import kr.co.valrazo.designsystem.component.tab.TabItem
import kr.co.valrazo.designsystem.component.tab.TabRow
import kr.co.valrazo.designsystem.component.tab.TabStyle
import kr.co.valrazo.designsystem.component.tab.TabWidth
import kr.co.valrazo.designsystem.extentions.toPx
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.shadow.edgeShadow
import kr.co.valrazo.designsystem.foundation.shadow.roundedShadow
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheet
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import kr.co.valrazo.designsystem.template.bottomSheet.rememberBottomSheetState
import palette.AppColors
import palette.TextColors
import kr.co.dralero.valrazo.R
import searchfield.SearchFieldState
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.CompareProduct as AnchorModel
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultCategory as IngredientCategory
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultBy as ItemState
import shadowtype.ShadowPosition
import kr.co.dralero.valrazo.domain.search.model.SearchResultProductOrderEntity as SortOrder
import typography.AppFontWeight
import typography.AppTypography
import typography.textStyle

/**
 * Defaults to null. A non-null value provided here replaces the viewModel() lookup in
 * IngredientSearchResultFilters, so callers can pass in the view model instance the sheet should
 * use.
 */
val defaultCategoryState = compositionLocalOf<IngredientSearchViewModel?> { null }

/**
 * 성분 검색 결과에서 사용하는 카테고리필터 바텀시트
 * @param categories 카테고리목록
 */
@Composable
private fun CategoryBottomSheet(
    sheetState: BottomSheetState,
    searchBy: ItemState,
    searchText: String,
    categories: List<IngredientCategory>,
    selectedCategory: IngredientCategory?,
    viewModel: IngredientSearchViewModel = viewModel(),
    onCategoryChange: (IngredientCategory?) -> Unit,
    sendCategoryChange: (IngredientCategory?) -> Unit,
) {
    // The sheet has a fixed height of 486dp. Its content is a title tab, the scrollable category
    // tree, the pending-category chip and the count text that applies the choice.
    BottomSheet(
        sheetState = sheetState,
        height = 486.dp
    ) {
        // This value is shown on the text that applies the choice. The LaunchedEffect below keeps
        // it in step with the pending category rather than the applied one.
        val categoryFilterCount = viewModel.categoryFilterCount.collectAsStateWithLifecycle()
        // Pending choice, kept apart from the applied selectedCategory. Because it is keyed on
        // selectedCategory, it resets whenever the caller passes a different applied category.
        // Taps on leaf chips change only this value until the count text is tapped.
        val selectedCategoryState = remember(selectedCategory) { mutableStateOf(selectedCategory) }

        // Runs on first composition and again whenever the pending category changes, including
        // when it is cleared to null. The view model can then recount results for the new filter
        // together with the current searchBy and searchText.
        LaunchedEffect(selectedCategoryState.value) {
            viewModel.updateCategoryFilterCount(searchBy, selectedCategoryState.value, searchText)
        }

        // A single fixed tab at index 0 acts as the sheet's title and never switches content.
        TabRow(
            items = listOf(
                TabItem(
                    text = stringResource(R.string.searchproduct_category)
                )
            ),
            selectedIndex = 0,
            style = TabStyle.SECONDARY_M,
            width = TabWidth.SCROLLABLE
        )

        val lazyListState = rememberLazyListState()

        // weight(1f) gives the list the space the other sheet rows leave free. BottomCenter
        // alignment puts the gradient Box declared after the list over the list's bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Not keyed, so it takes selectedCategory only on first composition. After that only
            // header clicks change it, through onExpandedCategoryChange. It decides which branches
            // of the tree are open, independently of the pending choice.
            val expandedCategory = remember { mutableStateOf(selectedCategory) }
            val topPadding = 16.dp
            // The pixel value is passed below as a negative scroll offset. The scrolled-to header
            // then lands topPadding further down than an offset of zero would place it.
            val topPaddingPx = topPadding.toPx()

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = PaddingValues(top = topPadding, bottom = 24.dp)
            ) {
                // The 200ms duration must match the delay in the scroll effect below, so the
                // scroll starts only after the expand and collapse animations have settled.
                addCategoryList(
                    animationDurationMillis = 200L,
                    searchCategory = expandedCategory.value,
                    categories = categories,
                    selectedCategory = selectedCategoryState.value,
                    onExpandedCategoryChange = {
                        expandedCategory.value = it
                    },
                    onCategoryClick = {
                        selectedCategoryState.value = it
                    }
                )
            }

            // 펼쳐진 카테고리가 바뀌면 애니메이션 이후 해당 위치로 스크롤
            LaunchedEffect(expandedCategory.value) {
                // A collapse to null only closes branches and leaves the scroll position where it
                // is.
                val expanded = expandedCategory.value ?: return@LaunchedEffect
                // Waits the same 200ms as the animation duration, so the scroll target is measured
                // after sections have finished growing or shrinking.
                delay(200L)
                // Finds the first top-level category whose name is a prefix of the expanded
                // category's name. This is the same prefix rule addExpandableCategory uses to open
                // ancestors. If no category matches, the index is -1 and no scroll happens.
                val index = categories.indexOfFirst { expanded.name.startsWith(it.name) }
                if (index >= 0) {
                    // The target item index is the number of lazy items emitted by the top-level
                    // categories before the match. Example: if A has only leaf children it emits 2
                    // items (header plus chip row). If B has one non-leaf child C that has leaves,
                    // B emits 1 + 0 + 2 = 3. Expanding something under B then scrolls to item 2.
                    lazyListState.animateScrollToItem(
                        categories.take(index).sumOf { it.lazyItemCount() },
                        -topPaddingPx.toInt()
                    )
                }
            }

            // A 24dp strip that fades from transparent to white over the bottom of the list,
            // marking that more content lies below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Spacing.SPACING_24.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(AppColors.white().copy(alpha = 0f), AppColors.white())
                        )
                    )
            )
        }

        // Shows a chip only while a pending category exists. Tapping it clears the pending choice
        // to null, which also triggers a recount.
        HDSChipGroup(
            modifier = Modifier.wrapContentWidth()
        ) { _ ->
            selectedCategoryState.value?.let { category ->
                item {
                    // The chip label is the pending category's name, not the applied one.
                    Text(
                        text = category.name,
                        modifier = Modifier.clickable {
                            selectedCategoryState.value = null
                        }
                    )
                }
            }
        }

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 16.dp)
        ) {
            // Displays the count fetched for the pending category. Tapping it applies the pending
            // category and closes the sheet.
            Text(
                text = categoryFilterCount.value.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Both callbacks get the pending category, null once its chip is
                        // cleared, before the sheet hides. The send callback runs before the
                        // change callback.
                        sendCategoryChange(selectedCategoryState.value)
                        onCategoryChange(selectedCategoryState.value)
                        sheetState.hide()
                    }
            )
        }
    }
}

/**
 * Number of lazy list items that addExpandableCategory emits for this category.
 */
private fun IngredientCategory.lazyItemCount(): Int =
    if (children.isEmpty()) {
        // Leaf categories add no items of their own. addExpandableCategory returns early for them,
        // and they appear only inside their parent's chip row.
        0
    } else {
        // One header item, plus one shared item for all leaf children if there are any, plus
        // whatever the non-leaf children emit in turn. The count does not depend on which branches
        // are open, because hidden items stay in the list at zero size under AnimatedVisibility.
        1 + (if (children.any { it.children.isEmpty() }) 1 else 0) +
            children.sumOf { it.lazyItemCount() }
    }

/**
 * 펼치고 접을수 있는 구조의 카테고리 view 생성하는 함수
 * @param animationDurationMillis 접고/펼치기 애니메이션 duration
 * @param depth 하위 레벨
 * @param category 해당 depth 의 카테고리
 * @param selectedCategory 사용자가 선택한 카테고리
 * @param searchCategory 펼쳐진 상태를 판단하는 기준 카테고리
 * @param onHeaderClick 접고/펼치기 클릭시 콜백
 * @param onChipClick 필터 카테고리 클릭시 콜백
 */
private fun LazyListScope.addExpandableCategory(
    animationDurationMillis: Long,
    depth: Int,
    category: IngredientCategory,
    selectedCategory: IngredientCategory?,
    searchCategory: IngredientCategory?,
    headerExpanded: Boolean,
    onHeaderClick: (category: IngredientCategory, collapseParent: Boolean) -> Unit,
    onChipClick: (IngredientCategory) -> Unit
) {
    // Leaves never get a header; the parent renders them as chips.
    if (category.children.isEmpty()) return

    // An empty name would be a prefix of every string, so it opens only on an exact name match.
    // Any other name opens when it is a prefix of the expanded category's name. Example: with the
    // expanded category named "AB", the categories named "A" and "AB" both count as expanded, so
    // every ancestor along the prefix chain stays open.
    val isExpanded = if (category.name.isEmpty()) {
        searchCategory?.name == category.name
    } else {
        searchCategory?.name?.startsWith(category.name) ?: false
    }

    // The header text and arrow tint switch to the primary color while expanded, and the arrow
    // points up instead of down.
    val textColor = if (isExpanded) {
        TextColors.primary()
    } else {
        TextColors.secondary()
    }

    val icon = if (isExpanded) {
        IconSet.Type.ArrowUp
    } else {
        IconSet.Type.ArrowDown
    }

    // Fade and size animations share one duration, converted from Long milliseconds to the Int
    // that tween takes.
    val fadeAnimSpec = tween<Float>(durationMillis = animationDurationMillis.toInt())
    val sizeAnimSpec = tween<IntSize>(durationMillis = animationDurationMillis.toInt())

    // The header item is always emitted, even when hidden. Its visibility follows headerExpanded,
    // which is true at the root and equals the parent's expanded state below it. A click reports
    // this category along with the inverse of its current state, so true means expand and false
    // means collapse.
    item {
        AnimatedVisibility(
            visible = headerExpanded,
            enter = fadeIn(fadeAnimSpec) + expandVertically(sizeAnimSpec),
            exit = shrinkVertically(sizeAnimSpec) + fadeOut(fadeAnimSpec)
        ) {
            // Indentation grows by 16dp per depth level, both here and in the chip column.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onHeaderClick(category, !isExpanded) }
                    .padding(start = (depth * 16).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = category.name,
                    modifier = Modifier.weight(1f),
                    color = textColor
                )
                Icon(
                    painter = icon.painterResource(),
                    contentDescription = null,
                    tint = textColor
                )
            }
        }
    }

    // Children that have their own children become nested expandable sections through the
    // recursion below.
    val nodeValues = category.children.filter {
        it.children.isNotEmpty()
    }
    // Children with no children of their own are grouped into one chip column.
    val subNodes = category.children.filter {
        it.children.isEmpty()
    }
    
    // All leaf chips share one lazy item, which is why lazyItemCount adds only one item for them.
    // The column is shown only while this category is expanded.
    if (subNodes.isNotEmpty()) {
        item {
            AnimatedVisibility(
                visible = isExpanded,
                enter = fadeIn(fadeAnimSpec) + expandVertically(sizeAnimSpec),
                exit = shrinkVertically(sizeAnimSpec) + fadeOut(fadeAnimSpec)
            ) {
                Column(modifier = Modifier.padding(start = (depth * 16).dp)) {
                    subNodes.forEach { chip ->
                        Text(
                            text = chip.name,
                            modifier = Modifier.clickable { onChipClick(chip) },
                            color = if (chip == selectedCategory) {
                                TextColors.primary()
                            } else {
                                TextColors.secondary()
                            }
                        )
                    }
                }
            }
        }
    }
    
    // Recurses one level deeper. Each child's header is visible only while this category is
    // expanded, so collapsing an ancestor hides the whole subtree.
    nodeValues.forEach { node ->
        addExpandableCategory(
            animationDurationMillis = animationDurationMillis,
            depth = depth + 1,
            category = node,
            selectedCategory = selectedCategory,
            searchCategory = searchCategory,
            onHeaderClick = { parent, isExpanded ->
                if (isExpanded) {
                    // The child asked to expand, so the child is passed up unchanged as the new
                    // expanded category.
                    onHeaderClick(parent, true)
                } else {
                    // The child asked to collapse, so this category is reported as the one to
                    // expand instead. Example: collapsing "AB" sends ("AB", false), which becomes
                    // ("A", true). The root then sets "A" as expanded, so "AB" closes while "A"
                    // stays open.
                    onHeaderClick(category, true)
                }
            },
            onChipClick = onChipClick,
            headerExpanded = isExpanded
        )
    }
}

/**
 * 펼치고 접을수 있는 구조의 카테고리 view 생성하는 함수
 * @param animationDurationMillis 접고/펼치기 애니메이션 duration
 * @param categories 하위 카테고리
 * @param selectedCategory 사용자가 선택한 카테고리
 * @param searchCategory 펼쳐진 상태를 판단하는 기준 카테고리
 * @param onExpandedCategoryChange 현재 펼쳐진 카테고리 변경 콜백
 * @param onCategoryClick 카테고리 클릭 콜백(최하위 카테고리)
 */
fun LazyListScope.addCategoryList(
    animationDurationMillis: Long,
    searchCategory: IngredientCategory?,
    categories: List<IngredientCategory>,
    selectedCategory: IngredientCategory?,
    onExpandedCategoryChange: (IngredientCategory?) -> Unit,
    onCategoryClick: (IngredientCategory) -> Unit,
) {
    // Each top-level category starts at depth 0 with its header always visible. The root callback
    // turns a collapse request (false) into null, which closes everything. An expand request sets
    // the reported category as expanded.
    categories.forEach { category ->
        addExpandableCategory(
            animationDurationMillis = animationDurationMillis,
            depth = 0,
            category = category,
            selectedCategory = selectedCategory,
            searchCategory = searchCategory,
            headerExpanded = true,
            onHeaderClick = { collapseParent, isExpanded ->
                onExpandedCategoryChange(if (!isExpanded) null else collapseParent)
            },
            onChipClick = { onCategoryClick(it) }
        )
    }
}

/**
 * 검색결과 수와 정렬버튼에 대한 view
 * @param totalCount 검색결과 수
 * @param orders 정렬기준 선택 파라미터
 * @param selectedOrder selection order
 */
@Composable
fun IngredientSearchResultCountNSort(
    totalCount: Flow<Int>,
    orders: List<SortOrder>,
    selectedOrder: SortOrder,
    onSortChange: (SortOrder) -> Unit,
    sendOrderClick: () -> Unit,
    sendOrderChange: (SortOrder) -> Unit
) {
    Row (
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows 0 until the flow emits its first value. Collection follows the lifecycle, so it
        // stops while the screen is not at least started.
        val total = totalCount.collectAsStateWithLifecycle(initialValue = 0)

        // The count, formatted with comma separators, is bolded. The localized suffix that follows
        // stays in normal weight.
        val titleString = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = AppFontWeight.BOLD.fontWeight)) {
                append(total.value.toCommaString())
            }
            append(stringResource(R.string.brand_search_product_total_count))
        }

        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 8.dp)
                .weight(1f),
            text = titleString,
            textAlign = TextAlign.Start,
            style = textStyle(AppTypography.body(), TextColors.body())
        )

        val sheetState = rememberBottomSheetState()

        Row(
            modifier = Modifier
                .clickable {
                    // The click is reported before the sort sheet opens.
                    sendOrderClick()
                    sheetState.show()
                }
                .padding(horizontal = 20.dp, vertical = 8.dp)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = IconSet.Type.ArrayFilter.painterResource(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.text()
            )

            Text(
                // 정렬
                modifier = Modifier
                    .wrapContentWidth(),
                text = selectedOrder.displayName,
                style = textStyle(AppTypography.body(), TextColors.body())
            )
        }

        // Each Sort gets its position as its id, so a Sort's position in sorts matches the
        // position of its order in orders.
        val sorts = orders.mapIndexed { index, s ->
            Sort(index, s.displayName, null)
        }

        // Matches the current order by display name, not identity. If no name matches, the result
        // is -1, and any pick then counts as a change.
        val selectedSort = sorts.indexOfFirst {
            it.title == selectedOrder.displayName
        }

        // 정렬 선택 바텀시트
        SortBottomSheet(
            sheetState,
            sorts,
            selectedSort
        ) { sort ->
            val idx = sorts.indexOf(sort)
            // Picking the order that is already selected sends nothing. The sheet hides in either
            // case.
            if (selectedSort != idx) {
                sendOrderChange(orders[idx])
                onSortChange.invoke(orders[idx])
            }
            sheetState.hide()
        }
    }
}

/**
 * 카테고리 필터 칩과 카테고리 선택 바텀시트
 */
@Composable
fun IngredientSearchResultFilters(
    lazyListState: LazyListState,
    searchBy: ItemState,
    searchText: String,
    categories: List<IngredientCategory>,
    selectedCategory: IngredientCategory?,
    onCategoryChange: (IngredientCategory?) -> Unit,
    sendCategoryFilterClick: () -> Unit,
    sendCategoryChange: (IngredientCategory?) -> Unit
) {
    // Becomes true while the chip group's top edge sits at y = 0 in the root, which is taken as
    // pinned to the top.
    val isSticky = remember {
        mutableStateOf(false)
    }

    // The top edge shadow appears only when the group is pinned and the list has something
    // scrolled above, so it is absent at the very top of the results.
    val shadowModifier = if (isSticky.value) {
        if (lazyListState.canScrollBackward){
            Modifier.edgeShadow(ShadowPosition.TOP)
        } else {
            Modifier
        }
    } else {
        Modifier
    }

    val sheetState = rememberBottomSheetState()

    HDSChipGroup(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // Measured again on every layout pass, so the state follows scrolling.
                isSticky.value = it.positionInRoot().y == 0f
            }
            .then(shadowModifier)
            .background(AppColors.white())
    ) { _ ->
        item {
            // Shows the applied category's name, or the generic category label when none is
            // applied. Tapping reports the click and then opens the sheet.
            Text(
                text = selectedCategory?.name ?: stringResource(R.string.searchproduct_category),
                modifier = Modifier.clickable {
                    sendCategoryFilterClick()
                    sheetState.show()
                }
            )
        }
    }

    // A view model provided through defaultCategoryState takes priority. Otherwise viewModel()
    // resolves one from the current owner.
    val viewModel = defaultCategoryState.current ?: viewModel()

    // The sheet receives the applied category and returns the user's choice through
    // onCategoryChange and sendCategoryChange when its count text is tapped.
    CategoryBottomSheet(
        sheetState = sheetState,
        searchBy = searchBy,
        searchText = searchText,
        onCategoryChange = onCategoryChange,
        sendCategoryChange = sendCategoryChange,
        categories = categories,
        selectedCategory = selectedCategory,
        viewModel = viewModel
    )
}

/**
 * 검색결과 안내 메세지 표시 뷰
 */
@Composable
fun IngredientSearchResultInfoMessage(
    infoMessage: String,
    ingredientNames: List<String> = listOf(),
    showReSearchButton: Boolean = false,
    sendReSearchClick: () -> Unit = {},
    onReSearchClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColors.infoBackground())
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The message column takes all width not used by the optional button, with 16dp between
        // them.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = infoMessage,
                style = textStyle(AppTypography.body(), TextColors.body()),
            )
            // The label and the list of names appear only when at least one name is given.
            if (ingredientNames.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.ingredient_marked_name),
                    style = textStyle(AppTypography.body(), TextColors.body()).copy(fontWeight = FontWeight.Bold),
                )
                // Names are joined with commas and cut with an ellipsis after two lines.
                Text(
                    text = ingredientNames.joinToString(", "),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = textStyle(AppTypography.emphasis(), TextColors.primary()),
                )
            }
        }

        // Shown only when asked for. A tap reports the click first and then runs the re-search
        // action.
        if (showReSearchButton) {
            HDSButton(
                ButtonType.Secondary,
                ButtonSize.S,
                ButtonState.Enabled,
                text = stringResource(R.string.re_search),
                icon = ButtonIcon.Leading(IconSet.Type.Search)
            ) {
                sendReSearchClick.invoke()
                onReSearchClick.invoke()
            }
        }
    }
}

/**
 * 성분명 검색 결과 안내 메세지 표시 뷰
 */
@Composable
fun IngredientSearchResultIngredientName(ingredientName: String) {
    // Names longer than 30 characters are cut to their first 30 characters plus "...". Example: a
    // 35-character name shows 30 characters and the dots. A space and the localized suffix follow.
    IngredientSearchResultInfoMessage(
        infoMessage = "${if (ingredientName.length > 30) {
            ingredientName.substring(0, 30) + "..."
        } else {
            ingredientName
        }} " + stringResource(R.string.ingredient_search_result_by_ingredient)
    )
}

/**
 * 성분 제품통합검색 시 검색한 성분 정보 나타내는 view
 */
@Composable
fun IngredientSearchResultIngredients(
    includedIngredientNames: ImmutableList<String> = persistentListOf(),
    excludedIngredientNames: ImmutableList<String> = persistentListOf(),
    includedAliases: ImmutableList<String> = persistentListOf(),
    excludedAliases: ImmutableList<String> = persistentListOf(),
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColors.infoBackground())
            .padding(vertical = 12.dp, horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Ingredient names and aliases count together, so 2 names and 1 alias give 3 included.
        val includedCount = includedIngredientNames.size + includedAliases.size
        val excludedCount = excludedIngredientNames.size + excludedAliases.size
        val text = buildAnnotatedString {
            // The single-ingredient wording is used only when exactly one item is included and
            // none is excluded.
            if (includedCount == 1 && excludedCount == 0) {
                // Prefers the lone ingredient name. When no names exist, the count of 1 means the
                // alias list holds exactly one entry, so last() returns it.
                val word = includedIngredientNames.firstOrNull() ?: includedAliases.last()
                val text = stringResource(
                    R.string.ingredient_search_result_single_include,
                    word
                )
                // The word is located inside the formatted sentence so that only it gets styled.
                // If the sentence does not contain the word, the index is -1 and the sentence is
                // appended unstyled.
                val startIndex = text.indexOf(word)
                if (startIndex >= 0) {
                    append(text.substring(0, startIndex))
                    // An included word gets the emphasis typography span, while the exclude branch
                    // below only bolds its word.
                    withStyle(style = textStyle(AppTypography.emphasis()).toSpanStyle()) {
                        append(word)
                    }
                    append(text.substring(startIndex + word.length, text.length))
                } else {
                    append(text)
                }
            } else if (includedCount == 0 && excludedCount == 1) {
                // Same lookup as the include branch, applied to the excluded lists.
                val word = excludedIngredientNames.firstOrNull() ?: excludedAliases.last()
                val text = stringResource(
                    R.string.ingredient_search_result_single_exclude,
                    word
                )
                val startIndex = text.indexOf(word)
                if (startIndex >= 0) {
                    append(text.substring(0, startIndex))
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(word)
                    }
                    append(text.substring(startIndex + word.length, text.length))
                } else {
                    append(text)
                }
            } else if (includedCount>0 && excludedCount > 0) {
                // With both kinds present, the sentence is the bold included count, the separator,
                // a space and the bold excluded count, then the suffix. Example: 3 included and 1
                // excluded take this branch.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.ingredient_search_result_count_include_format, includedCount))
                }
                append(stringResource(R.string.ingredient_search_result_separator))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" " + stringResource(R.string.ingredient_search_result_count_exclude_format, excludedCount))
                }
                append(stringResource(R.string.ingredient_search_result_suffix))
            } else if (includedCount > 0) {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.ingredient_search_result_count_include_format, includedCount))
                }
                append(stringResource(R.string.ingredient_search_result_suffix))
            } else if (excludedCount > 0) {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.ingredient_search_result_count_exclude_format, excludedCount))
                }
                append(stringResource(R.string.ingredient_search_result_suffix))
            } else {
                // With nothing included or excluded, the text is empty, but the row and its
                // background are still drawn.
                append("")
            }
        }

        // Limited to one line and cut with an ellipsis.
        Text(
            text = text,
            modifier = Modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(AppTypography.body(), TextColors.body())
        )
    }
}

/**
 * 제품 전성분 검색 결과의 제품 정보 뷰
 */
@Composable
fun IngredientSearchResultProductIngredient(
    searchBy: ItemState.SimilarItemBy,
    onProductClick: (productId: Int, position: Int) -> Unit = { _, _ -> },
    sendProductImpression: (Int) -> Unit = {},
    sendProductClick: (Int) -> Unit = {},
    onAddCompareClick: (AnchorModel) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColors.white())
    ) {
        // A tap reports the product id and then opens the product with its id and list position.
        // The impression modifier, keyed on searchBy, reports the id when the row is seen.
        Row(
            modifier = Modifier
                .clickable {
                    sendProductClick.invoke(searchBy.productId)
                    onProductClick.invoke(searchBy.productId, searchBy.position)
                }
                .impression(searchBy) {
                    sendProductImpression.invoke(searchBy.productId)
                }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 60dp rounded card with a shadow frames a 48dp image. The same placeholder image is
            // shown while loading and when loading fails.
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .roundedShadow(ShadowPosition.CARD, 8.dp)
                    .background(AppColors.white(), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                CoilImage(
                    model = searchBy.imageUrl,
                    contentDescription = null,
                    imageSize = ImageSize.S,
                    modifier = Modifier.size(48.dp),
                    placeholder = painterResource(PlaceholderImages.image),
                    error = painterResource(PlaceholderImages.image)
                )
            }

            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = searchBy.brandName,
                    style = textStyle(AppTypography.subtitle(), TextColors.strong())
                )
                Text(
                    text = searchBy.productName,
                    modifier = Modifier.padding(top = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = textStyle(AppTypography.caption(), TextColors.secondary())
                )
                // Receives the product's id, name, brand and image with the compare callback, so
                // it can build the compare entry.
                AddCompareButton(
                    searchBy.productId,
                    searchBy.productName,
                    searchBy.brandName,
                    searchBy.imageUrl,
                    Modifier.padding(top = 8.dp),
                    onAddCompareClick
                )
            }
        }

        Divider(
            thickness = DividerThickness.THIN,
            orientation = DividerOrientation.HORIZONTAL,
            modifier = Modifier.padding(horizontal = 20.dp)
        )

        // Below the divider, a banner says the results come from this product's full ingredient
        // list.
        IngredientSearchResultInfoMessage(
            infoMessage = stringResource(R.string.search_by_product_all_ingredients)
        )
    }
}

/**
 * Search-within-results field. The caller owns the text, and this composable derives the field's
 * visual state and adjusts selection and composition before handing each edit back.
 */
@Composable
fun IngredientSearchResultSearchInResult(
    searchText: TextFieldValue,
    onSearchTextChange: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    sendSearchInResult: (String) -> Unit,
    sendActionSearchInResult: (String) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused = interactionSource.collectIsFocusedAsState()
    val isFocus = focused.value
    // Non-empty text always shows the typing state, even without focus. Otherwise the state
    // reflects focus. It is recomputed only when focus or the text changes.
    val searchFieldState = remember(isFocus, searchText.text) {
        if (searchText.text.isNotEmpty()) {
            SearchFieldState.Typing
        } else if (focused.value) {
            SearchFieldState.Focused
        } else {
            SearchFieldState.Enabled
        }
    }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // No keyboard controller is used in inspection mode, so preview rendering skips showing the
    // keyboard.
    val keyboardController = if (LocalInspectionMode.current) {
        null
    } else {
        LocalSoftwareKeyboardController.current
    }
    // Both the search action and the done action clear focus first, then send their own event,
    // then call onSearch with the text. Only the event callback differs between them. A focus
    // request also opens the soft keyboard when a controller exists.
    SearchField(
        value = searchText,
        onValueChange = { newText ->
            // 포커스가 없을 때는 커서를 끝으로 두고 기존 조합 상태를 유지
            val selection = if (focused.value) {
                newText.selection
            } else {
                TextRange(newText.text.length)
            }
            val composition = if (focused.value) {
                // While focused, moving only the cursor over unchanged text drops the composing
                // region, so the IME does not keep an old composition at a new cursor position.
                // Any text change keeps the composition the field reported.
                if (searchText.text == newText.text && searchText.selection != newText.selection) {
                    null
                } else {
                    newText.composition
                }
            } else {
                searchText.composition
            }
            onSearchTextChange(newText.copy(selection = selection, composition = composition))
        },
        onSearch = {
            focusManager.clearFocus()
            sendSearchInResult.invoke(it)
            onSearch(it)
        },
        onDone = {
            focusManager.clearFocus()
            sendActionSearchInResult.invoke(it)
            onSearch(it)
        },
        state = searchFieldState,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 8.dp, horizontal = 20.dp),
        placeholder = stringResource(id = R.string.do_search_in_result),
        onFocusRequest = {
            focusRequester.requestFocus()
            keyboardController?.show()
        },
        interactionSource = interactionSource,
        focusRequester = focusRequester
    )
}

/**
 * 현재 결과가 간편검색에 의한 것일 경우 노출시켜주는 view 생성 함수
 */
@Composable
fun IngredientSearchResultSimpleSearch(
    searchBy: ItemState.ManualConditionBy,
    sendReSearchClick: () -> Unit = {},
    onReSearchClick: () -> Unit = {}
) {
    // The message is formatted from the condition's name and a localized included or excluded
    // word. The matching ingredient names are listed under it, and the re-search button is always
    // shown.
    IngredientSearchResultInfoMessage(
        infoMessage = stringResource(
            id = R.string.ingredient_search_result_by_simple_search,
            searchBy.name,
            stringResource(
                id = if (searchBy.isIncluded) {
                    R.string.simple_search_included
                } else {
                    R.string.simple_search_excluded
                }
            )
        ),
        ingredientNames = searchBy.ingredientNames,
        showReSearchButton = true,
        sendReSearchClick = sendReSearchClick,
        onReSearchClick = onReSearchClick
    )
}

/**
 * Shows the theme name, a space and the localized by-theme suffix, with no ingredient list and no
 * button.
 */
@Composable
fun IngredientSearchResultThemeName(themeName: String) {
    IngredientSearchResultInfoMessage(
        infoMessage = "$themeName " + stringResource(R.string.ingredient_search_result_by_theme)
    )
}
