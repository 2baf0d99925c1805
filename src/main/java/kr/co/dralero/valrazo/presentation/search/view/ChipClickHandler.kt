/*
 * Handles a filter chip tap by its type: a non-UNIQUE chip picks its tab among the TRIGGER chips,
 * flips the sheet and logs a UI_CLICK event, while a UNIQUE chip is toggled in the selected list,
 * after which paging resets and products reload.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.q1_2
import androidx.compose.runtime.w3_2
import bg.s_2
import filter.FilterChip
import filter.FilterChipType
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import v1.d_2

internal class ChipClickHandler(
        private val fragment: TextSearchResultProductFragment,
        private val filters: List<FilterChip>,
        private val selectedFilters: w3_2<List<FilterChip>>,
        private val selectedTabIndex: n1_2,
        private val showSheet: q1_2<Boolean>
    ) : (FilterChip) -> Unit {
        override fun invoke(chip: FilterChip) {
            if (chip.type != FilterChipType.UNIQUE) {
                val triggers = filters.filter { it.type == FilterChipType.TRIGGER }
                // Position is counted among TRIGGER chips only, matched by key: with filters
                // [TRIGGER category, UNIQUE x, TRIGGER brands], tapping brands gives 1, and a key
                // absent from the triggers gives -1, which is passed on unchanged.
                val index = triggers.indexOfFirst { it.key == chip.key }
                TextSearchResultProductFragment.setSelectedTabIndex(selectedTabIndex, index)
                // The visibility is toggled rather than set, so tapping a trigger chip while the
                // sheet is showing hides it.
                TextSearchResultProductFragment.setShowSheet(showSheet, !TextSearchResultProductFragment.isShowSheet(showSheet))

                val context: Context = fragment.requireContext()
                val bundle = d_2.b(s_2.a("search_contents_option", "product"))
                // Only these three keys get a ui_name, so any other key logs the event with just
                // search_contents_option.
                val uiName: String? = when (chip.key) {
                    "selectedCategoryCode" -> "product_filter_btn_category"
                    "ingredient_folders" -> "product_filter_btn_ingredient"
                    "brands" -> "product_filter_btn_brand"
                    else -> null
                }
                if (uiName != null) {
                    bundle.putString("ui_name", uiName)
                }
                AnalyticsLogger.logEvent(context, LogEvent.LogEventName.UI_CLICK, bundle)
            } else {
                if (selectedFilters.value.contains(chip)) {
                    // Removal keeps only elements not equal to chip, so any duplicates of it are
                    // dropped as well.
                    TextSearchResultProductFragment.getSearchViewModelOf(fragment).updateFilters(selectedFilters.value.filter { it != chip })
                } else {
                    TextSearchResultProductFragment.getSearchViewModelOf(fragment).updateFilters(selectedFilters.value + chip)
                }
                // Paging restarts at 0 before loadProducts runs, which receives the fragment's
                // current orderId.
                TextSearchResultProductFragment.setPageIndex(fragment, 0)
                TextSearchResultProductFragment.loadProducts(fragment, fragment.orderId, false)
            }
        }
    }
