package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.lazy.LazyListState

/**
 * Calculates whether the last item in the list is visible.
 */
private class IsLastItemVisible(
    private val listState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Nothing visible, including an empty list, reports false.
        val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            ?: return false
        // With totalItemsCount 20, the last visible index must be 19.
        return lastVisible.index == listState.layoutInfo.totalItemsCount - 1
    }
}
