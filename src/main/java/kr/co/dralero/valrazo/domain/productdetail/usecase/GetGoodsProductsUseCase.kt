/*
 * Fetches the products grouped under a goods entry and reduces each one to its summary. The user
 * id is read as text and parsed to an integer first. The repository's Single is then mapped
 * through a private function object and passed to ResponseSingles.wrapSource.
 */
package kr.co.dralero.valrazo.domain.productdetail.usecase

import entity.GoodsProduct
import entity.ProductSummary
import io.reactivex.rxjava3.core.Single
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import repository.CommerceRepository
import rxutil.ResponseSingles

class GetGoodsProductsUseCase(
    private val commerceRepository: CommerceRepository,
    private val getUserIdUseCase: GetUserIdUseCase2
) {

    private object MapGoodsToProductIds : (List<GoodsProduct>) -> List<ProductSummary> {
        fun mapToProductIds(goodsProducts: List<GoodsProduct>): List<ProductSummary> {
            return goodsProducts.map {
                it.summary
            }
        }

        override fun invoke(goodsProducts: List<GoodsProduct>): List<ProductSummary> {
            return mapToProductIds(goodsProducts)
        }
    }

    fun fetchGoodsProducts(productId: Int): Single<List<ProductSummary>> {
        // A non-numeric or empty user id returns an empty list at once, without calling the
        // repository or raising an error.
        val userId = getUserIdUseCase().toIntOrNull() ?: run {
            return Single.just(emptyList())
        }
        val goodsProducts = commerceRepository.getGoodsProducts(productId = productId, userId = userId)
        val mapper = MapGoodsToProductIds
        return goodsProducts.map(mapper).let {
            ResponseSingles.wrapSource(
                    it
            )
        }
    }
}
