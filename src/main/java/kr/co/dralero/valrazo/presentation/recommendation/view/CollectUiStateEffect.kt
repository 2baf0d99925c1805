/*
 * Starts or stops the spinner from isLoading, then shows or dismisses the snackbar from the error
 * fields, both on the given scope.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState

// Syncs the loading spinner and the error snackbar with the current UI state.
suspend fun CollectUiStateEffect(
    loadingState: LoadingSpinnerState,
    coroutineScope: CoroutineScope,
    errorSnackBarState: SnackBarState,
    uiState: State<UiState>
) {
    if (uiState.value.isLoading) {
        loadingState.start(coroutineScope)
    } else {
        loadingState.stop()
    }

    // A set hasError with an empty errors list still dismisses the snackbar.
    if (uiState.value.hasError && uiState.value.errors.isNotEmpty()) {
        errorSnackBarState.show(coroutineScope)
    } else {
        errorSnackBarState.dismiss()
    }
}
