/*
 * Builds a ProductDetailResult from a product/goods pair and offers it as either a Single or a
 * Maybe. Both entry points ask GetProductGoodsPairUseCase for the pair. That use case returns null
 * when no identifier is given, and the null falls through to InValidParameterException. When the
 * goods have products, their summaries come from GetGoodsProductsUseCase; otherwise the product
 * itself becomes the only summary. The finished stream is wrapped by the matching rxutil helper.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import entity.Ingredients
import entity.ProductDetailResult
import entity.ProductResponse
import entity.ProductSummary
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import rxutil.ResponseMaybes
import rxutil.ResponseSingles

class GetProductDetailUseCase(
    private val getProductGoodsPairUseCase: GetProductGoodsPairUseCase,
    private val getGoodsProductsUseCase: GetGoodsProductsUseCase
) {

    class InValidParameterException : Exception()
    class PairNotFoundException(private val throwable: Throwable? = null) : Exception()

    /**
     * The arguments are reordered to slug, goodsId, pidType to match the callee, which checks
     * pidType before slug and goodsId.
     */
    fun getProductDetailPair(
        slug: String?,
        pidType : Int?,
        goodsId : Int?
    ) : Single<ProductDetailResult> =

        getProductGoodsPairUseCase.getGoodsProductsPair(
                slug,
                goodsId,
                pidType
        )
        ?.flatMap {
            /**
             * A null goods entry makes the comparison false, so it takes the single-summary path.
             */
            if (it.goods?.hasGoodsProducts == true) fetchGoodsDetail(it)
            else wrapDetailJust(it).toSingle()
        }

        ?.let {
            ResponseSingles.wrapResult(
                    it
            )
        }

                ?: Single.error(InValidParameterException())

    /**
     * Here the callee checks gid before slug and pid. RequireNonNullPair inspects each emitted
     * pair before flatMap and throws PairNotFoundException for null.
     */
    fun getProductDetailSingle(
        slug: String?,
        gid: Int?,
        pid: Int?
    ): Maybe<ProductDetailResult> =
     getProductGoodsPairUseCase.getProductByAnyId(
             slug,
             gid,
             pid
     )

     ?.doOnSuccess(RequireNonNullPair)
     ?.flatMap { pairEntity ->
      if (pairEntity.goods?.hasGoodsProducts == true)
       fetchGoodsDetail(
               pairEntity
       ).toMaybe()
      else wrapDetailJust( pairEntity)
     }
     ?.let {
      ResponseMaybes.wrapResult(
              it
      )
     }
     ?: Maybe.error(
             InValidParameterException()
     )

    /**
     * Builds the result with exactly one ProductSummary made from the product's own fields;
     * missing ingredients become a default Ingredients().
     */
    private fun wrapDetailJust(pair: ProductResponse): Maybe<ProductDetailResult> {
        val detail = Maybe.just(ProductDetailResult(
                pair.attributes,pair.product,pair.goods,
                listOf(
                        ProductSummary(pair.product.productId
                                ,pair.product.combination
                                ,pair.product.name
                                ,pair.product.brand
                                ,pair.product.categoryName
                                ,productType = pair.product.productType)
                ), pair.ingredients ?: Ingredients()
        ))
        return detail
    }

    private object RequireNonNullPair : (ProductResponse?) -> Unit {
        fun requirePair(pair: ProductResponse?) {
            if (pair == null) {
                throw PairNotFoundException()
            }
        }

        override fun invoke(pair: ProductResponse?) {
            return requirePair(pair)
        }
    }

    private fun fetchGoodsDetail(
        pairEntity: ProductResponse
    ): Single<ProductDetailResult> {
        // Both shown callers reach this only after hasGoodsProducts is true, so goods is non-null
        // there and the 0 fallback is not used by them. An unparseable user id gives an empty
        // summaries list.
        val summaries = getGoodsProductsUseCase.fetchGoodsProducts(pairEntity.goods?.id ?: 0)
        return summaries
            .map {
                ProductDetailResult(pairEntity.attributes,pairEntity.product, pairEntity.goods,it, pairEntity.ingredients ?: Ingredients())
            }
    }

}
