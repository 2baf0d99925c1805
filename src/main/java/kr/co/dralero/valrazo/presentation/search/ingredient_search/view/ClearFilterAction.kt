package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlin.Unit
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

internal class ClearFilterAction(
    private val sendCategoryFilterClick: () -> Unit,
    private val onChipClick: (Int) -> Unit,
    private val bottomSheetState: BottomSheetState,
) : () -> Unit {

    /**
     * Order: report the click, reset the chip index to 0, then show the sheet.
     */
    override fun invoke() {
        sendCategoryFilterClick()
        onChipClick(0)
        bottomSheetState.show()
    }
}
