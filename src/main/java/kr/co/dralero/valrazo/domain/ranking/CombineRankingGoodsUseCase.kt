package kr.co.dralero.valrazo.domain.ranking

import app.api.ApiService
import app.ranking.CombineItem
import io.reactivex.Single

/** A page of a shopping ranking: the ranked products that the shop sells. */
class CombineRankingGoodsUseCase(private val apiService: ApiService) {
    private val products = CombineRankingProductsUseCase(apiService)

    fun execute(categoryId: Int, rankingId: Int, page: Int, query: String?): Single<CombineItem> =
        products.execute(categoryId, rankingId, page, query).map { item ->
            val ranked = item as CombineItem.CombineProduct
            ranked.copy(products = ranked.products.filter { it.goods != null })
        }
}
