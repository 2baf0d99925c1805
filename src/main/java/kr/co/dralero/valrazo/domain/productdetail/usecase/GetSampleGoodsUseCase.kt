/*
 * Pairs a product detail with sample goods chosen by the product's lowest best-seller category.
 * buildDetailWithSamples picks that category, then either looks up sample goods through the
 * repository or builds a SampleGoods locally. It zips the result with the detail through a private
 * function object. getSampleGoods builds a SampleGoods locally whenever the code is null or blank,
 * or when the repository returns null.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import entity.BestSellerCategory
import entity.ProductDetailResult
import entity.SampleGoods
import io.reactivex.rxjava3.core.Single
import samplegoods.SampleGoodsRepository
import util.PairFactory

class GetSampleGoodsUseCase(private val sampleGoodsRepository: SampleGoodsRepository) {

    private object CombineDetailWithSample : (ProductDetailResult, SampleGoods) -> Pair<ProductDetailResult, SampleGoods> {
        fun combineDetailWithSample(p: ProductDetailResult, c: SampleGoods): Pair<ProductDetailResult, SampleGoods> {
            return PairFactory.of(p, c)
        }

        override fun invoke(p1: ProductDetailResult, p2: SampleGoods): Pair<ProductDetailResult, SampleGoods> {
            return combineDetailWithSample(p1, p2)
        }
    }


    /**
     * With no best-seller categories the lowest category is null. For example, codes "12:3" and
     * "2" compare as 123000000 and 200000000, and an unparseable code counts as 0.
     */
    fun buildDetailWithSamples(detailEntity: ProductDetailResult): Single<kotlin.Pair<ProductDetailResult, SampleGoods>> {
        val detailSingle = Single.just(detailEntity)

        // Category with the lowest code once ':' is removed and the rest is padded with '0' to 9 digits
        val lowestCategory = detailEntity.product.bestSellerCategories.minByOrNull { it.code.replace(":", "").padEnd(9, '0').toIntOrNull() ?: 0 }
        // The repository is queried only when goods or its sampleGoods is null. Any non-null
        // sampleGoods skips the lookup and wraps the category alone.
        val sampleGoodsSingle = when (detailEntity.goods?.sampleGoods) {
            null -> getSampleGoods(lowestCategory)
            else -> {
                Single.just(SampleGoods(lowestCategory))
            }
        }

        val combiner = CombineDetailWithSample
        return Single.zip(detailSingle, sampleGoodsSingle, combiner)
    }



    fun getSampleGoods(match: BestSellerCategory?): Single<SampleGoods> {
        val category = match?.code

        val takeIf = category?.takeIf { it.isNotBlank() }
        return takeIf?.let {
            sampleGoodsRepository.findSampleGoods(it) ?:
            Single.just(SampleGoods(match))
        }
                ?: Single.just(
                        SampleGoods(match)
                )

    }

}
