/*
 * Maps the server's award winners to AwardProduct values, one for each winner that has a product,
 * keeping the winner's rank.
 */
package kr.co.dralero.valrazo.domain.award.usecase

import app.api.ApiService
import ek.AwardProduct
import io.reactivex.Single

/** An award's winners in a category (`GET award/{id}/products?category_code=`; every category for none). */
class GetAwardsProductsUseCase(private val apiService: ApiService) {
    /**
     * An empty code becomes null, as for none; goods and brand stay null when their ids are
     * missing.
     */
    fun execute(awardId: Int, categoryCode: String?): Single<List<AwardProduct>> =
        apiService.getAwardProductsByCategory(awardId, categoryCode?.ifEmpty { null }).map { response ->
            response.data?.products.orEmpty().mapNotNull { winner ->
                winner.product?.let { product ->
                    AwardProduct(product.goodsId?.let { AwardProduct.Goods(it) }, winner.rank, product, product.brandId?.let { AwardProduct.Brand(it) })
                }
            }
        }
}
