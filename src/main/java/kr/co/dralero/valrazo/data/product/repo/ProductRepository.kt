package kr.co.dralero.valrazo.data.product.repo

import entity.ProductResponse
import io.reactivex.Single

/** A goods' product-goods pair, whose goods carries its price info; whether a product may be requested. */
interface ProductRepository {
    fun getProduct(goodsId: Int): Single<ProductResponse>

    /** True when no product of that name is registered yet, so it may be requested. */
    suspend fun isRequestable(name: String): Boolean
}
