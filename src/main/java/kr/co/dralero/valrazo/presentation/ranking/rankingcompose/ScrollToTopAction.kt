/*
 * Scroll action that jumps the list back to its first item, without animation, when invoked.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToTopAction(
    private val coroutineScope: CoroutineScope,
    private val scrollState: LazyListState
) : () -> Unit {
    override fun invoke() {
        // scrollToItem suspends, so each call starts a new coroutine in the given scope.
        coroutineScope.launch {
            scrollState.scrollToItem(0)
        }
    }
}
