/*
 * Renders a folder-detail screen that lists the ingredients in the view state and lets the user
 * mark each one, or all at once, as included or excluded. The screen keeps only UI state: which
 * single filter button is expanded, the measured height of the bottom call-to-action, and the
 * snackbar and bottom-sheet states. Every selection change, removal and navigation is handed out
 * through callbacks, and the caller returns the results in a new view state. The event flow is
 * collected separately, and only its "already selected" event is acted on, by showing a snackbar.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchContract
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.component.tooltip.DsTooltip
import kr.co.valrazo.designsystem.component.tooltip.TooltipMargin
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import kr.co.valrazo.designsystem.component.tooltip.tooltipAnchor
import kr.co.valrazo.designsystem.foundation.icon.AppIcons
import kr.co.valrazo.designsystem.template.bottomSheet.rememberDsBottomSheetState
import palette.ColorBackground
import palette.ColorHeaderBackground
import palette.ColorHeaderText
import palette.ColorIcon
import palette.ColorTooltipBackground
import palette.ColorTooltipText
import placement.TooltipPosition
import placement.TooltipSize
import resources.R
import ingredient.SelectionItem
import ingredient.IngredientListItem as IngredientItem
import typography.AppTypography
import typography.textStyleOf

@Composable
fun IngredientFolderDetailScreen(
    viewState: IngredientSearchContract.ViewState,
    viewEvent: Flow<IngredientSearchContract.ViewEvent>,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onSelectAllIncluded: () -> Unit = {},
    onSelectAllExcluded: () -> Unit = {},
    onIngredientIncluded: (Int, String) -> Unit = { _, _ -> },
    onIngredientExcluded: (Int, String) -> Unit = { _, _ -> },
    onIngredientSelectionClear: (Int, String) -> Unit = { _, _ -> },
    onAutoCompleteSelectionClearByBottomSheet: (Int, String) -> Unit = { _, _ -> },
    onDictionarySelectionClearByBottomSheet: (Int, String) -> Unit = { _, _ -> },
    onIngredientSelectionClearByBottomSheet: (Int, String) -> Unit = { _, _ -> },
    onIngredientFolderDetailPage: (title: String, relatedIngredientIds: String) -> Unit = { _, _ -> },
    onIngredientDetailPage: (ingredientId: Int, ingredientName: String) -> Unit = { _, _ -> },
    onSearchProduct: () -> Unit = {},
    onInfoClick: () -> Unit = {},
    onShowAlreadyMessageEvent: (isExcluded: Boolean) -> Unit = {},
    onBottomSheetFilterChanged: (isExcluded: Boolean) -> Unit = {},
    onSelectionReset: () -> Unit = {},
) {
    val density = LocalDensity.current
    // [EXPAND_MODE_SELECTION] 하나의 필터버튼만 확장시키기 위한 key
    var expandedItemKey by remember { mutableStateOf<Any?>(null) }
    // Starts at zero and is filled in by the call-to-action's size callback. It then feeds the
    // list's bottom padding and the snackbar offset, so neither is hidden behind the bar.
    var bottomCtaHeightDp by remember { mutableStateOf(0.dp) }
    val snackBarState = rememberSnackBarState()
    val bottomSheetState = rememberDsBottomSheetState()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Any event other than ShowAlreadyMessage is read and dropped.
    LaunchedEffect(Unit) {
        viewEvent.collect { event ->
            if (event is IngredientSearchContract.ViewEvent.ShowAlreadyMessage) {
                onShowAlreadyMessageEvent(event.isExcluded)
                // Showing the snackbar runs in a child coroutine, so the collector goes on to the
                // next event without waiting for the snackbar.
                launch { snackBarState.show() }
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ColorBackground),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            IngredientFolderDetailTopBar(
                title = viewState.title,
                tooltip = viewState.tooltip,
                onBackClick = onBackClick,
                onInfoClick = onInfoClick,
            )

            // [EXPAND_MODE_SELECTION] ALL 필터버튼 확장
            SelectionHeader(
                totalCount = viewState.ingredients.size,
                isExpanded = expandedItemKey == "ALL",
                onExpandRequest = { expandedItemKey = "ALL" },
                onSelectAllIncluded = onSelectAllIncluded,
                onSelectAllExcluded = onSelectAllExcluded,
            )

            IngredientList(
                items = viewState.ingredients,
                getIngredientSelection = viewState::containsIngredientSelection,
                expandedItemId = expandedItemKey, // [EXPAND_MODE_SELECTION] 모든 필터 버튼 컨트롤
                bottomPadding = if (viewState.selectedIngredients.isNotEmpty()) bottomCtaHeightDp else 0.dp,
                // [EXPAND_MODE_SELECTION] 개별 필터 버튼 확장 콜백
                onExpandRequest = { expandedItemKey = it },
                onIngredientIncluded = onIngredientIncluded,
                onIngredientExcluded = onIngredientExcluded,
                onSelectionClear = onIngredientSelectionClear,
                onIngredientFolderDetailPage = onIngredientFolderDetailPage,
                onIngredientDetailPage = onIngredientDetailPage,
            )
        }

        // The bar is also hidden while loading. The lambda `{ it }` returns the full height as the
        // offset, so a bar 80px tall slides in from 80px below its place and leaves the same way.
        AnimatedVisibility(
            visible = viewState.selectedIngredients.isNotEmpty() && !viewState.isLoading,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(tween()) { it },
            exit = slideOutVertically(tween()) { it },
        ) {
            IngredientSelectionBottomCta(
                totalCount = viewState.selectedIngredients.size,
                includeCount = viewState.selectedIngredients.count { it.isIncluded },
                excludeCount = viewState.selectedIngredients.count { !it.isIncluded },
                modifier = Modifier.onSizeChanged {
                    // The pixel height is converted with the current density. For example, 210px
                    // at density 3.0 gives 70.dp.
                    bottomCtaHeightDp = with(density) { it.height.toDp() }
                },
                isMaxReached = viewState.isExcludedFilter,
                onExpand = { bottomSheetState.show() },
                onSearchProduct = onSearchProduct,
            )
        }

        Loading(isLoading = { viewState.isLoading })

        SnackBar(
            message = stringResource(id = R.string.ingredient_search_select_already_message),
            state = snackBarState,
            bottomPadding = bottomCtaHeightDp,
        )
    }

    // The sheet sits outside the Box, as a sibling of the screen layout, and opens only through
    // bottomSheetState.show() from the bar. With an empty selection, initialFilterIncluded falls
    // back to true.
    IngredientSelectionBottomSheet(
        sheetState = bottomSheetState,
        selectedIngredients = viewState.selectedItems,
        initialFilterIncluded = viewState.selectedItems.firstOrNull()?.isIncluded ?: true,
        isMaxReached = viewState.isExcludedFilter,
        onRemoveIngredient = {
            when (it) {
                is SelectionItem.AutoComplete -> onAutoCompleteSelectionClearByBottomSheet(it.id, it.name)
                is SelectionItem.Dictionary -> onDictionarySelectionClearByBottomSheet(it.id, it.name)
                is SelectionItem.Ingredient -> onIngredientSelectionClearByBottomSheet(it.id, it.name)
                is SelectionItem.MyIngredient -> Unit // the entrance's favourite folders: none here
            }
        },
        onSearchProduct = onSearchProduct,
        onFilterChanged = onBottomSheetFilterChanged,
        onReset = onSelectionReset,
    )
}

@Composable
private fun IngredientFolderDetailTopBar(
    title: String,
    tooltip: String,
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
) {
    // The tooltip state is remembered here, so its shown or dismissed status survives
    // recompositions of the top bar.
    val tooltipState = remember { TooltipState() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(ColorBackground),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .padding(start = 10.dp)
                .size(44.dp)
                .clickableItem(onBackClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = AppIcons.IconType.Left.painterResource(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorIcon,
            )
        }

        // The weight makes the title take all width left over between the two 44.dp side boxes.
        // Long titles are cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyleOf(AppTypography.title, Color.Black),
        )

        // A whitespace-only tooltip counts as absent, so neither the info icon nor the tooltip is
        // drawn.
        if (tooltip.isNotBlank()) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .tooltipAnchor(tooltipState)
                    .clickable {
                        // The tooltip is dismissed before onInfoClick runs, so it does not stay on
                        // screen over whatever the info action opens.
                        tooltipState.dismiss()
                        onInfoClick()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = AppIcons.IconType.InfoFill.painterResource(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = ColorIcon,
                )
            }

            DsTooltip(
                tooltip,
                tooltipState,
                ColorTooltipBackground,
                ColorTooltipText,
                TooltipPosition.BottomRight,
                TooltipSize.M,
                0.dp,
                true,
                margin = TooltipMargin(0.dp),
            )
        } else {
            // An empty box of the same 44.dp size keeps the title centred when there is no info
            // icon.
            Box(modifier = Modifier.size(44.dp))
        }
    }
}

@Composable
private fun IngredientList(
    items: ImmutableList<IngredientItem>,
    getIngredientSelection: (Int) -> Boolean?,
    expandedItemId: Any?,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp,
    onExpandRequest: ((Any) -> Unit)? = null, // [EXPAND_MODE_SELECTION] 개별 필터버튼 하나 눌러졌을때 tag
    onIngredientIncluded: (Int, String) -> Unit = { _, _ -> },
    onIngredientExcluded: (Int, String) -> Unit = { _, _ -> },
    onSelectionClear: (Int, String) -> Unit = { _, _ -> },
    onIngredientFolderDetailPage: (title: String, relatedIngredientIds: String) -> Unit = { _, _ -> },
    onIngredientDetailPage: (ingredientId: Int, ingredientName: String) -> Unit = { _, _ -> },
) {
    // The extra 20.dp is added to any bar height. For example, a 70.dp bar gives 90.dp of bottom
    // padding, and with no selection the padding is 20.dp.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = bottomPadding + 20.dp),
    ) {
        // The lazy keys are the item ids, so they must be unique within the list. Selection is
        // looked up by the id, and every callback passes it.
        itemsIndexed(items, key = { _, item -> item.id }) { _, item ->
            IngredientListItem(
                item = item,
                isSelected = getIngredientSelection(item.id),
                // [EXPAND_MODE_SELECTION] 개별 key 와 전체 key 비교
                isExpanded = expandedItemId == item.id,
                onExpandRequest = { onExpandRequest?.invoke(item.id) },
                onIngredientIncluded = {
                    onIngredientIncluded(item.id, item.name)
                },
                onIngredientExcluded = {
                    onIngredientExcluded(item.id, item.name)
                },
                onSelectionClear = {
                    onSelectionClear(item.id, item.name)
                },
                onIngredientDetailPage = {
                    onIngredientDetailPage(item.id, item.name)
                },
                onIngredientFolderDetailPage = {
                    onIngredientFolderDetailPage(item.name, item.id.toString())
                },
            )
        }
    }
}

@Composable
private fun Loading(
    isLoading: () -> Boolean,
) {
    // The spinner state is remembered, so it persists across recompositions. The show and hide
    // calls below act on the same instance each time.
    val loadingSpinnerState = remember { LoadingSpinnerState() }
    // The flag is read here, through the lambda, so this composable is where the loading value is
    // observed.
    val loading = isLoading()

    LoadingSpinner(
        state = loadingSpinnerState,
    )

    // The effect restarts each time the flag changes. Showing receives the effect's own coroutine
    // scope, and hiding runs when the flag turns false.
    LaunchedEffect(loading) {
        if (loading) {
            loadingSpinnerState.show(this)
        } else {
            loadingSpinnerState.hide()
        }
    }
}

@Composable
private fun SelectionHeader(
    totalCount: Int,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onExpandRequest: (() -> Unit)? = null,
    onSelectAllIncluded: () -> Unit = {},
    onSelectAllExcluded: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(ColorHeaderBackground)
            .padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The total count is formatted into the string resource. The weight lets the text take the
        // width not used by the button.
        Text(
            text = stringResource(id = R.string.ingredient_search_select_total_count, totalCount),
            modifier = Modifier.weight(1f),
            style = textStyleOf(AppTypography.body, ColorHeaderText),
        )

        // The first argument is given as null, unlike the rows, which pass a per-item selection.
        // Expansion uses the key "ALL", the same value the screen stores when the header asks to
        // expand.
        IngredientSelectionButton(
            null,
            onSelectionChange = {
                when (it) {
                    // Only a choice of include or exclude starts a select-all. Anything else falls
                    // to the empty else branch.
                    IngredientFilterType.INCLUDE -> onSelectAllIncluded()
                    // A cleared choice (null) is ignored here.
                    IngredientFilterType.EXCLUDE -> onSelectAllExcluded()
                    else -> {}
                }
            },
            isExpanded = isExpanded,
            onExpandRequest = onExpandRequest,
            uniqueKey = "ALL",
            isAllOption = true,
        )
    }
}
