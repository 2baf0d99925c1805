/*
 * Handles any Throwable by showing the error snackbar on the stored coroutine scope; the
 * throwable's type and message play no part.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import kotlinx.coroutines.CoroutineScope
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState

class ShowErrorSnackBarHandler(
    private val errorSnackBarState: SnackBarState,
    private val coroutineScope: CoroutineScope
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        errorSnackBarState.show(coroutineScope)
    }
}
