/*
 * List version of the end-of-scroll check: a derived flag compares the last visible index with the
 * total item count, and OnBottomReachedEffect fires the callback when that flag turns true.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

// Invokes the callback once the last item of the list becomes visible.
@Composable
internal fun LazyListState.OnBottomReached(callback: () -> Unit) {
    val isBottomReached = remember { derivedStateOf { isBottomReached() } }
    OnBottomReachedEffect(isBottomReached, callback)
}

private fun LazyListState.isBottomReached(): Boolean {
    // An empty list returns false; with 10 items, a last visible index of 9 gives true.
    val lastVisibleItem = this.layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    val totalItems = this.layoutInfo.totalItemsCount
    return lastVisibleItem.index == totalItems - 1
}
