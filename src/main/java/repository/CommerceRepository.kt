package repository

import entity.GoodsProduct
import io.reactivex.rxjava3.core.Single

/**
 * The shop: goods products and whether commerce is shown.
 */
interface CommerceRepository {
    fun getGoodsProducts(productId: Int, userId: Int): Single<List<GoodsProduct>>

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)
}
