package kr.co.dralero.valrazo.domain.productdetail.usecase

import entity.ProductResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ProductRepository

/** The product that curated goods sell, read by the goods' id (`product-goods-pair?goods_id=`). */
class GetCuratorSelectionUseCase(private val productRepository: ProductRepository) {
    suspend fun loadProductById(goodsId: Int): ProductResponse =
        withContext(Dispatchers.IO) { productRepository.getPairByGoodsId(goodsId).blockingGet() }
}
