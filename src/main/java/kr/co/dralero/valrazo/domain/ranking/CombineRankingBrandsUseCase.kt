/*
 * Builds one CombineBrand page from the brand ranking answer; each brand becomes its own Group
 * holding a single BrandProduct with the brand's rank and its ranked products.
 */
package kr.co.dralero.valrazo.domain.ranking

import app.api.ApiService
import app.ranking.CombineItem
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import rankingproduct.RankingProduct
import sq.BrandProduct

/** A page of the brand ranking (`GET rankings/brands`): each brand with its best-ranked products. */
class CombineRankingBrandsUseCase(private val apiService: ApiService) {
    /**
     * Shares PAGE_SIZE with CombineRankingProductsUseCase, sends a null query as "" and makes the
     * request on the io scheduler.
     */
    fun execute(categoryId: Int, page: Int, query: String?): Single<CombineItem> =
        apiService.getBrandRankings(page, CombineRankingProductsUseCase.PAGE_SIZE, query.orEmpty()).subscribeOn(Schedulers.io())
            .map { answer ->
                val groups = answer.data.orEmpty().map { brand ->
                    val products = brand.products.orEmpty().map { RankingProduct(it.rank, it.product) }
                    val name = BrandProduct.Brand(brand.id, brand.name, brand.englishName.orEmpty(), brand.logoUrl)
                    CombineItem.Group(listOf(BrandProduct(name, brand.rank, products)))
                }
                // The count is the number of brands on this page, so a full page of 20 brands
                // gives "20".
                CombineItem.CombineBrand(groups, CombineItem.RankingInfo("${groups.size}"))
            }
}
