package kn

import io.reactivex.Single
import lj.ProductInfo

/**
 * The goods sold at a special price, for one product or for the shop.
 */
interface CommerceRepository {
    fun getCommerce(num: Int?): Single<List<ProductInfo>>
}
