/*
 * Callback object that calls hide on its held BottomSheetState each time it is invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

private class SheetHideAction(
    private val sheetState: BottomSheetState
) : () -> Unit {
    override fun invoke() {
        sheetState.hide()
    }
}
