/*
 * Hides the given bottom sheet each time this no-argument callback is invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

class SheetHideLambda(
    private val sheetState: BottomSheetState,
) : () -> Unit {
    override fun invoke() {
        sheetState.hide()
    }
}
