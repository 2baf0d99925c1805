/*
 * Shows a search filter bottom sheet that edits a local draft of selected chips, plus a helper
 * that lays out brand chips. FilterBottomSheet copies selectedProductFilters into the draft and
 * passes it, with the caller's callbacks, to FilterBottomSheetContent inside BottomSheetTemplate.
 * When the content reports an ingredient chip, FilterIngredientDialog opens, and confirming it
 * adds or removes that chip's components in the draft. Hiding the sheet resets the draft to the
 * caller's list. BrandChipOrChipGroup picks a grouped lazy list or a flat scrolling row from the
 * shape of the brand data.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import filter.FilterChip
import kr.co.dralero.valrazo.presentation.search.view.BrandFlowRow
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetTemplate

@Composable
fun FilterBottomSheet(
    state: BottomSheetState,
    selectedTabIndex: Int,
    selectedProductFilters: List<FilterChip>,
    searchProductFilters: List<FilterChip>,
    selectedProductCategories: List<FilterChip>,
    fetchSearchProductCount: (Map<String, List<String>>) -> Unit,
    searchCount: Int,
    // 성분검색에 필요한 데이터
    ingredientTabState: SearchProductViewModel.IngredientTabState? = null,
    onApplyClick: (newSelectedFilters: List<FilterChip>, ingredientComponentsFilters: List<FilterChip>) -> Unit,
    onResetClick: (newSelectedFilters: List<FilterChip>) -> Unit,
    sendTabClickedLog: (tabTitle: String) -> Unit,
    fetchSearchCount: (selectedFilters: List<FilterChip>) -> Unit,
    onMyFavoriteIngredientPageClick: () -> Unit,
) {
    // Keyed on selectedProductFilters, so a new list from the caller replaces any unapplied draft.
    var selectedFilters by remember(selectedProductFilters) {
        mutableStateOf(selectedProductFilters)
    }
    // Holds the chip whose ingredient dialog is open; null means no dialog is shown.
    var ingredientSelectDialogStatus by remember { mutableStateOf<FilterChip?>(null) }

    // Runs on each visibility change; on close, the draft goes back to the caller's selection, so
    // the next opening starts from it.
    LaunchedEffect (state.isVisible) {
        if (!state.isVisible) {
            selectedFilters = selectedProductFilters
        }
    }

    // Supplies maxHeight, the height this box may take, as the sheet's height limit.
    BoxWithConstraints {
        BottomSheetTemplate(
            state = state,
            maxHeight = maxHeight
        ) {
            FilterBottomSheetContent(
                fetchSearchProductCount = fetchSearchProductCount,
                selectedFilters = selectedFilters,
                searchProductFilters = searchProductFilters,
                fetchSearchCount = fetchSearchCount,
                searchCount = searchCount,
                onResetClick = onResetClick,
                onApplyClick = onApplyClick,
                selectedTabIndex = selectedTabIndex,
                sendTabClickedLog = sendTabClickedLog,
                selectedProductCategories = selectedProductCategories,
                ingredientTabState = ingredientTabState,
                onMyFavoriteIngredientPageClick = onMyFavoriteIngredientPageClick,
                setIngredientSelectDialogStatus = {
                    ingredientSelectDialogStatus = it
                }
            )
        }

        ingredientSelectDialogStatus?.let {
            val isSelected = it.isSelected
            // For a selected chip, every draft entry equal to one of its components is removed;
            // otherwise the components are appended. Both paths close the dialog. For example,
            // draft [A, B, C] with components [B, C] and isSelected true becomes [A].
            FilterIngredientDialog(
                isSelected = isSelected,
                dismiss = {
                    ingredientSelectDialogStatus = null
                },
                onClick = {
                    val components = it.components

                    if (it.isSelected) selectedFilters = selectedFilters - components
                    else selectedFilters = selectedFilters + components
                    ingredientSelectDialogStatus = null
                }
            )
        }
    }
}

@Composable
fun ColumnScope.BrandChipOrChipGroup(
    brands: List<FilterChip>,
    selectedFilters: List<FilterChip>,
    onChipClick: (FilterChip) -> Unit
) {
    // Only the first brand is checked, and the answer applies to the whole list. An empty list
    // gives false and uses the flat row.
    val isCategoryBrand = brands.firstOrNull()?.children?.isNotEmpty() == true
    if (isCategoryBrand) {
        // weight(1f) makes the list fill the column's leftover height, so it scrolls inside the
        // sheet.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            items(brands) { brand ->
                ChipGroupByCategory(
                    brand, selectedFilters, {
                        onChipClick(it)
                    }
                )
            }
            item {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    } else {
        // Padding placed after verticalScroll sits inside the scrolled content, so the top and
        // bottom gaps scroll with the chips. The horizontal padding stays fixed. Each clicked chip
        // is copied with type "brands" before it is reported.
        BrandFlowRow(
            brands,
            selectedFilters,
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
                .padding(top = 16.dp, bottom = 24.dp)
        ) { filter ->
            onChipClick(filter.copy(type = "brands"))
        }
    }
}
