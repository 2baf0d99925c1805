/*
 * Ignores the emitted search order itself and, on each emission, sends a refresh intent to the
 * recently viewed view model.
 */
package kr.co.dralero.valrazo.presentation.search.view

import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.recentlyviewed.RecentlyViewedViewModel
import searchorder.SearchOrder

class RefreshEventCollector(private val fragment: TextSearchResultProductFragment) : FlowCollector<SearchOrder> {

    override suspend fun emit(value: SearchOrder) {
        fragment.recentlyViewedViewModel.sendEvent(RecentlyViewedViewModel.Intent.Refresh)
    }
}
