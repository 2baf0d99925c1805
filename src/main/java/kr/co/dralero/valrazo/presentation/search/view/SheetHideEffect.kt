/*
 * Sets the show flag to false once the bottom sheet reports it is no longer shown; a sheet that is
 * still shown leaves the flag as it is.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.MutableState
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

class SheetHideEffect(private val state: BottomSheetState, private val showSheet: MutableState<Boolean>) {

    suspend operator fun invoke() {
        if (!state.isShown()) {
            showSheet.value = false
        }
    }
}
