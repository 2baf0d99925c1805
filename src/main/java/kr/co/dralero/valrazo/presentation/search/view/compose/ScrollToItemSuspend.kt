/*
 * Suspending action that jumps the given list straight to its first item, without animation, and
 * resumes once the new position is applied.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

private class ScrollToItemSuspend(private val lazyListState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        return lazyListState.scrollToItem(index = 0)
    }
}
