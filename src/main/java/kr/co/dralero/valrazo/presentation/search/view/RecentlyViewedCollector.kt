/*
 * Turns recently viewed events into navigation and tracking. An added or removed item opens
 * product detail through different fragment methods and is then tracked. A cleared event opens the
 * recently viewed list.
 */
package kr.co.dralero.valrazo.presentation.search.view

import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.recentlyviewed.RecentlyViewedViewModel

class RecentlyViewedCollector(private val fragment: TextSearchResultProductFragment) : FlowCollector<RecentlyViewedViewModel.Event?> {

    override suspend fun emit(value: RecentlyViewedViewModel.Event?) {
        // Null and any other event type reach the empty else branch and do nothing.
        when (value) {
            is RecentlyViewedViewModel.Event.Added -> {
                // The context is read again for each call, so if the fragment detaches in between,
                // the later call is skipped while the earlier one has already run.
                fragment.context?.let { context ->
                    fragment.openProductDetail(context, value.productId)
                }
                fragment.context?.let { context ->
                    fragment.trackRecentlyViewed(context, value.trackingParams)
                }
            }
            is RecentlyViewedViewModel.Event.Removed -> {
                fragment.context?.let { context ->
                    fragment.openProductDetailFromRecent(context, value.productId)
                }
                fragment.context?.let { context ->
                    fragment.trackRecentlyViewed(context, value.trackingParams)
                }
            }
            is RecentlyViewedViewModel.Event.Cleared -> fragment.context?.let { context ->
                fragment.openRecentlyViewedList(context, value.trackingParams)
            }
            else -> {}
        }
    }
}
