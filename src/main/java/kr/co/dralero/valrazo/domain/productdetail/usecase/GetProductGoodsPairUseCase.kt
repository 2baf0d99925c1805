/*
 * Resolves a product/goods pair from whichever identifier a caller supplies. When every identifier
 * is null it returns null, so the caller chooses the error. One variant is Single-based and is
 * wrapped by ResponseSingles.wrapSource; the other is Maybe-based and is wrapped by
 * ResponseMaybes.wrapSource.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import entity.ProductResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import repository.ProductRepository
import rxutil.ResponseMaybes
import rxutil.ResponseSingles

class GetProductGoodsPairUseCase(private val productRepository: ProductRepository) {

    /**
     * Precedence is pidType, then slug, then goodsId, and only the first non-null one is used. For
     * example, slug "x" with goodsId 5 queries by slug alone.
     */
    fun getGoodsProductsPair(
            slug : String?,
            goodsId : Int?,
            pidType : Int?): Single<ProductResponse>? =

        when {
            (pidType != null) -> productRepository.getPairByProductId(pidType).let {
                ResponseSingles.wrapSource(
                        it
                )
            }
            (slug != null) -> productRepository.getPairBySlug(slug).let {
                ResponseSingles.wrapSource(
                        it
                )
            }
            (goodsId != null) -> productRepository.getPairByGoodsId(goodsId).let {
                ResponseSingles.wrapSource(
                        it
                )
            }
            else -> {
                null
            }
        }

    /**
     * Precedence is gid, then slug, then pid. A null returned by the repository also yields null
     * here through ?.let.
     */
    fun getProductByAnyId(slug : String?, gid : Int?, pid : Int?): Maybe<ProductResponse>? =
        when {
            (gid != null) -> productRepository.getProductByGoodsId(gid)?.let {
                ResponseMaybes.wrapSource(
                        it
                )
            }
            (slug != null) -> productRepository.getProductBySlug(slug)?.let {
                ResponseMaybes.wrapSource(
                        it
                )
            }
            (pid != null) -> productRepository.getProductByProductId(pid)?.let {
                ResponseMaybes.wrapSource(
                        it
                )
            }
            else -> {
                null
            }
        }

}
