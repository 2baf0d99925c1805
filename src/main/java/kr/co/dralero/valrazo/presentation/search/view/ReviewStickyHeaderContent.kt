/*
 * Draws the sticky filter bar above the review results by handing the fragment's renderFilterBar
 * the filter lists and two click handlers. A unique-filter click is forwarded and then scrolls the
 * list to its first item. A trigger-filter click logs a UI click event carrying the fragment's UI
 * name for that filter and its search term. It then stores the filter's position in triggerFilters
 * as the current sheet tab and shows the filter sheet.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.core.os.bundleOf
import shadowstyle.ShadowPosition
import searchmodel.SearchFilterGroup.SearchFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.valrazo.designsystem.foundation.shadow.shadow
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import androidx.compose.ui.Modifier

class ReviewStickyHeaderContent(
    private val fragment: TextSearchResultReviewFragment,
    private val filters: List<SearchFilter>,
    private val selectedFilters: List<SearchFilter>,
    private val onClickUniqueFilter: (SearchFilter) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val triggerFilters: List<SearchFilter>,
    private val filterSheetState: BottomSheetState,
    private val triggerFilterTabIndex: MutableIntState,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        scope.run {
            // If a clicked trigger filter is not in triggerFilters, indexOf gives -1, and that
            // value is still written to triggerFilterTabIndex before the sheet is shown.
            fragment.renderFilterBar(
                filters = filters,
                selectedFilters = selectedFilters,
                onClickUniqueFilter = { filter ->
                    onClickUniqueFilter(filter)
                    coroutineScope.launch {
                        // The scroll runs in a launched coroutine after onClickUniqueFilter has
                        // been called.
                        listState.scrollToItem(0)
                    }
                },
                onClickTriggerFilter = { filter ->
                    fragment.requireContext().logEvent(
                        eventName = LogEventName.UI_CLICK,
                        bundleOf(
                            "ui_name" to fragment.getUiName(filter),
                            "search_term" to fragment.searchTerm,
                        ),
                    )

                    triggerFilterTabIndex.intValue = triggerFilters.indexOf(filter)
                    filterSheetState.show()
                },
                modifier = if (listState.canScrollBackward) {
                    // The bottom shadow appears only when the list can scroll backward, meaning it
                    // has moved away from its very first position; at the top the bar gets a plain
                    // Modifier and stays flat.
                    Modifier.shadow(ShadowPosition.BOTTOM)
                } else {
                    Modifier
                },
            )
        }
    }
}
