/*
 * Renders the ingredient search screen from a view-model ViewState and a one-shot event Flow. Data
 * changes and selections go out through callbacks. The only state kept here is UI state: the pager
 * position, the measured CTA height and which row has its selection control expanded. A non-blank
 * search text replaces the tabbed pager with an autocomplete list. Otherwise a two-page pager
 * shows the dictionary and the user's saved ingredient folders. Every row carries a tri-state
 * selection (true include, false exclude, null cleared), mapped to and from IngredientFilterType.
 * While anything is selected, a bottom CTA slides up, and its measured height is fed back as
 * bottom padding so list content and the snackbar are not covered.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.ArrowIconColor
import colors.InfoIconColor
import colors.SurfaceColor
import colors.TextColorTokens
import imageconfig.ImageSize
import search.IngredientDictionaryItem as IngredientDicItem
import mypage.FavoriteIngredientFolder as IngredientFolderItem
import ingredient.SelectionItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.valrazo.designsystem.extentions.noRippleClickable
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel as SearchViewModel
import kr.co.dralero.valrazo.presentation.view.compose.search_field.SearchField
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.component.tab.TabItem
import kr.co.valrazo.designsystem.component.tab.TabRow
import kr.co.valrazo.designsystem.component.tab.TabSize
import kr.co.valrazo.designsystem.component.tab.TabWidth
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.spacing.Space
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.template.bottomSheet.rememberBottomSheetState
import resources.StringResources
import typography.AppTypography
import typography.textStyle

/**
 * Pager page number that renders the dictionary list. Tab labels are built in the order of
 * ViewState.pages, so this must equal the position of Page.Dictionary in that list, or labels and
 * content will not line up.
 */
private const val DICTIONARY_INDEX = 0

/**
 * Pager page number that renders the saved-ingredient list. Like DICTIONARY_INDEX, it must match
 * the position of Page.My in ViewState.pages.
 */
private const val MY_INGREDIENT_INDEX = 1

/**
 * Entry composable for the screen. All three selection callbacks take Boolean? where true means
 * include, false means exclude and null clears the pick. The autocomplete and dictionary variants
 * also carry the ingredient name, while the saved-ingredient variant carries only the id.
 */
@Composable
fun IngredientSearch2Screen(
    viewState: SearchViewModel.ViewState,
    viewEvent: Flow<SearchViewModel.ViewEvent>,
    modifier: Modifier = Modifier,

    onSearchTextChange: (String) -> Unit = {},
    onSearchTextClear: () -> Unit = {},
    onLoadInitialData: () -> Unit = {},
    onMyPageIngredientClick: () -> Unit = {},
    onAutoCompleteSelectionChanged: (id: Int, name: String, isIncluded: Boolean?) -> Unit = { _, _, _ -> },
    onDictionarySelectionChanged: (id: Int, name: String, isIncluded: Boolean?) -> Unit = { _, _, _ -> },
    onMyIngredientSelectionChanged: (id: Int, isIncluded: Boolean?) -> Unit = { _, _ -> },

    onIngredientFolderDetailPage: (id: Int, name: String) -> Unit = { _, _ -> },
    onIngredientDicDetailPage: (id: Int, title: String, percentile: Boolean?) -> Unit = { _, _, _ -> },
    onSearchProduct: () -> Unit = {},
    onEwgPage: () -> Unit = {},
    onAlreadyToast: (Boolean) -> Unit = {},
    onBottomSheetFilterChanged: (Boolean) -> Unit = {},
    onAutoCompleteSelectionClearByBottomSheet: (id: Int, name: String) -> Unit = { _, _ -> },
    onDictionarySelectionClearByBottomSheet: (id: Int, name: String) -> Unit = { _, _ -> },
    onIngredientSelectionClearByBottomSheet: (id: Int, name: String) -> Unit = { _, _ -> },
    onSelectionReset: () -> Unit = {},

    ) {
    val focusManager = LocalFocusManager.current
    // The page count is read lazily from pages.size. initialPage is used only on first
    // composition, so later changes to selectedTab are applied by the effect below.
    val pagerState = rememberPagerState(initialPage = viewState.selectedTab) { viewState.pages.size }

    // Restarts whenever selectedTab changes. The comparison skips the animation when the pager
    // already shows that page, for example on the first run, where initialPage already matched.
    LaunchedEffect(viewState.selectedTab) {
        if (pagerState.currentPage != viewState.selectedTab) {
            pagerState.animateScrollToPage(viewState.selectedTab)
        }
    }

    val sheetState = rememberBottomSheetState()
    // Height of the bottom CTA in dp, written by its onGloballyPositioned callback. It is 0 until
    // the CTA is first laid out and keeps its last value after the CTA hides. That is why the list
    // paddings below apply it only while selectedItems is non-empty.
    var ctaHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // The bottom CTA stays hidden while the keyboard is open
    val isImeVisible = WindowInsets.ime.getBottom(density) > 0
    val snackBarState = rememberSnackBarState()

    // Collected once for the screen's lifetime. Every emitted event, whatever its content, shows
    // the snackbar and reports onAlreadyToast(true). show() runs in a child coroutine so the
    // collector can take the next event without waiting for it to return.
    LaunchedEffect(Unit) {
        viewEvent.collect {
            launch { snackBarState.show() }
            onAlreadyToast(true)
        }
    }

    // The Box stacks the CTA over the content column so the CTA can be aligned to the bottom edge
    // independently.
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // A tap on empty space in the column drops focus from the search field.
                    // Children that consume the tap themselves do not trigger this.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                },
        ) {
            SearchFieldBar(
                searchText = viewState.searchText,
                onSearchTextChange = onSearchTextChange,
                onSearchTextClear = onSearchTextClear,
            )

            // isNotBlank means whitespace-only text such as "  " keeps the tabbed pager visible
            // instead of showing autocomplete.
            if (viewState.searchText.isNotBlank()) {
                // Each autocomplete row's include, exclude and clear actions become one callback
                // with true, false or null respectively, together with the row's id and name.
                AutocompleteContent(
                    isLoading = viewState.isLoading,
                    results = viewState.results,
                    getSelectionState = viewState::getAutoCompleteSelection,
                    searchQuery = viewState.searchText,
                    onIngredientIncluded = { id, name ->
                        onAutoCompleteSelectionChanged(id, name, true)
                    },
                    onIngredientExcluded = { id, name ->
                        onAutoCompleteSelectionChanged(id, name, false)
                    },
                    onSelectionCleared = { id, name ->
                        onAutoCompleteSelectionChanged(id, name, null)
                    },
                    bottomPadding = if (viewState.selectedItems.isNotEmpty()) ctaHeight else 0.dp,
                )
            } else {
                // Shown when the search text is blank. The pager keeps its state in pagerState,
                // which is remembered above, so switching away to autocomplete and back keeps the
                // page.
                TabWithPager(
                    pages = viewState.pages,
                    dictionaryItems = viewState.dictionaryItems,
                    myIngredientItems = viewState.myIngredientItems,
                    getDictionarySelection = viewState::getDictionarySelection,
                    getMyIngredientSelection = viewState::getMyIngredientSelection,
                    isLoadingMyIngredient = viewState.isLoadingMyIngredient,
                    isLoadingDictionary = viewState.isLoadingDictionary,
                    pagerState = pagerState,
                    bottomPadding = if (viewState.selectedItems.isNotEmpty()) ctaHeight else 0.dp,
                    onMyPageIngredientClick = onMyPageIngredientClick,
                    onDictionarySelectionChanged = onDictionarySelectionChanged,
                    onMyIngredientSelectionChanged = onMyIngredientSelectionChanged,
                    onIngredientFolderDetailPage = onIngredientFolderDetailPage,
                    onIngredientDicDetailPage = onIngredientDicDetailPage,
                    onEwgPage = onEwgPage,
                )
            }

            // Keyed on Unit, so it runs once when the column first enters composition and not on
            // recomposition.
            LaunchedEffect(Unit) {
                onLoadInitialData()
            }
        }

        // Visible only while something is selected and the keyboard is closed. It enters by
        // sliding up from its own full height (initialOffsetY = it) over 300 ms.
        AnimatedVisibility(
            visible = viewState.selectedItems.isNotEmpty() && !isImeVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 300, easing = LinearEasing),
                initialOffsetY = { it },
            ),
            exit = if (isImeVisible) {
                // The exit spec is chosen from isImeVisible at the moment visibility flips. If the
                // keyboard opening hid the CTA, it leaves faster (200 ms) with a fade. If the
                // selection became empty, it uses a plain 250 ms slide.
                slideOutVertically(
                    animationSpec = tween(durationMillis = 200, easing = LinearEasing),
                    targetOffsetY = { it },
                ) + fadeOut(animationSpec = tween(durationMillis = 200, easing = LinearEasing))
            } else {
                slideOutVertically(
                    animationSpec = tween(durationMillis = 250, easing = LinearEasing),
                    targetOffsetY = { it },
                )
            },
        ) {
            // Arguments are passed by position: total count, included count, excluded count, the
            // measuring modifier, the filter flag, the open-sheet action and the search action.
            // For example, three picks with two included give 3, 2 and 1.
            IngredientSelectionBottomCta(
                viewState.selectedItems.size,
                viewState.selectedItems.count { it.isIncluded },
                viewState.selectedItems.count { !it.isIncluded },
                Modifier.onGloballyPositioned { coordinates ->
                    ctaHeight = with(density) { coordinates.size.height.toDp() }
                },
                viewState.isFilterApplied,
                { sheetState.show() },
                onSearchProduct,
            )
        }
    }

    // Composed outside the Box, at the screen's top level. The third argument takes isIncluded
    // from the last bottom-sheet item and falls back to true when the list is empty.
    IngredientSelectionBottomSheet(
        sheetState,
        viewState.bottomSheetItems,
        viewState.bottomSheetItems.lastOrNull()?.isIncluded ?: true,
        viewState.isFilterApplied,
        {
            // Sends a removal from the sheet to the callback matching the item's source, so the
            // view model clears it from the list where it was picked.
            when (it) {
                is SelectionItem.AutoComplete -> onAutoCompleteSelectionClearByBottomSheet(it.id, it.name)
                is SelectionItem.Dictionary -> onDictionarySelectionClearByBottomSheet(it.id, it.name)
                is SelectionItem.MyIngredient -> onIngredientSelectionClearByBottomSheet(it.id, it.name)
                is SelectionItem.Ingredient -> Unit // a folder page's pick: the entrance has none
            }
        },
        onSearchProduct,
        onBottomSheetFilterChanged,
        onSelectionReset,
    )

    // Shows a fixed message. It is always lifted by ctaHeight, which remains at its last measured
    // value even after the CTA hides.
    SnackBar(
        stringResource(StringResources.ingredient_search_select_already_message),
        snackBarState,
        bottomPadding = ctaHeight,
    )
}

/**
 * Shows the tab row and a non-swipeable pager below it. Page content is chosen by page number
 * against DICTIONARY_INDEX and MY_INGREDIENT_INDEX, and each page's selection callbacks are
 * adapted to the Boolean? form.
 */
@Composable
private fun TabWithPager(
    pages: ImmutableList<SearchViewModel.ViewState.Page>,
    dictionaryItems: ImmutableList<IngredientDicItem>,
    myIngredientItems: ImmutableList<IngredientFolderItem>,
    getDictionarySelection: (Int) -> Boolean?,
    getMyIngredientSelection: (Int) -> Boolean?,
    isLoadingMyIngredient: Boolean,
    isLoadingDictionary: Boolean,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp,
    onMyPageIngredientClick: () -> Unit = {},
    onDictionarySelectionChanged: (id: Int, name: String, isIncluded: Boolean?) -> Unit = { _, _, _ -> },
    onMyIngredientSelectionChanged: (id: Int, isIncluded: Boolean?) -> Unit = { _, _ -> },
    onIngredientFolderDetailPage: (id: Int, name: String) -> Unit = { _, _ -> },
    onIngredientDicDetailPage: (id: Int, title: String, percentile: Boolean?) -> Unit = { _, _, _ -> },
    onEwgPage: () -> Unit = {},
) {
    // Scope tied to this composable's presence in composition, used to run tab-click scroll
    // animations.
    val coroutineScope = rememberCoroutineScope()

    // Labels are produced in the order of pages, so tab index n names pager page n.
    val tabs = pages.map { page ->
        TabItem(
            stringResource(
                when (page) {
                    SearchViewModel.ViewState.Page.Dictionary -> StringResources.ingredient_search_tab_dictionary
                    SearchViewModel.ViewState.Page.My -> StringResources.ingredient_search_tab_my
                },
            ),
        )
    }

    // The highlighted tab follows pagerState.currentPage, not viewState.selectedTab, so it
    // reflects where the pager actually is.
    TabRow(
        tabs = tabs,
        selectedTabIndex = pagerState.currentPage,
        tabWidth = TabWidth.FIXED,
        tabSize = TabSize.M,
        showDivider = true,
        onTabClick = { index ->
            coroutineScope.launch {
                // A tab click only moves the pager and does not report the new tab through any
                // callback.
                pagerState.animateScrollToPage(index)
            }
        },
    )

    // With user scrolling disabled, the page changes only through tab clicks or the selectedTab
    // effect in the screen.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize(),
        userScrollEnabled = false,
    ) { page ->
        when (page) {
            DICTIONARY_INDEX -> {
                // Opening a dictionary detail always passes null as the percentile argument.
                IngredientDictionaryPage(
                    items = dictionaryItems,
                    isLoading = isLoadingDictionary,
                    getSelectionState = getDictionarySelection,
                    bottomPadding = bottomPadding,
                    onDictionaryClick = { item ->
                        onIngredientDicDetailPage(item.id, item.name, null)
                    },
                    onEwgClick = onEwgPage,
                    onIngredientIncluded = { id, name ->
                        onDictionarySelectionChanged(id, name, true)
                    },
                    onIngredientExcluded = { id, name ->
                        onDictionarySelectionChanged(id, name, false)
                    },
                    onSelectionCleared = { id, name ->
                        onDictionarySelectionChanged(id, name, null)
                    },
                )
            }

            MY_INGREDIENT_INDEX -> {
                // The saved-ingredient callbacks carry only the id. A title click opens the folder
                // detail with the item's id and name.
                MyIngredientPage(
                    items = myIngredientItems,
                    getSelectionState = getMyIngredientSelection,
                    isLoading = isLoadingMyIngredient,
                    bottomPadding = bottomPadding,
                    onMyPageIngredientClick = onMyPageIngredientClick,
                    onIngredientClick = { item ->
                        onIngredientFolderDetailPage(item.id, item.name)
                    },
                    onIngredientIncluded = { id ->
                        onMyIngredientSelectionChanged(id, true)
                    },
                    onIngredientExcluded = { id ->
                        onMyIngredientSelectionChanged(id, false)
                    },
                    onSelectionCleared = { id ->
                        onMyIngredientSelectionChanged(id, null)
                    },
                )
            }

            else -> {}
        }
    }
}

/**
 * Keeps a local TextFieldValue so cursor and selection survive recomposition. It reports only the
 * plain text outward, and it syncs from searchText when the view model changes the text itself.
 */
@Composable
private fun SearchFieldBar(
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    onSearchTextClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusRequester = remember { FocusRequester() }

    // Created once, with the cursor placed at the end of the initial text.
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(text = searchText, selection = TextRange(searchText.length)))
    }

    // Runs when searchText changes from outside, such as a clear. User typing has already set
    // textFieldValue to the same text in onValueChange, so the check is false and the user's
    // cursor is kept. Otherwise the cursor end is clamped: old "retinol" with the cursor at 7,
    // changed to "ret", gives a cursor at 3.
    LaunchedEffect(searchText) {
        if (textFieldValue.text != searchText) {
            textFieldValue = TextFieldValue(
                text = searchText,
                selection = TextRange(searchText.length.coerceAtMost(textFieldValue.selection.end)),
            )
        }
    }

    // Local state is updated before the text is reported, so the sync effect sees matching text
    // when searchText comes back.
    SearchField(
        value = textFieldValue,
        onValueChange = { newValue: TextFieldValue ->
            textFieldValue = newValue
            onSearchTextChange(newValue.text)
        },
        onSearch = { focusRequester.freeFocus() },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(SurfaceColor)
            .padding(horizontal = 20.dp, vertical = 8.dp),
        placeholder = stringResource(StringResources.ingredient_search_placeholder),
        onClear = onSearchTextClear,
        autoFocus = false,
        focusRequester = focusRequester,
    )
}

/**
 * While loading it shows a spinner. With results, it shows one row per ingredient. An empty result
 * renders nothing.
 */
@Composable
private fun AutocompleteContent(
    isLoading: Boolean,
    results: ImmutableList<IngredientDicItem>,
    getSelectionState: (Int) -> Boolean?,
    searchQuery: String,
    onIngredientIncluded: (id: Int, name: String) -> Unit,
    onIngredientExcluded: (id: Int, name: String) -> Unit,
    onSelectionCleared: (id: Int, name: String) -> Unit,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp,
) {
    if (isLoading) {
        ContentLoading()
    } else if (results.isNotEmpty()) {
        // Holds the single expanded row id. Tapping the open row closes it, and tapping another
        // row switches to that one. Because it is remembered inside this branch, it resets
        // whenever loading or an empty result removes the list.
        var expandedItemId by remember { mutableStateOf<Int?>(null) }

        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = bottomPadding),
        ) {
            // Rows are keyed by ingredient id so row state follows the item when results change.
            // The view model's Boolean? per id is mapped to INCLUDE, EXCLUDE or no selection.
            items(
                results,
                key = { it.id },
            ) { item ->
                IngredientDictionaryListItem(
                    item = item,
                    currentSelectionType = when (getSelectionState(item.id)) {
                        true -> IngredientFilterType.INCLUDE
                        false -> IngredientFilterType.EXCLUDE
                        null -> null
                    },
                    isExpanded = expandedItemId == item.id,
                    onExpandRequest = {
                        expandedItemId =
                            if (expandedItemId == item.id) null else item.id
                    },
                    onIngredientIncluded = { id ->
                        onIngredientIncluded(id, item.name)
                    },
                    onIngredientExcluded = { id ->
                        onIngredientExcluded(id, item.name)
                    },
                    onSelectionCleared = { id ->
                        onSelectionCleared(id, item.name)
                    },
                )
            }
        }
    }
}

/**
 * Dictionary tab page. It shows a spinner while loading; otherwise it shows the dictionary rows
 * followed by the EWG guide. The title opens detail, and the trailing control reports include,
 * exclude or clear with the row's name.
 */
@Composable
private fun IngredientDictionaryPage(
    items: ImmutableList<IngredientDicItem>,
    isLoading: Boolean,
    getSelectionState: (Int) -> Boolean?,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp,
    onDictionaryClick: (IngredientDicItem) -> Unit = {},
    onEwgClick: () -> Unit = {},
    onIngredientIncluded: (id: Int, name: String) -> Unit = { _, _ -> },
    onIngredientExcluded: (id: Int, name: String) -> Unit = { _, _ -> },
    onSelectionCleared: (id: Int, name: String) -> Unit = { _, _ -> },
) {
    // Declared before the loading check, so the expanded row survives a loading phase, unlike in
    // AutocompleteContent.
    var expandedItemId by remember { mutableStateOf<Int?>(null) }

    if (isLoading) {
        ContentLoading()
    } else {
        // Bottom padding is 32 dp plus the CTA height passed in. For example, a 72 dp CTA gives
        // 104 dp, so the last item can scroll clear of it.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(SurfaceColor),
            contentPadding = PaddingValues(
                top = 8.dp,
                bottom = 32.dp + bottomPadding,
            ),
        ) {
            // No key is given, so rows are identified by position in the list.
            items(items) { item ->
                IngredientDictionaryListItem(
                    item = item,
                    currentSelectionType = when (getSelectionState(item.id)) {
                        true -> IngredientFilterType.INCLUDE
                        false -> IngredientFilterType.EXCLUDE
                        null -> null
                    },
                    isExpanded = expandedItemId == item.id,
                    onExpandRequest = {
                        expandedItemId =
                            if (expandedItemId == item.id) null else item.id
                    },
                    onIngredientDetail = { onDictionaryClick(item) },
                    onIngredientIncluded = { id ->
                        onIngredientIncluded(id, item.name)
                    },
                    onIngredientExcluded = { id ->
                        onIngredientExcluded(id, item.name)
                    },
                    onSelectionCleared = { id ->
                        onSelectionCleared(id, item.name)
                    },
                )
            }
            // The guide is the final list item after all rows, and it is shown even when there are
            // no dictionary items.
            item {
                EwgGuide(
                    onClick = onEwgClick,
                    modifier = modifier,
                )
            }
        }
    }
}

/**
 * Shared row: leading slot, a clickable title with an arrow, and a trailing slot, with 8 dp gaps
 * between them.
 */
@Composable
private fun IngredientListItemLayout(
    title: String,
    onTitleClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit = {},
    trailingButton: @Composable () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingIcon()
        // weight(1f) gives the title area all width the two slots leave. Only this inner row
        // reacts to title clicks, not the leading icon or the trailing control.
        Row(
            modifier = Modifier
                .weight(1f)
                .noRippleClickable(onTitleClick)
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f, fill = false) lets a long title shrink and end in an ellipsis, while a
            // short title keeps the arrow right next to it.
            Text(
                text = title,
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle(AppTypography.itemTitle, TextColorTokens.primary),
            )
            Icon(
                painter = IconSet.Type.ArrowRight.painterResource(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ArrowIconColor,
            )
        }
        trailingButton()
    }
}

/**
 * Dictionary row: image, name and selection control. The chosen IngredientFilterType becomes a
 * call to the matching callback with item.id.
 */
@Composable
private fun IngredientDictionaryListItem(
    item: IngredientDicItem,
    currentSelectionType: IngredientFilterType?,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onExpandRequest: () -> Unit = {},
    onIngredientDetail: () -> Unit = {},
    onIngredientIncluded: (Int) -> Unit = {},
    onIngredientExcluded: (Int) -> Unit = {},
    onSelectionCleared: (Int) -> Unit = {},
) {
    IngredientListItemLayout(
        title = item.name,
        onTitleClick = onIngredientDetail,
        modifier = modifier,
        leadingIcon = {
            CoilImage(
                item.imageUrl,
                null,
                ImageSize.S,
                modifier = Modifier.size(24.dp),
            )
        },
        trailingButton = {
            IngredientSelectionButton(
                currentSelection = currentSelectionType,
                onSelectionChange = { selection ->
                    when (selection) {
                        IngredientFilterType.INCLUDE -> onIngredientIncluded(item.id)
                        IngredientFilterType.EXCLUDE -> onIngredientExcluded(item.id)
                        null -> onSelectionCleared(item.id)
                    }
                },
                isExpanded = isExpanded,
                onExpandRequest = onExpandRequest,
            )
        },
    )
}

/**
 * Loading is checked first, so a spinner shows even when items exist. An empty, non-loading list
 * shows the empty state instead of a list.
 */
@Composable
private fun MyIngredientPage(
    items: ImmutableList<IngredientFolderItem>,
    getSelectionState: (Int) -> Boolean?,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp,
    onMyPageIngredientClick: () -> Unit = {},
    onIngredientClick: (IngredientFolderItem) -> Unit = {},
    onIngredientIncluded: (id: Int) -> Unit = {},
    onIngredientExcluded: (id: Int) -> Unit = {},
    onSelectionCleared: (id: Int) -> Unit = {},
) {
    when {
        isLoading -> {
            ContentLoading()
        }

        items.isNotEmpty() -> {
            MyIngredientList(
                items = items,
                getSelectionState = getSelectionState,
                modifier = modifier,
                bottomPadding = bottomPadding,
                onMyPageIngredientClick = onMyPageIngredientClick,
                onIngredientClick = onIngredientClick,
                onIngredientIncluded = onIngredientIncluded,
                onIngredientExcluded = onIngredientExcluded,
                onSelectionCleared = onSelectionCleared,
            )
        }

        else -> {
            MyIngredientEmptyState(
                onMyPageIngredientClick = onMyPageIngredientClick,
            )
        }
    }
}

/**
 * Saved-ingredient list with a header item first and no leading icon on rows. Expansion is tracked
 * by a single id, the same way as on the other lists.
 */
@Composable
private fun MyIngredientList(
    items: ImmutableList<IngredientFolderItem>,
    getSelectionState: (Int) -> Boolean?,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp,
    onMyPageIngredientClick: () -> Unit = {},
    onIngredientClick: (IngredientFolderItem) -> Unit = {},
    onIngredientIncluded: (id: Int) -> Unit = {},
    onIngredientExcluded: (id: Int) -> Unit = {},
    onSelectionCleared: (id: Int) -> Unit = {},
) {
    var expandedItemId by remember { mutableStateOf<Int?>(null) }

    // Bottom padding is 36 dp plus the CTA height, so the last row stays above the CTA.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(SurfaceColor),
        contentPadding = PaddingValues(
            top = 16.dp,
            bottom = 36.dp + bottomPadding,
        ),
    ) {
        item {
            MyIngredientListHeader(
                onMyPageIngredientClick = onMyPageIngredientClick,
            )
        }
        // Rows have no key, so they are identified by position, with the header at position 0.
        items(items) { item ->
            IngredientListItemLayout(
                title = item.name,
                onTitleClick = { onIngredientClick(item) },
                trailingButton = {
                    IngredientSelectionButton(
                        currentSelection = when (getSelectionState(item.id)) {
                            true -> IngredientFilterType.INCLUDE
                            false -> IngredientFilterType.EXCLUDE
                            null -> null
                        },
                        onSelectionChange = { selection ->
                            when (selection) {
                                IngredientFilterType.INCLUDE -> onIngredientIncluded(item.id)
                                IngredientFilterType.EXCLUDE -> onIngredientExcluded(item.id)
                                null -> onSelectionCleared(item.id)
                            }
                        },
                        isExpanded = expandedItemId == item.id,
                        onExpandRequest = {
                            expandedItemId =
                                if (expandedItemId == item.id) null else item.id
                        },
                    )
                },
            )
        }
    }
}

/**
 * The spinner state is remembered across recompositions. The LaunchedEffect's scope is handed to
 * start, and that scope is cancelled when this composable leaves composition.
 */
@Composable
private fun ContentLoading() {
    val loadingSpinnerState = remember { LoadingSpinnerState() }
    LoadingSpinner(loadingSpinnerState)
    LaunchedEffect(Unit) {
        loadingSpinnerState.start(this)
    }
}

/**
 * Centered message for when no saved ingredients exist. Its inline link calls
 * onMyPageIngredientClick.
 */
@Composable
private fun MyIngredientEmptyState(
    onMyPageIngredientClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The 40 dp bottom padding lifts the centered block slightly above the true vertical
        // center.
        Column(
            modifier = Modifier
                .padding(bottom = 40.dp)
                .fillMaxWidth()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = IconSet.Type.InfoLine.painterResource(),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = InfoIconColor,
            )
            Space(Spacing.SPACING_8)
            Text(
                text = stringResource(StringResources.simple_search_input_bottom_sheet_my_page_empty),
                textAlign = TextAlign.Center,
                style = textStyle(AppTypography.emptyTitle, TextColorTokens.secondary),
            )
            Space(Spacing.SPACING_8)
            // Only the underlined text between pushLink and pop responds to taps. The text
            // appended after pop is plain and not clickable.
            val linkText = buildAnnotatedString {
                pushLink(
                    LinkAnnotation.Clickable(
                        tag = "MyPageIngredient",
                        linkInteractionListener = { onMyPageIngredientClick() },
                    ),
                )
                withStyle(
                    textStyle(AppTypography.description, TextColorTokens.secondary)
                        .toSpanStyle()
                        .copy(textDecoration = TextDecoration.Underline),
                ) {
                    append(stringResource(StringResources.simple_search_input_bottom_sheet_link_my_page_ingredient))
                }
                pop()
                append(stringResource(StringResources.simple_search_input_bottom_sheet_my_page_ingredient1))
            }
            // Places the icon to the left of the link sentence, 4 dp apart and vertically
            // centered.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = IconSet.Type.MyActive.painterResource(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = TextColorTokens.secondary,
                )
                Text(
                    text = linkText,
                    textAlign = TextAlign.Center,
                    style = textStyle(AppTypography.description, TextColorTokens.secondary),
                )
            }
            // A second explanatory line, shown below the row that holds the link.
            Text(
                text = stringResource(StringResources.simple_search_input_bottom_sheet_my_page_ingredient2),
                textAlign = TextAlign.Center,
                style = textStyle(AppTypography.description, TextColorTokens.secondary),
            )
        }
    }
}
