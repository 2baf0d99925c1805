/*
 * On every emission, whatever the list holds and even when it is null, asks the recently viewed
 * view model to refresh.
 */
package kr.co.dralero.valrazo.presentation.search.view

import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.recentlyviewed.RecentlyViewedViewModel

class ListRefreshCollector(private val fragment: TextSearchResultProductFragment) : FlowCollector<List<Any>?> {

    override suspend fun emit(value: List<Any>?) {
        fragment.recentlyViewedViewModel.sendEvent(RecentlyViewedViewModel.Intent.Refresh)
    }
}
