/*
 * Keeps the permissions snack bar in step with the current TimestampBase state: Visible shows it
 * in the given coroutine scope and Hidden dismisses it.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.TimestampBase
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState

class SnackBarVisibilityCollector(
    private val permissionsSnackBarState: SnackBarState,
    private val coroutineScope: CoroutineScope,
    private val snackBarVisibilityDelegate: State<TimestampBase>,
) {
    suspend fun invoke() {
        val visibility = BottomMyPageFragment.getHeaderStateValue(snackBarVisibilityDelegate)
        // A value that is neither Visible nor Hidden leaves the snack bar as it is.
        if (visibility is TimestampBase.Visible) {
            permissionsSnackBarState.show(coroutineScope)
        } else if (visibility is TimestampBase.Hidden) {
            permissionsSnackBarState.dismiss()
        }
    }
}
