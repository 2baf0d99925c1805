/*
 * Handles a filter reset: it refreshes the result count for the chips still selected, then logs an
 * analytics click event for the product filter reset button.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import searchfilter.FilterChip

class FilterResetHandler(private val fragment: TextSearchResultProductFragment) : Function1<List<FilterChip>, Unit> {

    override fun invoke(selectedFilters: List<FilterChip>) {
        fragment.fetchSearchCount(selectedFilters)
        // requireContext throws if the fragment is no longer attached, and by then the count fetch
        // has already run.
        val context = fragment.requireContext()
        AnalyticsLogger.logEvent(
            context,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "product_filter_reset_btn",
                "search_contents_option" to "product"
            )
        )
    }
}
