/*
 * Dismisses the free-write bottom sheet as a plain no-argument callback, sending the Dismiss
 * action before anything else.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.runtime.MutableState
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewIntent

class BottomSheetDismissAction(
    private val dispatchViewIntent: (FreeWriteViewIntent.Action) -> Unit,
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        dispatchViewIntent(
            FreeWriteViewIntent.Action.Dismiss,
        )

        // Setting the flag to false after dispatching hides the sheet, in the same order as the
        // confirm action.
        showBottomSheet.value = false
    }
}
