package kr.co.dralero.valrazo.domain.shopping.usecase

import kr.co.dralero.valrazo.common.extension.toIdText
import kr.co.dralero.valrazo.data.product.repo.ProductRepository
import mf.p_2
import rx.applyDefaultSchedulers

class GetProductDetailUseCase2(private val productRepository: ProductRepository) {

    fun getProductDetail(goodsId: Int): p_2<GoodsAsk> {
        return productRepository.getProduct(goodsId).applyDefaultSchedulers().s {
            val id = it.goodsDetail?.id ?: 0
            // The three brandUs fields carry the requested goodsId, so 42 gives "no=42"; the
            // number field is empty without a price id. A missing goods detail gives id 0.
            GoodsAsk(
                id = id.toIdText(),
                brandUsEntry = "no=$goodsId",
                brandUsTag = "no=$goodsId",
                brandUsUtmCompaign = "no=$goodsId",
                brandUsUtmNumber = it.goodsDetail?.priceInfo?.id?.let { "no=$it" }.orEmpty()
            )
        }
    }

}
