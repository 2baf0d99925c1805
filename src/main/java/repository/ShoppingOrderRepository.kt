package repository

import hn.GoodsItem
import io.reactivex.Single

/**
 * The sale goods of a category or of a product, in the given sort orders.
 */
interface ShoppingOrderRepository {
    fun getGoods(categoryId: String, useFilter: Boolean, orderList: List<String>, limit: Int): Single<List<GoodsItem>>

    fun sendOrders(productId: Int, orders: List<String>): Single<List<GoodsItem>>

    /** A page of all the shop's goods, or of its own goods, or of those at a limited price. */
    fun fetchGoods(reserves: Boolean, orders: List<String>, offset: Int, onlyValrazo: Boolean = false, onlyPrice: Boolean = false): Single<List<GoodsItem>>

    /** A page of a category's goods, of one attribute when [attributeId] is given. */
    fun fetchCategoryGoods(categoryId: String, attributeId: Int?, reserves: Boolean, orders: List<String>, offset: Int, saleLineId: Int?): Single<List<GoodsItem>>
}
