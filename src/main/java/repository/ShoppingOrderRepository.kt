package repository

import hn.GoodsItem
import io.reactivex.Single

/**
 * The sale goods of a category or of a product, in the given sort orders.
 */
interface ShoppingOrderRepository {
    fun getGoods(categoryId: String, useFilter: Boolean, orderList: List<String>, limit: Int): Single<List<GoodsItem>>

    fun sendOrders(productId: Int, orders: List<String>): Single<List<GoodsItem>>
}
