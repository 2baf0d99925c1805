/*
 * Holds the product tab's filter row and filter sheet, both driven by FilterChip lists from the
 * caller. The row marks a filter selected when any applied chip shares its key, and it reports
 * taps by position. The sheet keeps a local draft of chosen options. The draft restarts from the
 * applied list whenever that list or the sheet's visibility changes. Every draft change made while
 * the sheet is visible goes to onDraftChange so the caller can update searchCount, and onApply
 * receives the draft only from the apply label. The chosen tab is local too, and it resets to
 * selectedTabIndex when that value or the visibility changes.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import filter.FilterChip
import filter.FilterChipType
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel
import kr.co.valrazo.designsystem.component.chip.Chip
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheet
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

/**
 * The product tab's filter row: one chip a filter (its label counts the chosen options); a
 * chip with a chosen option shows selected. A tap hands the chip's place on.
 * The tooltip (shown the first time) names the filters.
 */
@Composable
fun ProductFilterChips(
    filters: List<FilterChip>,
    selectedFilters: List<FilterChip>,
    showTooltip: Boolean,
    onChipClick: (Int) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Selection matches on key only, so any chosen option of a filter highlights its chip.
            // The index passed on is the filter's position in filters.
            filters.forEachIndexed { index, filter ->
                Chip(
                    text = filter.label,
                    selected = selectedFilters.any { it.key == filter.key },
                    modifier = Modifier.testTag("product_filter_$index"),
                    onChipClick = { onChipClick(index) },
                )
            }
        }
        // The tooltip joins every label with a middle dot and is skipped when there are no
        // filters.
        if (showTooltip && filters.isNotEmpty()) {
            Text(
                text = filters.joinToString(" \u00b7 ") { it.label },
                color = Color.White,
                fontSize = 12.sp,
                modifier = Modifier.padding(horizontal = 16.dp).background(Color(0xFF333333)).padding(6.dp),
            )
        }
    }
}

/**
 * The product tab's filter sheet: a tab a filter, the options of the chosen one to tick (a
 * unique chip is an option of its own), the count of products that the draft selection finds,
 * and the reset and apply buttons. The draft starts from the applied selection each time; each
 * draft that the open sheet shows goes to onDraftChange, so its count can be fetched.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductFilterBottomSheet(
    sheetState: BottomSheetState,
    selectedTabIndex: Int,
    selectedFilters: List<FilterChip>,
    productFilters: List<FilterChip>,
    filterTabs: List<String>,
    onApply: (List<FilterChip>) -> Unit,
    searchCount: Int,
    ingredientTabState: SearchProductViewModel.IngredientTabState,
    onClose: () -> Unit,
    onTabClick: (String) -> Unit,
    onIngredientFolderClick: () -> Unit,
    onMyFavoriteIngredientClick: () -> Unit,
    onFilterAndSortLog: (String, Boolean) -> Unit,
    onDraftChange: (List<FilterChip>) -> Unit,
) {
    // Keyed on selectedFilters and isVisible, so closing and reopening the sheet drops unapplied
    // choices and restarts from the applied filters. A new selectedFilters does the same while the
    // sheet is open.
    var draft by remember(selectedFilters, sheetState.isVisible) { mutableStateOf(selectedFilters) }
    // Remembered without keys; the effect on the next line is what brings it back in line with
    // selectedTabIndex.
    var tab by remember { mutableIntStateOf(selectedTabIndex) }
    // Runs on first composition and whenever the requested tab or the visibility changes, so a
    // reopened sheet shows the caller's tab rather than the one last tapped.
    LaunchedEffect(selectedTabIndex, sheetState.isVisible) { tab = selectedTabIndex }
    // Runs on each new draft and on visibility changes but sends nothing while hidden. Opening the
    // sheet sends the starting draft once, so the count can match it before any tap.
    LaunchedEffect(draft, sheetState.isVisible) { if (sheetState.isVisible) onDraftChange(draft) }
    BottomSheet(state = sheetState) {
        Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(16.dp)) {
            filterTabs.forEachIndexed { index, title ->
                Text(
                    text = title,
                    color = if (index == tab) Color(0xFF1A1A1A) else Color(0xFF8C8C8C),
                    fontSize = 15.sp,
                    modifier = Modifier.padding(end = 16.dp).clickable {
                        tab = index
                        onTabClick(title)
                    },
                )
            }
        }
        // The tab index also indexes productFilters, so filterTabs and productFilters must be in
        // the same order. An out-of-range tab draws no options.
        val group = productFilters.getOrNull(tab)
        if (group != null) {
            // A UNIQUE filter is offered as its own single option; any other type offers its
            // children.
            val options = if (group.type == FilterChipType.UNIQUE) listOf(group) else group.children
            // Only the group keyed ingredient_folders gets this extra label. Its tap calls both
            // callbacks, folder first.
            if (group.key == "ingredient_folders") {
                Text(
                    text = "\ub098\uc758 \uad00\uc2ec \uc131\ubd84",
                    modifier = Modifier.padding(horizontal = 16.dp).clickable {
                        onIngredientFolderClick()
                        onMyFavoriteIngredientClick()
                    },
                )
            }
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                options.forEach { option ->
                    val chosen = draft.any { it.key == option.key && it.value == option.value }
                    // A tap on a chosen option removes it. A tap on an unchosen option adds it
                    // with isChecked set. For the selectedCategoryCode key, any other option with
                    // that key is dropped first, so only one category can be chosen; other keys
                    // add to what is already chosen. For example, with category A chosen, tapping
                    // category B leaves only B; with brand X chosen, tapping brand Y keeps both.
                    Chip(
                        text = option.label,
                        selected = chosen,
                        modifier = Modifier.testTag("filter_option_${option.value}"),
                        onChipClick = {
                            draft = if (chosen) draft.filterNot { it.key == option.key && it.value == option.value }
                            else draft.filterNot { it.key == option.key && it.key == "selectedCategoryCode" } + option.copy(isChecked = true)
                        },
                    )
                }
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // filter_reset only empties the draft; the applied filters stay as they are until
            // filter_apply is tapped.
            Text(
                text = "\ucd08\uae30\ud654",
                modifier = Modifier.testTag("filter_reset").clickable { draft = emptyList() }.padding(12.dp),
            )
            // The count is searchCount from the caller, which learns of the draft through
            // onDraftChange; this label does not count the draft itself.
            Text(
                text = "${searchCount}\uac1c \uc0c1\ud488 \ubcf4\uae30",
                color = Color.White,
                modifier = Modifier.weight(1f).testTag("filter_apply").background(Color(0xFF1A1A1A)).clickable {
                    // The order is apply, log with empty arguments, then close. Closing changes
                    // visibility, which restarts the draft from whatever selectedFilters the
                    // caller passes next.
                    onApply(draft)
                    onFilterAndSortLog("", false)
                    onClose()
                }.padding(12.dp),
            )
        }
    }
}
