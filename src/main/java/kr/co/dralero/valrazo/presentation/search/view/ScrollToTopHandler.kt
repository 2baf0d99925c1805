/*
 * Starts a coroutine in the given scope to jump the list to its first item, so the plain callback
 * returns without waiting for the scroll.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToTopHandler(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            ScrollToTopEffect(listState).invoke()
        }
    }
}
