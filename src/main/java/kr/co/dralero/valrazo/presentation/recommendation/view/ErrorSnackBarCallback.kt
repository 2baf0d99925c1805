/*
 * A (Throwable) -> Unit handler that shows the error snackbar on the held scope for any throwable,
 * ignoring its contents.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import kotlinx.coroutines.CoroutineScope
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState

class ErrorSnackBarCallback(
    private val errorSnackBarState: SnackBarState,
    private val coroutineScope: CoroutineScope
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        errorSnackBarState.show(coroutineScope)
    }
}
