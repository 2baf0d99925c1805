package kr.co.dralero.valrazo.presentation.search.view

import fn.ReviewOrder

/**
 * Click action that selects the given order.
 */
private class OrderSelectClick(
    private val onSelectOrder: (ReviewOrder) -> Unit,
    private val order: ReviewOrder,
) : () -> Unit {
    /**
     * Reports the order captured at construction, not any later selection.
     */
    override fun invoke() {
        onSelectOrder(order)
    }
}
