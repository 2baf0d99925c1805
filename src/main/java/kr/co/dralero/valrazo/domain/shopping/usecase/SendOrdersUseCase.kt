package kr.co.dralero.valrazo.domain.shopping.usecase

import order.OrderItem
import shopping.ShoppingOrderRepository

class SendOrdersUseCase(private val shoppingRepository: ShoppingOrderRepository) {
    /**
     * Only each item's value is sent, in the same order as orders.
     */
    fun sendOrders(id: Int, orders: List<OrderItem>) = shoppingRepository.sendOrders(id, orders.map { it.value })
}
