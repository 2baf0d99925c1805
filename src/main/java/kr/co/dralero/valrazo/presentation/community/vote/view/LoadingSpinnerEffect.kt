/*
 * Shows or hides the spinner to match the loading flag; showing runs in the receiving coroutine
 * scope, passed as this.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import kotlinx.coroutines.CoroutineScope
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState

suspend fun CoroutineScope.LoadingSpinnerEffect(
    loading: Boolean, loadingSpinnerState: LoadingSpinnerState
) {
    if (loading) {
        loadingSpinnerState.show(this)
    } else {
        loadingSpinnerState.hide()
    }
}
