package kr.co.dralero.valrazo.data.product.repo

import entity.ProductResponse
import io.reactivex.Single

/** A goods' product-goods pair, whose goods carries its price info. */
interface ProductRepository {
    fun getProduct(goodsId: Int): Single<ProductResponse>
}
