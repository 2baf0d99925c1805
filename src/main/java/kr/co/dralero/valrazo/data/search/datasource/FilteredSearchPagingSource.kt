/*
 * Loads one page of filtered product search results at a time for the Paging library and fills in
 * each product's expected points before returning the page. Each load sends every stored filter to
 * searchFilteredProducts and takes point ids from the returned product details through
 * PointIdExtractor. It then fetches the point amounts through PointUseCase and copies the items
 * with those amounts. The server's reported next page is published on pageKeyFlow, while the key
 * Paging uses for the next load is the current page plus one.
 */
package kr.co.dralero.valrazo.data.search.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import fn.SearchResultItem
import kotlinx.coroutines.flow.MutableStateFlow
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import app.api.ApiService

class FilteredSearchPagingSource(
    private val webService: ApiService,
    private val initialPage: Int,
    private val limit: Int,
    private val categoryId: Int? = null,
    private val minPrice: Int? = null,
    private val maxPrice: Int? = null,
    private val query: String? = null,
    private val brandName: String? = null,
    private val ingredient: String? = null,
    private val skinType: String? = null,
    private val orderType: String,
    private val searchWord: String?,
    private val category: String?,
    private val filterTag: String? = null,
    private val brandId: Int? = null,
    private val includeIngredient: String? = null,
    private val excludeIngredient: String? = null,
    private val includeIngredientIds: String? = null,
    private val excludeIngredientIds: String? = null,
    private val pointsEarnedIdUseCase: PointIdExtractor,
    private val pointsEarnedUseCase: PointUseCase
) : PagingSource<Int, SearchResultItem>() {

    /**
     * Holds the latest meta.nextPage from the server; it stays 0 until the first successful load
     * emits.
     */
    val pageKeyFlow = MutableStateFlow(0)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResultItem> {
        return try {
            // Paging passes a null key on the first load and on a refresh, so both start at
            // initialPage; the number of items requested is params.loadSize.
            val page = params.key ?: initialPage

            // A non-null categoryId is sent as a one-element list, and a null one is sent as null.
            val response = webService.searchFilteredProducts(
                page = page,
                limit = params.loadSize,
                searchWord = searchWord,
                orderType = orderType,
                category = category,
                categoryId = categoryId?.let { listOf(it) },
                minPrice = minPrice,
                maxPrice = maxPrice,
                query = query,
                brandName = brandName,
                ingredient = ingredient,
                skinType = skinType,
                filterTag = filterTag,
                brandId = brandId,
                includeIngredient = includeIngredient,
                excludeIngredient = excludeIngredient,
                includeIngredientIds = includeIngredientIds,
                excludeIngredientIds = excludeIngredientIds
            )

            val searchItems = response.data.map { it.item }

            // Collect product IDs for point calculation
            val productIds = searchItems.map { it.info.detail }

            // Calculate points for these products
            val pointIds= pointsEarnedIdUseCase.fromGoods(productIds)
            // A failure here, like a failure in the search call, is caught below and turns the
            // whole page into LoadResult.Error.
            val calculatedPoints = pointsEarnedUseCase.fetchPoints(pointIds)
            // Items without a detail keep a null detail; otherwise expectedPoints falls back to 0
            // when pointMap has no entry for the detail's pointId.
            val pointMap = calculatedPoints.points

            // Enrich search items with calculated points
            val   enrichedItems= searchItems.map { item ->
                item.copy(
                    info = item.info.copy(
                        detail = item.info.detail?.copy(
                            expectedPoints = pointMap[item.info.detail?.pointId] ?: 0
                        )
                    )
                )
            }

            pageKeyFlow.emit(response.meta.nextPage)
            // Paging only moves forward because prevKey is null, and an empty page ends loading;
            // with initialPage 1 the keys are 1, 2, 3 and so on until a page comes back empty.
            LoadResult.Page(data = enrichedItems, prevKey = null, nextKey = if (enrichedItems.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh reload from initialPage rather than near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResultItem>): Int? = null
}
