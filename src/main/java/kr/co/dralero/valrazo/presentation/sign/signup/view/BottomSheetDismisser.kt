/*
 * Wraps a BottomSheetState in a no-argument function, so calling the dismisser simply hides that
 * sheet through hide().
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

private interface BottomSheetDismisser : () -> Unit

private class BottomSheetDismisserImpl(
    private val bottomSheetState: BottomSheetState,
) : BottomSheetDismisser {
    override fun invoke() {
        bottomSheetState.hide()
    }
}
