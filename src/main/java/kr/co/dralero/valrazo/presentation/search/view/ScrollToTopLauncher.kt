/*
 * Starts a scroll back to the top without blocking the caller: each call launches a coroutine in
 * the given scope, which ends with that scope if it is cancelled.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToTopLauncher(
    private val coroutineScope: CoroutineScope,
    private val scrollState: ScrollState,
) : () -> Unit {
    override fun invoke() {
        launchScrollToTop()
    }

    fun launchScrollToTop() {
        coroutineScope.launch {
            scrollToTopSuspendAction(scrollState)
        }
    }
}
