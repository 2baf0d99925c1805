/*
 * Sets the selected sub-tab index, then logs an analytics click event whose sort option depends on
 * that tab's label.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.core.os.bundleOf
import fn.FilterChip
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

internal class SubTabClickLogger(
    private val context: Context,
    private val subTabList: List<FilterChip>,
    private val selectedSubTabIndexState: MutableIntState
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // The index must lie within subTabList; otherwise the label lookup below throws after this
        // state is already set.
        selectedSubTabIndexState.intValue = index

        AnalyticsLogger.logEvent(
            context, LogEvent.LogEventName.UI_CLICK, bundleOf(
                "ui_name" to "product_filter_sort_btn_brand",
                "search_contents_option" to "product",
                "sort_option" to when (subTabList[index].label) {
                    "제품많은순" -> "product_count_desc"
                    else -> "brand_name_asc"
                }
            )
        )
    }
}
