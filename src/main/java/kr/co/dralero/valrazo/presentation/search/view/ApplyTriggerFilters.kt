/*
 * Applies chosen trigger filters: it passes them to onApplyTriggerFilters, hides the filter sheet,
 * then scrolls the result list back to its first item.
 */
package kr.co.dralero.valrazo.presentation.search.view

import searchmodel.SearchFilterGroup.SearchFilter
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

class ApplyTriggerFilters(
    private val onApplyTriggerFilters: (List<SearchFilter>) -> Unit,
    private val filterSheetState: BottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) : (List<SearchFilter>) -> Unit {
    override fun invoke(filters: List<SearchFilter>) {
        onApplyTriggerFilters(filters)
        filterSheetState.hide()
        // scrollToItem suspends, so it runs in a coroutine launched on the given scope rather than
        // directly inside invoke.
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
    }
}
