/*
 * Mirrors a Compose loading flag onto the home screen's spinner and its pull-to-refresh indicator
 * each time it is invoked.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState

class LoadingStateCollector(
    private val loadingState: LoadingSpinnerState,
    private val coroutineScope: CoroutineScope,
    private val fragment: HomeFragment,
    private val loading: State<Boolean>,
) {
    // The spinner runs in the captured coroutineScope, not in the scope passed here.
    suspend operator fun invoke(scope: CoroutineScope) {
        if (loading.value) {
            loadingState.show(coroutineScope)
        } else {
            // Clears the pull-to-refresh animation only when loading ends, so it stops together
            // with the spinner. It is left untouched when loading starts.
            HomeFragment.getBindingOf(fragment).swipeRefresh.isRefreshing = false
            loadingState.hide()
        }
    }
}
