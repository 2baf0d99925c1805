/*
 * Looks up a product by goods id only and maps it to a NoticeEntity via GoodsMapper; it returns
 * null when the lookup returns null.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import kr.co.dralero.valrazo.domain.productdetail.usecase.GetProductGoodsPairUseCase
import io.reactivex.rxjava3.core.Maybe

class GetProductGoods(
    private val getProductGoodsPairUseCase: GetProductGoodsPairUseCase
) {
    fun fetchProductGoods(num: Int): Maybe<NoticeEntity>? {
        return getProductGoodsPairUseCase.getProductByAnyId(
            slug = null,
            gid = num,
            pid = null
        )?.map(GoodsMapper::convert)
    }
}
