package kr.co.dralero.valrazo.domain.productdetail.usecase

import goods.BeautyEditorGoods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ProductRepository

/** The curator who picked curated goods, with the curator's goods, read by the goods' id (`curators/goods-selection?goods_id=`). */
class GetCuratorSelectionUseCase(private val productRepository: ProductRepository) {
    suspend fun loadProductById(goodsId: Int): BeautyEditorGoods =
        withContext(Dispatchers.IO) { productRepository.getCuratorSelection(goodsId) }
}
