/*
 * Handles the sort button by logging a UI_CLICK event with ui_name sort_btn and then showing the
 * sort options.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import bg.s_2
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import v1.d_2

class SortButtonClickAction(
    private val fragment: TextSearchResultProductFragment
) : () -> Unit {
    override fun invoke() {
        val self = fragment
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run only while it is attached.
        val context: Context = self.requireContext()
        AnalyticsLogger.logEvent(context, LogEvent.LogEventName.UI_CLICK, d_2.b(s_2.a("ui_name", "sort_btn")))
        TextSearchResultProductFragment.showSortOptions(self)
    }
}
