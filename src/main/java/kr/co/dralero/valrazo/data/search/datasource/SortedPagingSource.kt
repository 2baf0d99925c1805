/*
 * Loads pages of a filtered, sorted product search for Paging. Each load asks the search service
 * for one page, collects the products' point ids, and fetches their expected points in one call.
 * It copies the points into each product's detail and publishes the server's next page in
 * pageKeyFlow before handing the page to Paging.
 */
package kr.co.dralero.valrazo.data.search.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import fn.SearchResultItem
import kotlinx.coroutines.flow.MutableStateFlow
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase

/**
 * PagingSource of a sorted product search with filters, with the expected points of each product
 * filled in.
 */
class SortedPagingSource(
    private val webService: ApiService,
    private val initialPage: Int,
    private val orderType: String?,
    private val category: String?,
    private val filters: Map<String, String>?,
    private val pointsEarnedIdUseCase: PointIdExtractor,
    private val pointsEarnedUseCase: PointUseCase
) : PagingSource<Int, SearchResultItem>() {

    /** Last nextPage from the server; 0 until the first load succeeds. */
    val pageKeyFlow = MutableStateFlow(0)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResultItem> {
        return try {
            // The first load has no key and starts at initialPage.
            val page = params.key ?: initialPage
            val response = webService.searchFilteredProducts(
                page = page,
                limit = params.loadSize,
                searchWord = null,
                orderType = orderType.orEmpty(),
                category = category,
                categoryId = null,
                minPrice = null,
                maxPrice = null,
                query = null,
                brandName = null,
                ingredient = null,
                skinType = null,
                filterTag = null,
                filters = filters.orEmpty()
            )
            val searchItems = response.data.map { it.item }
            // One points request covers the whole page rather than one request per product.
            val pointMap = pointsEarnedUseCase
                .fetchPoints(pointsEarnedIdUseCase.fromGoods(searchItems.map { it.info.detail }))
                .points
            // A product with no detail stays without one; a point id missing from the map gives 0
            // points.
            val enrichedItems = searchItems.map { item ->
                item.copy(
                    info = item.info.copy(
                        detail = item.info.detail?.copy(expectedPoints = pointMap[item.info.detail?.pointId] ?: 0)
                    )
                )
            }
            pageKeyFlow.emit(response.meta.nextPage)
            // Paging stops after a page comes back empty, and it never pages backwards because
            // prevKey is null.
            LoadResult.Page(data = enrichedItems, prevKey = null, nextKey = if (enrichedItems.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            // Any failure, of the search or of the points call, becomes an error result that
            // Paging reports and can retry.
            LoadResult.Error(e)
        }
    }

    /**
     * With no refresh key, an invalidation reloads from initialPage.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResultItem>): Int? = null
}
