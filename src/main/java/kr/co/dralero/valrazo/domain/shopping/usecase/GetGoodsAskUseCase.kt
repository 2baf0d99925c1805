package kr.co.dralero.valrazo.domain.shopping.usecase

import kr.co.dralero.valrazo.common.extension.toIdText
import kr.co.dralero.valrazo.data.product.repo.ProductRepository
import io.reactivex.Single
import rx.applyDefaultSchedulers

class GetGoodsAskUseCase(private val productRepository: ProductRepository) {

    fun getProductDetail(goodsId: Int): Single<GoodsAskEntity> {
        return productRepository.getProduct(goodsId).applyDefaultSchedulers().map {
            val id = it.goods?.id ?: 0
            // The ask list, notify and return guide queries carry the requested goodsId, so 42
            // gives "no=42"; the partner query is empty without a price id. A missing goods
            // detail gives id 0.
            GoodsAskEntity(
                goodsAskCnt = id.toIdText(),
                askListQuery = "no=$goodsId",
                goodsNotifyQuery = "no=$goodsId",
                goodReturnGuide = "no=$goodsId",
                partnerQuery = it.goods?.priceInfo?.id?.let { "no=$it" }.orEmpty()
            )
        }
    }

}
