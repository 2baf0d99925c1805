/*
 * Opens the bottom sheet by setting the shared visibility flag to true; unlike confirm and
 * dismiss, it dispatches no intent.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.runtime.MutableState

class BottomSheetShowAction(
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        showBottomSheet.value = true
    }
}
