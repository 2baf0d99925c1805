/*
 * Records the tapped tab index, then sends a log code for that tab's filter key.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.runtime.MutableIntState
import searchfilter.FilterChip

//탭클릭 핸들러
internal class TabClickLogHandler(
    private val triggerFilters: List<FilterChip>,
    private val currentTabIndex: MutableIntState,
    private val sendTabClickedLog: (String) -> Unit,
) {
    operator fun invoke(index: Int) {
        currentTabIndex.intValue = index
        triggerFilters.getOrNull(currentTabIndex.intValue)?.key?.let {
            // For an unknown key, the return leaves invoke without logging, but the tab index has
            // already been updated.
            sendTabClickedLog(when (it) {
                "brands" -> "BRAND"
                "selectedCategoryCode" -> "CATEG"
                "ingredient_folders" -> "INGRD"
                else -> return
            })
        }
    }
}
