/*
 * A suspending action that jumps the list to its first item without animation.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToTopEffect(
    private val listState: LazyListState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        listState.scrollToItem(index = 0)
    }
}
