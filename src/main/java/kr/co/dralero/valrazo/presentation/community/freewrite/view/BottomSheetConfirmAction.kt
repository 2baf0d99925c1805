/*
 * Confirms the free-write bottom sheet as a plain no-argument callback, sending the Confirm action
 * before anything else.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.runtime.MutableState
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewIntent

class BottomSheetConfirmAction(
    private val dispatchViewIntent: (FreeWriteViewIntent.Action) -> Unit,
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        dispatchViewIntent(
            FreeWriteViewIntent.Action.Confirm,
        )

        // The sheet is hidden only after the action has been dispatched, within the same call.
        showBottomSheet.value = false
    }
}
