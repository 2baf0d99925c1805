/*
 * Opens the bottom sheet only while the show flag is true; a false flag leaves the sheet as it is.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.MutableState
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

class SheetShowEffect(private val state: BottomSheetState, private val showSheet: MutableState<Boolean>) {

    suspend operator fun invoke() {
        if (showSheet.value) {
            state.show()
        }
    }
}
