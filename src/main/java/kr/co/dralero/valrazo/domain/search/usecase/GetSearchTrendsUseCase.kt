package kr.co.dralero.valrazo.domain.search.usecase

import app.api.ApiService
import io.reactivex.Single
import searchentrance.SearchTrendClassification
import xq.BestSellingGoods

/** The search entrance's best-selling goods and its search trends, from the server. */
class GetSearchTrendsUseCase(private val apiService: ApiService) {
    fun execute(): Single<BestSellingGoods> = apiService.getBestSellingGoods().map { requireNotNull(it.data) }

    fun classifications(): Single<List<SearchTrendClassification>> =
        apiService.getSearchTrends().map { it.data.orEmpty() }
}
