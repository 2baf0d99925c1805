package kr.co.dralero.valrazo.domain.productdetail.usecase

import entity.ProductDetailResult
import entity.SampleCategory
import io.reactivex.rxjava3.core.Single

/**
 * The sample category of a product detail's goods: the category of its sample goods, if any
 * (an empty category otherwise), handed on with the detail.
 */
class GetSampleCategoryUseCase {
    operator fun invoke(detail: ProductDetailResult): Single<Pair<ProductDetailResult, SampleCategory>> {
        val category = detail.goods?.sampleGoods?.category
        return Single.just(detail to (category?.let { SampleCategory(it.id, it.name ?: it.code, null, it.count) } ?: SampleCategory()))
    }
}
