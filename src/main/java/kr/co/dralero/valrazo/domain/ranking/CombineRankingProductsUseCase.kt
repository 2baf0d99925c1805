/*
 * Fetches one page of a ranking's details for a category and wraps its ranked products in a
 * CombineProduct with a total count.
 */
package kr.co.dralero.valrazo.domain.ranking

import app.api.ApiService
import app.ranking.CombineItem
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import rankingproduct.RankingProduct

/** A page of a ranking's products in one of its categories (`GET rankings/{id}/details?category_id=`). */
class CombineRankingProductsUseCase(private val apiService: ApiService) {
    fun execute(categoryId: Int, rankingId: Int, page: Int, query: String?): Single<CombineItem> =
        apiService.getRankingDetails(rankingId, page, PAGE_SIZE, null, categoryId).subscribeOn(Schedulers.io()).map { answer ->
            val products = answer.first.orEmpty().map { RankingProduct(it.rank, it.product) }
            // Without page info from the server, the total falls back to this page's size, so a
            // full page gives "20".
            CombineItem.CombineProduct(products, CombineItem.RankingInfo("${answer.second.pageInfo?.totalCount ?: products.size}"))
        }

    /**
     * PAGE_SIZE is also used for the brand ranking's pages.
     */
    companion object {
        const val PAGE_SIZE = 20
    }
}
