/*
 * Callback that hides the dialog by writing Hidden into the shared dialog status state.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.runtime.MutableState
import kr.co.valrazo.designsystem.component.dialog.DialogStatus

class DismissDialogAction(
    private val dialogStatus: MutableState<DialogStatus>
) : () -> Unit {
    override fun invoke() {
        dialogStatus.value = DialogStatus.Hidden
    }
}
