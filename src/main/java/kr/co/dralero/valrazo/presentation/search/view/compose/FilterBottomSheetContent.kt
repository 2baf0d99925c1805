/*
 * Builds the filter bottom sheet: a scrollable tab row made from the TRIGGER-type chips, a content
 * area whose body depends on the selected tab's key, a row of the chips already chosen, and reset
 * and apply actions. All editing goes through the shared selectedFilters state, which the helper
 * action objects read and write. Every change to that list restarts the search-count effect. A
 * second list, intermediateSelectedFilters, starts from selectedProductCategories and is handed to
 * both the category list and the apply action. Open uses weight, so it must be called from inside
 * a Column.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import filter.FilterChip
import filter.FilterChipType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kr.co.dralero.valrazo.presentation.search.view.FilterBottomSheetActions
import kr.co.dralero.valrazo.presentation.search.view.SelectedFiltersRow
import kr.co.dralero.valrazo.presentation.search.view.bottomSheetLoading
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel.IngredientTabState
import kr.co.valrazo.designsystem.component.tab.TabItem
import kr.co.valrazo.designsystem.component.tab.TabRow
import kr.co.valrazo.designsystem.component.tab.TabStyle
import kr.co.valrazo.designsystem.component.tab.TabWidth

/**
 * 필터 바텀시트 콘텐츠
 */
class FilterBottomSheetContent(
    private val fetchSearchProductCount: (Map<String, List<String>>) -> Unit,
    private val selectedFilters: MutableState<List<FilterChip>>,
    private val searchProductFilters: List<FilterChip>,
    private val fetchSearchCount: (List<FilterChip>) -> Unit,
    private val searchCount: Int,
    private val onResetClick: (List<FilterChip>) -> Unit,
    private val onApplyClick: (List<FilterChip>, List<FilterChip>) -> Unit,
    private val selectedTabIndex: Int,
    private val sendTabClickedLog: (String) -> Unit,
    private val selectedProductCategories: List<FilterChip>,
    private val ingredientTabState: IngredientTabState?,
    private val onMyFavoriteIngredientPageClick: () -> Unit,
    private val ingredientSelectDialogStatus: MutableState<Boolean?>,
) {

    /**
     * Open is a ColumnScope extension so the content area can use weight(1f). It must therefore be
     * called inside a Column, where the tab row, content, chip row and action bar stack from top
     * to bottom.
     */
    @Composable
    fun ColumnScope.Open() {
        // This is remembered without a key, so selectedTabIndex seeds it only on the first
        // composition. Later constructor values do not move the selected tab.
        val tabIndex = remember {
            mutableIntStateOf(selectedTabIndex)
        }

        // Reading the state value here subscribes this composable. Any change to selectedFilters
        // recomposes the sheet and also supplies the effect key below.
        val currentSelectedFilters = selectedFilters.value

        // The key is the callback and the state holder, not the list. The same block instance
        // therefore survives recompositions that only change the selection.
        val coroutine =  remember(fetchSearchProductCount, selectedFilters) {
            SearchCountFetchCoroutine(fetchSearchProductCount, selectedFilters)
        }

        // The block is the SearchCountFetchCoroutine instance. Because the current list is the
        // key, the effect is cancelled and restarted on every selection change; for example,
        // adding one brand chip starts a fresh run.
        LaunchedEffect(currentSelectedFilters, coroutine)

        // Only TRIGGER-type chips become tabs. Their order here is the tab order, and it decides
        // what tabIndex points to.
        val tabFilters = remember(searchProductFilters) {
            searchProductFilters.filter { it.type == FilterChipType.TRIGGER }
        }

        val items = remember(tabFilters) {
            tabFilters.map { TabItem(it.name) }
        }

        // The click handler receives tabIndex and tabFilters, and selectedIndex reads tabIndex.
        // The row therefore shows whatever index is stored there.
        TabRow(
            items = items,
            selectedIndex = tabIndex.intValue,
            style = kr.co.valrazo.designsystem.component.tab.TabStyle.SECONDARY_M,
            tabWidth = TabWidth.SCROLLABLE,
            onSelection = TabClickLogHandler(tabFilters, tabIndex, sendTabClickedLog)
        )

        // This is also remembered without a key. It keeps its seed value plus whatever the
        // category list writes, and the apply action reads it again.
        val intermediateSelectedFilters = remember {
            mutableStateOf(selectedProductCategories)
        }

        // weight(1f) gives the content box the height left over after the tab row, the chip row
        // and the action bar.
        val tabContentModifier = Modifier.fillMaxWidth().weight(1f)

        Box(modifier = tabContentModifier, contentAlignment = Alignment.TopStart) {
            // tabIndex must be a valid index into tabFilters. With three TRIGGER chips only 0 to 2
            // work, and any other value throws here.
            val selectedFilterFilter = tabFilters[tabIndex.intValue]

            Column(modifier = Modifier.fillMaxSize()) {
                // The tab chip's key chooses the body. Keys other than the three handled here
                // render an empty column.
                when (selectedFilterFilter.key) {
                    //selectedCategoryCode 에 대한 필터링
                    "selectedCategoryCode" -> {
                        val categories = selectedFilterFilter.categories
                        if (categories != null) {
                            // The list starts at the top. The same state object goes to both the
                            // row builder and the scroll effect, so both act on one list.
                            val state: LazyListState = rememberLazyListState(
                                firstVisibleItemIndex = 0,
                                firstVisibleItemScrollOffset = 0
                            )
                            val coroutineScope = rememberCoroutineScope()

                            LazyColumn(
                                modifier = Modifier.fillMaxWidth().weight(1f),
                                state = state,
                                contentPadding = PaddingValues(vertical = 16.dp),
                                content = CategoryLazyColumnBuilder(
                                    categories,
                                    selectedFilters,
                                    fetchSearchCount,
                                    intermediateSelectedFilters,
                                    1,
                                    coroutineScope,
                                    state
                                )
                            )

                            // The Unit key makes this run once, when the branch enters
                            // composition. Effect objects created on later recompositions are
                            // ignored until the tab is left and opened again.
                            LaunchedEffect(Unit, ScrollToSelectedCategoryEffect(categories, state, selectedFilters))
                        }
                    }

                    //ingredient_folders 에 대한 필터링
                    "ingredient_folders" -> {
                        // This looks up the first selected chip across all searchProductFilters,
                        // not only the tabs, and uses its categories. If no chip is selected or
                        // its categories are null, an empty persistent list is passed.
                        val currentTabState = searchProductFilters.firstOrNull { it.selected }
                        val ingredientSpecialInfo =
                            currentTabState?.categories?.toImmutableList()
                                ?: persistentListOf()

                        // Without ingredientTabState, this tab shows nothing.
                        if (ingredientTabState != null) {
                            // An ingredient chosen earlier is recognised as the first selected
                            // chip with a non-null value, the form IngredientFolderSelectAction
                            // writes.
                            val selectedIngredientFilterChip =
                                selectedFilters.value.firstOrNull { it.value != null }

                            // Selecting an item writes straight into ingredientSelectDialogStatus,
                            // the same state that IngredientFolderSelectAction and
                            // DismissIngredientDialogAction reset to null.
                            IngredientDialogSelector(
                                ingredientTabState = ingredientTabState,
                                ingredientSpecialInfo = ingredientSpecialInfo,
                                selectedIngredientFilterChip = selectedIngredientFilterChip,
                                onMyFavoriteIngredientPageClick = onMyFavoriteIngredientPageClick,
                                onItemSelected = { ingredientSelectDialogStatus.value = it }
                            )
                        }
                    }

                    "brands" -> {
                        // This is the index of the brand group shown, starting at the first. It
                        // lives in this branch's composition, so leaving the tab resets it to 0.
                        val brandPosition = remember {
                            mutableIntStateOf(0)
                        }
                        val categories = selectedFilterFilter.categories
                        if (categories != null) {

                            val context = LocalContext.current

                            // BrandTabClickHandler receives brandPosition, and the loading row
                            // reads its current value as position.
                            bottomSheetLoading(
                                searchProductFilters = categories,
                                position = brandPosition.intValue,
                                onItemClick = BrandTabClickHandler(
                                    context = context,
                                    searchProductFilters = categories,
                                    brandPosition = brandPosition
                                )
                            )

                            // brandPosition must stay inside categories. An empty categories list
                            // throws here on the initial index 0.
                            val brandsCategory = categories[brandPosition.intValue]
                            val brandsList = brandsCategory.categories
                            // A group without sub-categories shows no brand list.
                            if (brandsList != null) {
                                val selectedFiltersList = selectedFilters.value
                                // Remembering the toggle gives setBrandFilters the same instance
                                // across recompositions. The selected list itself is passed fresh
                                // each time.
                                val action = remember(selectedFilters, fetchSearchCount) {
                                    BrandFilterToggle(fetchSearchCount, selectedFilters)
                                }
                                setBrandFilters(brandsList, selectedFiltersList, action)
                            }
                        }
                    }

                    else -> {}
                }
            }

            // 목록 하단 그라데이션
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(
                        Brush.verticalGradient(
                            0f to Color.White.copy(alpha = 0f),
                            0.25f to Color.White.copy(alpha = 0.49f),
                            1f to Color.White
                        )
                    )
                    .align(Alignment.BottomCenter)
            )
        }

        // This is recomputed only when the selected list changes by equality. Only chips with the
        // three tab keys are kept; for example, a brands chip plus a chip with another key shows
        // just the brands chip.
        val currentTabFilters = remember(selectedFilters.value) {
            selectedFilters.value.filter {
                it.key in listOf(
                    "brands",
                    "selectedCategoryCode",
                    "ingredient_folders"
                )
            }
        }
        // The chip row is left out entirely when none of the selected chips belongs to these tabs.
        if (currentTabFilters.isNotEmpty()) {
            val action = remember(selectedFilters, fetchSearchCount) {
                FilterChipRemover(fetchSearchCount, selectedFilters)
            }
            SelectedFiltersRow(
                selectedFilters = currentTabFilters,
                removeSelectedFilters = action
            )
        }

        // Reset and apply both work on the shared selectedFilters. Only apply also receives
        // intermediateSelectedFilters.
        val action = remember(selectedFilters, onResetClick) {
            UniqueFilterReset(onResetClick, selectedFilters)
        }
        val applyAction = remember(selectedFilters, onApplyClick) {
            ApplyFiltersClick(onApplyClick, selectedFilters, intermediateSelectedFilters)
        }
        FilterBottomSheetActions(
            searchCount,
            action,
            applyAction
        )
    }

}
