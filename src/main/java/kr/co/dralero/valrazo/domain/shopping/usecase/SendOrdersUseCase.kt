/*
 * Forwards orders for a product to the repository, sending only each item's value, in list order.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import model.OrderItem
import repository.ShoppingOrderRepository

class SendOrdersUseCase(private val shoppingRepository: ShoppingOrderRepository) {
    fun sendOrders(productId: Int, orders: List<OrderItem>) = shoppingRepository.sendOrders(productId, orders.map { it.value })
}
