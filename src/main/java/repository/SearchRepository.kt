/*
 * Declares the search layer: result counts, single result pages, Paging 3 pagers, favourite-folder
 * edits, ingredient lookups and inventory recommendations, spread across Flow, suspend and RxJava
 * return types. Each pager method returns a pair: a PagingData flow for the list, and an Int
 * StateFlow beside it that always holds a current value. Its Single and Completable come from
 * io.reactivex, not from the rxjava3 package that ProductRepository uses, so the streams of the
 * two interfaces are different types.
 */
package repository

import androidx.paging.PagingData
import categorymodel.SearchCategoryResult
import entity.ProductSummary
import fn.SearchParams
import fn.SearchResultItem
import foldermodel.FolderPage
import ingredient.IngredientCountRequest
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import recommendation.Recommendation
import searchmodel.AvailabilityCheck
import searchmodel.SearchAllResult
import searchmodel.SearchData
import searchmodel.SearchFilterGroup
import searchmodel.SearchQueryFilter
import searchmodel.SearchResult

/**
 * Product, review, brand and ingredient searches, favourite folders and recommendations.
 * The paged searches give the pages and the server's next page key.
 */
interface SearchRepository {
    /**
     * filters maps each key to a single value, whereas searchProductsWithFilters takes a list of
     * values per key.
     */
    fun countSearchResults(query: String, filters: Map<String, String>): Flow<Int>

    /**
     * Pages by a string token, where the other paged methods take offsets or page numbers.
     */
    fun searchProductsPage(query: String, order: String, filters: Map<String, String>, nextToken: String): Flow<SearchResult>

    fun searchAutocomplete(query: String): Flow<SearchFilterGroup>

    fun fetchRecommendedProducts(limit: Int): Flow<List<ProductSummary>>

    /**
     * limit, categoryCode and keyword are nullable, so any of them can be passed as null.
     */
    fun searchCategoryProducts(offset: Int, limit: Int?, categoryCode: String?, keyword: String?): Flow<SearchCategoryResult>

    /**
     * Suspend yet returns a Flow, so a coroutine is needed both to get the flow and to collect it.
     */
    suspend fun fetchPopularKeywords(): Flow<List<String>>

    fun getFolderItems(folderId: Int, offset: Int, limit: Int): Flow<FolderPage>

    fun addToLikeFolder(folderId: Int, productId: Int): Flow<Boolean>

    /**
     * Takes the same IngredientCountRequest that RequestBodies.from turns into comma-joined id
     * strings.
     */
    suspend fun fetchProductCount(params: IngredientCountRequest): Int

    fun createSearchPager(params: SearchParams): Pair<Flow<PagingData<SearchResultItem>>, StateFlow<Int>>

    fun searchProductsWithFilters(query: String, filterMap: Map<String, List<String>>): Flow<Int>

    fun hasProductsInFolder(folderId: Int): Flow<Boolean>

    fun deleteFolderProducts(folderId: Int, productIds: List<Int>): Flow<Boolean>

    fun deleteRecentProduct(productId: Int): Flow<Boolean>

    fun searchByIngredient(
        ingredient: String,
        isInclude: Boolean,
        orderType: String,
        searchWord: String?,
        category: String?,
        initialPage: Int,
        limit: Int
    ): Pair<Flow<PagingData<SearchResultItem>>, StateFlow<Int>>

    fun searchByBrand(
        brandId: Int,
        orderType: String,
        searchWord: String?,
        category: String?,
        initialPage: Int,
        limit: Int
    ): Pair<Flow<PagingData<SearchResultItem>>, StateFlow<Int>>

    /**
     * maxPrice is nullable and minPrice is not, so only the upper bound of the price range can be
     * left open.
     */
    fun searchByCategory(
        minPrice: Int,
        maxPrice: Int?,
        orderType: String,
        searchWord: String?,
        category: String?,
        initialPage: Int,
        limit: Int
    ): Pair<Flow<PagingData<SearchResultItem>>, StateFlow<Int>>

    /**
     * The only pager builder declared suspend, and its filters map is nullable.
     */
    suspend fun searchSortedProducts(
        initialPage: Int,
        limit: Int,
        orderType: String?,
        category: String?,
        filters: Map<String, String>?
    ): Pair<Flow<PagingData<SearchResultItem>>, StateFlow<Int>>

    fun searchProductsByKeyword(query: String): Flow<SearchAllResult>

    fun searchProductsByQuery(query: String, queryFilter: SearchQueryFilter): Flow<SearchData>

    fun searchInventoryProducts(
        inventoryCode: String,
        productId: Int?,
        type: String,
        experimentConfig: String?
    ): Flow<Recommendation>

    /**
     * Overload of the call above with an offset added.
     */
    fun searchInventoryProducts(
        inventoryCode: String,
        productId: Int?,
        type: String,
        experimentConfig: String?,
        offset: Int
    ): Flow<Recommendation>

    /**
     * A Completable gives no value, only completion or an error, and reviewId is nullable.
     */
    fun sendProductView(productId: Int, reviewId: Int?): Completable

    fun fetchBrands(): Single<List<String>>

    /**
     * Takes ingredient ids instead of a name, with an optional exclude list, and names its last
     * parameter size rather than limit.
     */
    fun searchByIngredientIds(
        includeIngredientIds: List<Int>,
        excludeIngredientIds: List<Int>?,
        orderType: String,
        searchWord: String?,
        category: String?,
        initialPage: Int,
        size: Int
    ): Pair<Flow<PagingData<SearchResultItem>>, StateFlow<Int>>

    suspend fun checkProductAvailability(params: AvailabilityCheck): Boolean

    /** Sends a correction of a product's data; true when the server took it. */
    suspend fun correctProduct(correction: correction.ProductCorrection): Boolean

    /** The ingredients of a dictionary group (allergy, ...). */
    fun getIngredientsByGroup(group: String): io.reactivex.Single<List<kr.co.dralero.valrazo.data.ingredient.model.LegacyIngredientDto>>

    /** A page of the ingredients whose name holds [keyword], from [offset]. */
    fun searchIngredients(keyword: String, offset: Int): io.reactivex.Single<List<kr.co.dralero.valrazo.data.ingredient.model.LegacyIngredientDto>>
}
