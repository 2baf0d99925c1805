/*
 * Wraps the shared ApiService in the forms the search screens consume: cold Flows, RxJava Singles
 * and Completables, suspend functions, and Paging 3 pagers. Most Flow methods make one request
 * when collected, check the response body, map DTOs to domain models and emit once. Some move that
 * work onto ioDispatcher with flowOn; the others run in the collector's context. Paging methods
 * each build a single paging source and return its Pager flow together with that source's
 * pageKeyFlow. Recent keywords live in SharedPreferences under one key, and the tooltip flag is
 * kept in a separate data store.
 */
package kr.co.dralero.valrazo.data.search.repo

import correction.ProductCorrection
import android.content.SharedPreferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.api.ApiService
import categorymodel.SearchCategoryResult
import correction.ProductCorrectionBody
import folderdto.AddFolderProductRequest
import folderdto.DeleteFolderProductRequest
import foldermodel.FolderPage
import ingredient.IngredientCountRequest
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.common.extension.getStringList
import kr.co.dralero.valrazo.data.search.datasource.FilteredSearchPagingSource
import kr.co.dralero.valrazo.data.search.datasource.SearchPagingSource
import kr.co.dralero.valrazo.data.search.datasource.SortedPagingSource
import kr.co.dralero.valrazo.data.search.datastore.SearchProductTooltipDataStore
import kr.co.dralero.valrazo.data.user.DeleteProductHistoryRequest
import kr.co.dralero.valrazo.data.user.ProductViewRequest
import kr.co.dralero.valrazo.data.user.UserDataManager
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import recommendation.Recommendation
import recommendation.SearchTooltipRepository
import repository.SearchRepository
import requestbody.RequestBodies
import rxutil.ResponseCompletables
import rxutil.ResponseSingles
import searchdto.BrandDto
import searchdto.toRecommendedProduct
import searchmodel.AvailabilityCheck
import searchmodel.SearchAllResult
import searchmodel.SearchData
import searchmodel.SearchFilterGroup
import searchmodel.SearchParams
import searchmodel.SearchQueryFilter
import searchmodel.SearchResult

class SearchRepositoryImpl(
    private val webservice: ApiService,
    private val sharedPreferences: SharedPreferences,
    private val userDataManager: UserDataManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase,
    private val searchProductTooltipDataStore: SearchProductTooltipDataStore
) : SearchRepository,
    SearchTooltipRepository {
    /**
     * The single SharedPreferences key used by addRecentKeyword, removeRecentKeyword,
     * getRecentKeywords and clearRecentKeywords, so all four read and write the same stored list.
     */
    companion object {
        private const val KEY_SEARCH_RECENT_KEYWORDS = "searchRecentKeywords"
    }

    /**
     * Cold flow that sends one count request per collection and emits a single Int; if the
     * response body is null, checkNotNull throws IllegalStateException and the flow ends with that
     * error instead of emitting.
     */
    override fun countSearchResults(
        query: String,
        filters: Map<String, String>
    ): Flow<Int> =
        flow {
            val response = webservice.countSearchReviews(
                query,
                filters
            )
            emit(checkNotNull(response.body).count)
        }.flowOn(
            ioDispatcher
        )

    /**
     * Emits one page of products together with the cursor for the next page; nextToken is passed
     * straight through to the request.
     */
    override fun searchProductsPage(
        query: String,
        order: String,
        filters: Map<String, String>,
        nextToken: String
    ): Flow<SearchResult> {
        return flow {
            val response = webservice.searchReviews(
                query,
                order,
                filters,
                nextToken
            )
            val products = response.first
            // The response is a pair: first holds the product list and second holds the metadata
            // carrying pageInfo.
            val pageInfo = response.second.pageInfo
            checkNotNull(products)
            // When pageInfo or its nextCursor is absent, the cursor becomes an empty string rather
            // than null.
            emit(
                SearchResult(
                    cursor = pageInfo?.nextCursor ?: "",
                    product = products.map { it -> it.product }
                )
            )
        }.flowOn(ioDispatcher)
    }

    /**
     * Emits the filter group returned for the query; a null body fails the flow with
     * IllegalStateException.
     */
    override fun searchAutocomplete(query: String): Flow<SearchFilterGroup> {
        return flow {
            val response = webservice.getSearchReviewFilters(query)
            emit(checkNotNull(response.body).filterGroup)
        }.flowOn(ioDispatcher)
    }

    /**
     * Requests up to limit recommended products and converts each DTO with toRecommendedProduct
     * before emitting the list.
     */
    override fun fetchRecommendedProducts(limit: Int) =
        flow {
            val response = webservice.getRecommendedProducts(
                limit
            )
            checkNotNull(response.body)
            emit(response.body.map { it.toRecommendedProduct() })
        }.flowOn(ioDispatcher)

    /**
     * Calls the brand search endpoint with the given offset, limit, category code and keyword.
     * Both the body and meta.pageInfo must be present, otherwise checkNotNull fails the flow.
     * There is no flowOn, so the request runs in the collector's context.
     */
    override fun searchCategoryProducts(
        offset: Int,
        limit: Int?,
        categoryCode: String?,
        keyword: String?
    ): Flow<SearchCategoryResult> {
        return flow {
            val response = webservice.searchBrands(
                offset,
                limit,
                categoryCode,
                keyword
            )
            checkNotNull(response.body)
            // The facets come from pageInfo, so a response without pageInfo is rejected here even
            // when it carries products.
            checkNotNull(response.meta.pageInfo)
            emit(
                SearchCategoryResult(
                    facets = response.meta.pageInfo.facets,
                    product = response.body.map { it -> it.product }
                )
            )
        }
    }

    /**
     * Although marked suspend, this only builds a cold flow; the product-history request starts
     * when the flow is collected, not when the function is called.
     */
    override suspend fun fetchPopularKeywords() =
        flow {
            val response = webservice.getProductHistory()
            val keywordsOnly = BrandDto.toDomainList(checkNotNull(response.body))
            emit(keywordsOnly)
        }

    /**
     * Emits one page of a folder's products along with the folder's total count, using offset and
     * limit as given.
     */
    override fun getFolderItems(
        folderId: Int,
        offset: Int,
        limit: Int
    ): Flow<FolderPage> {
        return flow {
            val webserviceResponse = webservice.getFolderProducts(
                folderId,
                offset,
                limit
            )
            // The total count falls back to 0 when pageInfo is missing. A missing body, in
            // contrast, is checked on the next line and fails the flow.
            val totalCount = webserviceResponse.meta.pageInfo?.totalCount ?: 0
            checkNotNull(webserviceResponse.body)
            emit(
                value = FolderPage(
                    totalCount,
                    webserviceResponse.body.map { it -> it.product }
                )
            )
        }.flowOn(ioDispatcher)
    }

    /**
     * Adds one product to the folder and emits the server's meta.success flag. A false flag is
     * emitted as a value, not thrown.
     */
    override fun addToLikeFolder(folderId: Int, productId: Int): Flow<Boolean> {
        return flow {
            val response = webservice.addProductsToFolder(
                folderId,
                AddFolderProductRequest(productId)
            )
            emit(response.meta.success)
        }
    }

    /**
     * Converts the params with RequestBodies.from, then awaits the returned Single on ioDispatcher
     * using the rx2 await bridge. An error from the Single is rethrown here, and a null body
     * throws IllegalStateException.
     */
    override suspend fun fetchProductCount(params: IngredientCountRequest): Int {
        return withContext(ioDispatcher) {
            val response = webservice.countProductsByIngredients(
                RequestBodies.from(params)
            ).await()
            checkNotNull(response.body)
            response.body.count
        }
    }

    /**
     * Builds one SearchPagingSource and returns it as a pair: the Pager flow for the UI and the
     * source's pageKeyFlow, so callers can follow the page keys of that same source.
     */
    override fun createSearchPager(params: SearchParams) = run {
        val source = SearchPagingSource(
            webservice,
            params,
            getExpectedPointsEarnedIdUseCase,
            getExpectedPointsEarnedUseCase
        )
        // Setting initialLoadSize equal to pageSize makes the first load the same size as later
        // ones. For pageSize 20, every load asks for 20 items. prefetchDistance 1 triggers the
        // next load when the list is within one item of its loaded end.
        val config = PagingConfig(
            pageSize = params.pageSize,
            prefetchDistance = 1,
            initialLoadSize = params.pageSize
        )
        val pagerFlow = Pager(
            config = config,
            pagingSourceFactory = { source }
        ).flow
        Pair(pagerFlow, source.pageKeyFlow)
    }

    /**
     * Bridges the Rx count Single from searchProductsRx into a Flow that emits one Int and then
     * completes.
     */
    override fun searchProductsWithFilters(
        query: String,
        filterMap: Map<String, List<String>>
    ): Flow<Int> {
        return searchProductsRx(
            query,
            filterMap
        ).toObservable().asFlow().flowOn(ioDispatcher)
    }

    /**
     * Delegates the append to userDataManager, which stores the keyword under the shared
     * recent-keywords key.
     */
    fun addRecentKeyword(keyword: String) {
        userDataManager.appendRecentKeyword(
            sharedPreferences,
            KEY_SEARCH_RECENT_KEYWORDS,
            keyword
        )
    }

    /**
     * Passes the keyword through unchanged, null included, to userDataManager for removal from the
     * shared key.
     */
    fun removeRecentKeyword(keyword: String?) {
        userDataManager.removeRecentKeyword(
            sharedPreferences,
            KEY_SEARCH_RECENT_KEYWORDS,
            keyword
        )
    }

    /**
     * Despite its name, this sends the folder-product removal request with the "all" marker and
     * emits meta.success, so collecting it changes server state.
     */
    override fun hasProductsInFolder(folderId: Int): Flow<Boolean> {
        return flow {
            val response = webservice.removeProductsFromFolder(
                folderId,
                DeleteFolderProductRequest("all")
            )
            emit(response.meta.success)
        }
    }

    /**
     * Same removal endpoint as the method above, but it passes the listed product ids instead of
     * "all".
     */
    override fun deleteFolderProducts(folderId: Int, productIds: List<Int>): Flow<Boolean> {
        return flow {
            val response = webservice.removeProductsFromFolder(
                folderId,
                DeleteFolderProductRequest(productIds)
            )
            emit(response.meta.success)
        }
    }

    /**
     * Deletes one product from the viewing history and emits the success flag; there is no flowOn
     * here.
     */
    override fun deleteRecentProduct(productId: Int): Flow<Boolean> {
        return flow {
            val response = webservice.deleteRecentProduct(productId)
            emit(response.meta.success)
        }
    }

    /**
     * The single ingredient is routed into exactly one filter slot. For example, isInclude = false
     * with "x" gives excludeIngredient = "x" and includeIngredient = null. The result is a pair of
     * the pager flow and the source's pageKeyFlow.
     */
    override fun searchByIngredient(
        ingredient: String,
        isInclude: Boolean,
        orderType: String,
        searchWord: String?,
        category: String?,
        initialPage: Int,
        limit: Int
    ) = run {
        val source = FilteredSearchPagingSource(
            webService = webservice,
            initialPage = initialPage,
            limit = limit,
            includeIngredient = if (isInclude) ingredient else null,
            excludeIngredient = if (!isInclude) ingredient else null,
            orderType = orderType,
            searchWord = searchWord,
            category = category,
            pointsEarnedIdUseCase = getExpectedPointsEarnedIdUseCase,
            pointsEarnedUseCase = getExpectedPointsEarnedUseCase
        )
        Pair(
            Pager(
                PagingConfig(
                    pageSize = limit,
                    prefetchDistance = 1,
                    initialLoadSize = limit
                ),
                pagingSourceFactory = { source }
            ).flow,
            source.pageKeyFlow
        )
    }

    /**
     * Builds a FilteredSearchPagingSource narrowed by brandId and pairs its Pager flow with the
     * source's pageKeyFlow. Page size and initial load size both equal limit.
     */
    override fun searchByBrand(
        brandId: Int,
        orderType: String,
        searchWord: String?,
        category: String?,
        initialPage: Int,
        limit: Int
    ) = run {
        val source = FilteredSearchPagingSource(
            webService = webservice,
            initialPage = initialPage,
            limit = limit,
            brandId = brandId,
            orderType = orderType,
            searchWord = searchWord,
            category = category,
            pointsEarnedIdUseCase = getExpectedPointsEarnedIdUseCase,
            pointsEarnedUseCase = getExpectedPointsEarnedUseCase
        )
        Pair(
            Pager(
                PagingConfig(
                    pageSize = limit,
                    prefetchDistance = 1,
                    initialLoadSize = limit
                ),
                pagingSourceFactory = { source }
            ).flow,
            source.pageKeyFlow
        )
    }

    /**
     * Price-range variant: minPrice is always sent, while a null maxPrice is passed through as
     * null. The paging setup matches searchByBrand.
     */
    override fun searchByCategory(
        minPrice: Int,
        maxPrice: Int?,
        orderType: String,
        searchWord: String?,
        category: String?,
        initialPage: Int,
        limit: Int
    ) = run {
        val source = FilteredSearchPagingSource(
            webService = webservice,
            initialPage = initialPage,
            limit = limit,
            minPrice = minPrice,
            maxPrice = maxPrice,
            orderType = orderType,
            searchWord = searchWord,
            category = category,
            pointsEarnedIdUseCase = getExpectedPointsEarnedIdUseCase,
            pointsEarnedUseCase = getExpectedPointsEarnedUseCase
        )
        Pair(
            Pager(
                PagingConfig(
                    pageSize = limit,
                    prefetchDistance = 1,
                    initialLoadSize = limit
                ),
                pagingSourceFactory = { source }
            ).flow,
            source.pageKeyFlow
        )
    }

    /**
     * Here limit only shapes the PagingConfig and is not given to SortedPagingSource. The pager
     * and the page-key flow are returned as a Pair built with `to`.
     */
    override suspend fun searchSortedProducts(
        initialPage: Int,
        limit: Int,
        orderType: String?,
        category: String?,
        filters: Map<String, String>?
    ) = run {
        val source = SortedPagingSource(
            webservice,
            initialPage,
            orderType,
            category,
            filters,
            getExpectedPointsEarnedIdUseCase,
            getExpectedPointsEarnedUseCase
        )
        Pager(
            PagingConfig(pageSize = limit, prefetchDistance = 1, initialLoadSize = limit),
            pagingSourceFactory = { source }
        ).flow to source.pageKeyFlow
    }

    /**
     * One searchAll request returns products, ingredients, brands and categories at once. Each
     * list is mapped to names or products and paired with its total from pageInfo.total. The
     * suggestion stays null when the body has none.
     */
    override fun searchProductsByKeyword(query: String): Flow<SearchAllResult> {
        return flow {
            // Destructures the response pair; the body is checked on the next line, while pageInfo
            // is used without a null check.
            val (body, pageInfo) = webservice.searchAll(query)
            checkNotNull(body)

            emit(
                SearchAllResult(
                    productsResult = body.products.map { it.product },
                    productsTotalCount = pageInfo.total.products,
                    ingredients = body.ingredients.map { it.name },
                    ingredientsTotalCount = pageInfo.total.ingredients,
                    brands = body.brands.map { it.name },
                    brandsTotalCount = pageInfo.total.brands,
                    categories = body.categories.map { it.product },
                    categoriesTotalCount = pageInfo.total.categories,
                    suggestion = body.suggestion?.text
                )
            )
        }.flowOn(ioDispatcher)
    }

    /**
     * Wraps the Rx response with ResponseSingles.toSingle and turns the filter into a query map. A
     * missing body or data field fails with IllegalStateException("data null error") before the
     * value reaches the Flow.
     */
    override fun searchProductsByQuery(query: String, queryFilter: SearchQueryFilter): Flow<SearchData> {
        return ResponseSingles.toSingle(
            webservice.searchProductsMeta(
                query,
                queryFilter.toQueryMap()
            )
        ).map { response ->
            response.body?.data ?: throw IllegalStateException("data null error")
        }.toObservable().asFlow().flowOn(ioDispatcher)
    }

    /**
     * Reads the stored list under the shared key using the getStringList extension.
     */
    fun getRecentKeywords(): List<String> {
        return getStringList(
            sharedPreferences,
            KEY_SEARCH_RECENT_KEYWORDS
        )
    }

    /**
     * Removes the whole recent-keyword entry rather than individual items. apply() queues the
     * write asynchronously instead of committing synchronously.
     */
    fun clearRecentKeywords() {
        sharedPreferences.edit().run {
            remove(KEY_SEARCH_RECENT_KEYWORDS)
            apply()
        }
    }

    /**
     * Id lists are comma-joined, so [3, 7] is sent as "3,7", and a null list stays null. The
     * request is subscribed on the Rx io scheduler, and only the products field is emitted.
     */
    fun fetchProductsRx(
        offset: Int,
        category: String?,
        query: String?,
        orderType: String,
        includeIngredientIds: List<Int>?,
        excludeIngredientIds: List<Int>?
    ) = webservice.searchProducts(
        offset,
        category,
        query,
        orderType,
        includeIngredientIds?.joinToString(","),
        excludeIngredientIds?.joinToString(",")
    ).subscribeOn(Schedulers.io())
        .map { it.products }

    /**
     * Each filter's value list is comma-joined per key, so {"brand": ["1", "2"]} becomes {"brand":
     * "1,2"}. Unlike countSearchResults, a null body yields 0 here instead of an error.
     */
    fun searchProductsRx(
        query: String,
        filterMap: Map<String, List<String>>
    ): Single<Int> {
        val brandIds = filterMap.mapValues { it.value.joinToString(",") }

        return webservice.countSearchProducts(
            query,
            brandIds
        ).subscribeOn(Schedulers.io())
            .map { it.body?.count ?: 0 }
    }

    /**
     * Joins filter values the same way as searchProductsRx. It emits only the response's meta
     * object, not its product list.
     */
    fun searchSortedProductsRx(
        page: Int,
        query: String,
        orderId: String,
        filterMap: Map<String, List<String>>
    ) = webservice.searchProductsSorted(
        page,
        query,
        orderId,
        filterMap.mapValues { it.value.joinToString(",") }
    ).subscribeOn(Schedulers.io())
        .map { it.meta }

    /**
     * Emits one Recommendation built from the item list and the metadata. The item list must be
     * non-null; an empty list fails require with IllegalArgumentException, except for the one
     * inventory code allowed below.
     */
    override fun searchInventoryProducts(
        inventoryCode: String,
        productId: Int?,
        type: String,
        experimentConfig: String?
    ): Flow<Recommendation> = flow {
        val response = webservice.getRecommendations(
            inventoryCode,
            productId,
            type,
            experimentConfig
        )

        val items = checkNotNull(response.first)
        // Only the add-to-cart inventory may come back empty
        require(inventoryCode == "product-addcart2" || items.isNotEmpty())

        // The metadata supplies the anchor product and the code, and that code is also passed to
        // each item's toProduct conversion.
        val meta = response.second

        emit(
            Recommendation(
                product = meta.item.value,
                code = meta.code,
                items = items.map { it.toProduct(meta.code) }
            )
        )
    }.flowOn(ioDispatcher)

    /**
     * Offset-based overload for exploring recommendations. Every inventory code must return at
     * least one item, and the result also carries pageInfo's totalCount, which may be null. There
     * is no flowOn, so it runs in the collector's context.
     */
    override fun searchInventoryProducts(
        inventoryCode: String,
        productId: Int?,
        type: String,
        experimentConfig: String?,
        offset: Int
    ): Flow<Recommendation> = flow {
        val response = webservice.getRecommendationsExplore(
            inventoryCode,
            productId,
            type,
            experimentConfig,
            offset
        )

        val items = checkNotNull(response.first)
        require(items.isNotEmpty())

        val meta = response.second

        emit(
            Recommendation(
                product = meta.item.value,
                code = meta.code,
                totalCount = meta.pageInfo?.totalCount,
                items = items.map { it.toProduct(meta.code) }
            )
        )
    }

    /**
     * Sends the "all" marker to delete the whole product history. ignoreElement drops the response
     * so callers see only completion or error; no subscribeOn is applied here.
     */
    fun clearRecentProducts(): Completable {
        return ResponseSingles.toSingle(
            webservice.deleteProductHistory(
                DeleteProductHistoryRequest(productIds = "all")
            )
        ).ignoreElement()
    }

    /**
     * Comma-joins the ids, so [5, 9] becomes "5,9", and runs the delete on the Rx io scheduler.
     * The response value is discarded.
     */
    fun deleteProducts(productIds: List<Int>): Completable {
        return webservice.deleteProductHistory(
            DeleteProductHistoryRequest(productIds = productIds.joinToString(","))
        ).subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    /**
     * Posts a product view with an optional reviewId. The response is dropped with ignoreElement
     * and then wrapped by ResponseCompletables.toCompletable.
     */
    override fun sendProductView(productId: Int, reviewId: Int?): Completable {
        return ResponseCompletables.toCompletable(
            webservice.postProductView(
                ProductViewRequest(productId, reviewId)
            ).ignoreElement()
        )
    }

    override fun fetchBrands() =
        ResponseSingles.toSingle(webservice.getBrands())
            .map { checkNotNull(it.body) }
            .map { response -> response.map { it.toDomain() } }

    /**
     * Reads the shown flag from the tooltip data store on ioDispatcher.
     */
    override suspend fun fetchTooltipData() =
        withContext(ioDispatcher) {
            searchProductTooltipDataStore.isTooltipShown()
        }

    /**
     * Writes the flag on ioDispatcher and returns once the data-store call finishes.
     */
    override suspend fun setTooltipShown(shown: Boolean) {
        withContext(ioDispatcher) {
            searchProductTooltipDataStore.setTooltipShown(shown)
        }
    }

    /**
     * Builds a correction body from the availability params, sends it for params.productId and
     * returns meta.success. No dispatcher switch happens here.
     */
    override suspend fun checkProductAvailability(params: AvailabilityCheck): Boolean {
        val response = webservice.updateProductCorrections(
            params.productId,
            ProductCorrectionBody.create(params)
        )

        return response.meta.success
    }

    /**
     * Sends the whole correction object keyed by its id and returns the server's success flag.
     */
    override suspend fun correctProduct(correction: ProductCorrection): Boolean =
        webservice.correctProduct(correction.id, correction).meta.success

    /**
     * Returns the prediction request subscribed on the Rx io scheduler, without mapping it.
     */
    fun searchKeywordSuggestions(query: String) =
        webservice.searchPredictions(
            query
        ).subscribeOn(Schedulers.io())

    /**
     * Include ids are always comma-joined, for example [1, 2] becomes "1,2". Exclude ids stay null
     * when not given. size sets both the source's limit and the pager's page and initial load
     * sizes.
     */
    override fun searchByIngredientIds(
        includeIngredientIds: List<Int>,
        excludeIngredientIds: List<Int>?,
        orderType: String,
        searchWord: String?,
        category: String?,
        initialPage: Int,
        size: Int
    ) = run {
        val source = FilteredSearchPagingSource(
            webService = webservice,
            initialPage = initialPage,
            limit = size,
            includeIngredientIds = includeIngredientIds.joinToString(","),
            excludeIngredientIds = excludeIngredientIds?.joinToString(","),
            orderType = orderType,
            searchWord = searchWord,
            category = category,
            pointsEarnedIdUseCase = getExpectedPointsEarnedIdUseCase,
            pointsEarnedUseCase = getExpectedPointsEarnedUseCase
        )

        Pair(
            Pager(
                PagingConfig(pageSize = size, prefetchDistance = 1, initialLoadSize = size),
                pagingSourceFactory = { source }
            ).flow,
            source.pageKeyFlow
        )
    }

    /**
     * A null body becomes an empty list, so callers receive [] instead of an error.
     */
    override fun getIngredientsByGroup(group: String): Single<List<kr.co.dralero.valrazo.data.ingredient.model.LegacyIngredientDto>> =
        webservice.getIngredientsByGroup(group).map { it.body.orEmpty() }.subscribeOn(Schedulers.io())

    /**
     * Same empty-list fallback as getIngredientsByGroup, with the keyword and offset passed
     * through to the request.
     */
    override fun searchIngredients(keyword: String, offset: Int): Single<List<kr.co.dralero.valrazo.data.ingredient.model.LegacyIngredientDto>> =
        webservice.searchIngredients(keyword, offset).map { it.body.orEmpty() }.subscribeOn(io.reactivex.schedulers.Schedulers.io())

    // The text search result's product tab.
    /** One page (from 0, 20 products) of the text search in [orderId]'s order; the filters' values are comma-joined. */
    fun searchProductsByOrder(page: Int, query: String, orderId: String, filters: Map<String, List<String>>): Single<kj.DeepLinkPolicy> =
        webservice.searchProducts(page + 1, query, orderId, filters.mapValues { it.value.joinToString(",") })
            .subscribeOn(Schedulers.io())
            .map { response ->
                kj.DeepLinkPolicy(
                    response.products.map { p ->
                        kj.DeepLinkPolicy.ProductItem(
                            product.AwardProduct(p.productId, p.encryptedId ?: p.productId.toString(), p.imageUrl, p.name, reviewCount = p.reviewCount ?: 0),
                            p.goodsId?.let { uk.PointsEarned.PointsEarnedDetail(it, it) },
                        )
                    },
                    product.SearchMetadata(response.meta.totalCount, (page + 1) * 20 >= response.meta.totalCount, Regex.escape(query)),
                    summary = kj.DeepLinkPolicy.Summary(query),
                )
            }
}
