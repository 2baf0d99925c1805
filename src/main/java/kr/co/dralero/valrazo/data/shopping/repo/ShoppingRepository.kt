package kr.co.dralero.valrazo.data.shopping.repo

import kotlinx.coroutines.flow.Flow
import order.OrderInfo

/** The user's delivery address for orders, on the commerce server. */
interface ShoppingRepository {
    fun fetchOrderInfo(userId: String): Flow<OrderInfo?>

    /** Saves the address; the result fails when the server does not take it. */
    fun submitOrder(userId: String, orderInfo: OrderInfo): Flow<Result<OrderInfo?>>
}
