/*
 * Pages through ingredient-based product search results for the Paging library and adds each
 * product's expected points. Every load maps the stored SearchParams to a request, swaps in the
 * current page and load size, and calls searchProductsByIngredients. It then looks up points for
 * the returned products and copies them into the items before emitting the server's next page on
 * pageKeyFlow.
 */
package kr.co.dralero.valrazo.data.search.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import fn.SearchParams
import fn.SearchResultItem
import kj.SearchRequestMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import app.api.ApiService

/**
 * PagingSource for search results with the expected points of each product filled in
 */
class SearchPagingSource(
    private val webService: ApiService,
    private val searchParams: SearchParams,
    private val pointsEarnedIdUseCase: PointIdExtractor,
    private val pointsEarnedUseCase: PointUseCase
) : PagingSource<Int, SearchResultItem>() {

    /**
     * Starts at 0 and is updated with meta.nextPage after each successful load.
     */
    val pageKeyFlow = MutableStateFlow(0)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResultItem> {
        return try {
            val pageKey = params.key ?: searchParams.initialPage

            // Create actual request with current page
            val queryParams = SearchRequestMapper.map(searchParams)
            // The request is mapped again on every load, so consecutive pages differ only in page
            // and limit; a null key, on the first load or a refresh, uses
            // searchParams.initialPage.
            val currentRequest = queryParams.copy(page = pageKey, limit = params.loadSize)

            // Make API call
            val response = webService.searchProductsByIngredients(currentRequest)
            val searchItems = response.data.map { it.item }

            // Collect product IDs for point calculation
            val productIds = searchItems.map { it.info.detail }

            // Calculate points for these products
            val pointIds = pointsEarnedIdUseCase.fromGoods(productIds)
            val calculatedPoints = pointsEarnedUseCase.fetchPoints(pointIds)
            val pointMap = calculatedPoints.points

            // Enrich search items with calculated points
            val enrichedItems = searchItems.map { item ->
                item.copy(
                    info = item.info.copy(
                        detail = item.info.detail?.copy(
                            expectedPoints = pointMap[item.info.detail?.pointId] ?: 0
                        )
                    )
                )
            }

            // Update next page key
            pageKeyFlow.emit(response.meta.nextPage)

            // nextKey is the requested page plus one unless the server returned no items, which
            // stops further appends.
            LoadResult.Page(data = enrichedItems, prevKey = null, nextKey = if (searchItems.isEmpty()) null else pageKey + 1)
        } catch (e: Exception) {
            // An exception from mapping, the search or the point lookup fails the whole page.
            LoadResult.Error(e)
        }
    }

    /**
     * With a null refresh key, a refresh starts again at searchParams.initialPage.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResultItem>): Int? = null
}
