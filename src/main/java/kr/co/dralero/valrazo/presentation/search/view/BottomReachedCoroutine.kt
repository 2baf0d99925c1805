package kr.co.dralero.valrazo.presentation.search.view

import kotlinx.coroutines.CoroutineScope

/**
 * Invokes the callback when the list has reached its bottom.
 */
private class BottomReachedCoroutine(
    private val callback: () -> Unit,
    private val isBottomReached: androidx.compose.runtime.State<Boolean>,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Checks the state once per run; the callback is not repeated unless the coroutine runs
        // again.
        if (isBottomReached(isBottomReached)) {
            callback()
        }
    }
}
