/*
 * Forwards the chosen review order to onSelectOrder and then hides the order bottom sheet, in that
 * order.
 */
package kr.co.dralero.valrazo.presentation.search.view

import searchmodel.ReviewOrder
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

class OrderSelectionHandler(
    private val onSelectOrder: (ReviewOrder) -> Unit,
    private val orderSheetState: BottomSheetState,
) : (ReviewOrder) -> Unit {
    override fun invoke(order: ReviewOrder) {
        onSelectOrder(order)
        orderSheetState.hide()
    }
}
