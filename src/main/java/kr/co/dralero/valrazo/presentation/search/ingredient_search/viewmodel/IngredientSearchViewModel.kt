package kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import catalog.IngredientsRequest
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.domain.search.model.SearchResultProductOrderEntity
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.CompareProduct
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultBy
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultCategory
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultProduct
import kr.co.dralero.valrazo.presentation.search.model.IngredientSearchBundle

/**
 * The ingredient search: the products that hold (or lack) the chosen ingredients, their count,
 * categories and order, the search within them and the products put aside to compare.
 */
class IngredientSearchViewModel(private val apiService: ApiService) : ViewModel() {

    data class ViewState(
        val itemState: SearchResultBy = SearchResultBy.ProductIngredientBy(),
        val keyword: String = "",
        val products: Flow<PagingData<SearchResultProduct>> = emptyFlow(),
        val productCount: Flow<Int> = emptyFlow(),
        val filters: List<SearchResultCategory> = emptyList(),
        val selectedCategory: SearchResultCategory? = null,
        val sortOptions: List<SearchResultProductOrderEntity> = SearchResultProductOrderEntity.entries,
        val selectedSort: SearchResultProductOrderEntity = SearchResultProductOrderEntity.INGREDIENT_SCORE_DESC,
        val compareProducts: List<CompareProduct> = emptyList(),
        val isCompareProductViewExpanded: Boolean = false,
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val isError: Boolean = false,
    )

    /** A snackbar to show; [id] tells two showings of one type apart. */
    data class SnackBarViewState(val id: Long = 0, val type: Type = Type.NONE) {
        enum class Type { NONE, ALREADY_ADDED, MAX_COUNT_REACHED, AT_LEAST_TWO }
    }

    sealed class Event {
        data class FetchByIngredientId(val ingredientId: Int, val categoryCode: String) : Event()
        data class FetchByProductId(val productId: Int, val subProductId: Int?) : Event()
        data class FetchByThemeId(val themeId: Int, val categoryCode: String) : Event()
        data class FetchByBundle(val bundle: IngredientSearchBundle) : Event()
        data class FetchByIngredient(val ingredient: String, val include: Boolean, val categoryCode: String) : Event()
        data class ChangeCategory(val category: SearchResultCategory?) : Event()
        data class ChangeOrder(val order: SearchResultProductOrderEntity) : Event()
        data class SearchInResult(val keyword: String) : Event()
        data class SetRefreshing(val refreshing: Boolean) : Event()
        data class AddCompareProduct(val product: CompareProduct) : Event()
        data class RemoveCompareProduct(val product: CompareProduct) : Event()
        data class ShowSnackBar(val type: SnackBarViewState.Type) : Event()
        object ExpandCompareProductView : Event()
        object CollapseCompareProductView : Event()
    }

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    private val _snackBarViewState = MutableStateFlow(SnackBarViewState())
    val snackBarViewState: StateFlow<SnackBarViewState> = _snackBarViewState.asStateFlow()

    /** The product count that the category sheet's pending choice would show. */
    private val _categoryFilterCount = MutableStateFlow(0)
    val categoryFilterCount: StateFlow<Int> = _categoryFilterCount.asStateFlow()

    fun onEvent(event: Event) {
        when (event) {
            is Event.FetchByBundle -> search(
                SearchResultBy.ProductIngredientBy(
                    names(event.bundle.includeIngredientList).toImmutableList(),
                    names(event.bundle.excludeIngredientList).toImmutableList(),
                ),
                null,
            )
            is Event.FetchByIngredient ->
                search(SearchResultBy.ManualConditionBy(event.ingredient, event.include), event.categoryCode)
            is Event.FetchByIngredientId -> viewModelScope.launch {
                val name = runCatching { apiService.getIngredient(event.ingredientId).data?.name }.getOrNull()
                search(SearchResultBy.SingleIngredientBy(event.ingredientId, name.orEmpty()), event.categoryCode)
            }
            is Event.FetchByThemeId -> search(SearchResultBy.IngredientThemeBy(event.themeId), event.categoryCode)
            is Event.FetchByProductId -> search(SearchResultBy.SimilarItemBy(event.productId, event.subProductId ?: 0), null)
            is Event.ChangeCategory -> reload(_viewState.value.copy(selectedCategory = event.category))
            is Event.ChangeOrder -> reload(_viewState.value.copy(selectedSort = event.order))
            is Event.SearchInResult -> reload(_viewState.value.copy(keyword = event.keyword.trim()))
            is Event.SetRefreshing -> _viewState.update { it.copy(isRefreshing = event.refreshing) }
            is Event.AddCompareProduct -> _viewState.update {
                it.copy(compareProducts = it.compareProducts + event.product, isCompareProductViewExpanded = true)
            }
            is Event.RemoveCompareProduct -> _viewState.update { it.copy(compareProducts = it.compareProducts - event.product) }
            is Event.ShowSnackBar -> _snackBarViewState.update { SnackBarViewState(it.id + 1, event.type) }
            Event.ExpandCompareProductView -> _viewState.update { it.copy(isCompareProductViewExpanded = true) }
            Event.CollapseCompareProductView -> _viewState.update { it.copy(isCompareProductViewExpanded = false) }
        }
    }

    /** Counts the products of [searchBy] in [category], for the category sheet's confirm button. */
    fun updateCategoryFilterCount(searchBy: SearchResultBy, category: SearchResultCategory?, searchText: String) {
        viewModelScope.launch {
            _categoryFilterCount.value = runCatching {
                page(1, searchBy, category?.code, searchText, _viewState.value.selectedSort).meta.totalCount
            }.getOrDefault(0)
        }
    }

    private fun search(searchBy: SearchResultBy, categoryCode: String?) {
        val state = ViewState(itemState = searchBy, isLoading = true)
        _viewState.value = state
        viewModelScope.launch {
            val categories = runCatching { categoriesOf(searchBy) }
            val filters = categories.getOrDefault(emptyList())
            val selected = filters.flatMap { listOf(it) + it.children }.firstOrNull { it.code == categoryCode }
            reload(state.copy(filters = filters, selectedCategory = selected, isError = categories.isFailure))
        }
    }

    /** Starts the product list and count of [state] over. */
    private fun reload(state: ViewState) {
        val count = MutableStateFlow(0)
        val products = Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) {
            ProductPagingSource(state, count)
        }.flow
        _viewState.value = state.copy(products = products, productCount = count, isLoading = false, isRefreshing = true)
    }

    /** The categories of the products found. */
    private suspend fun categoriesOf(searchBy: SearchResultBy): List<SearchResultCategory> {
        val (included, excluded) = conditionOf(searchBy)
        return apiService.postProductCategoriesByIngredients(IngredientsRequest(included.orEmpty(), excluded.orEmpty()))
            .data.orEmpty().map { SearchResultCategory(it.code.orEmpty(), it.name.orEmpty()) }
    }

    private suspend fun page(
        pageNum: Int,
        searchBy: SearchResultBy,
        categoryCode: String?,
        keyword: String,
        order: SearchResultProductOrderEntity,
    ): search.ProductSearchPage {
        val (included, excluded) = conditionOf(searchBy)
        val filters = buildMap {
            included?.let { put("included_ingredient_query", it) }
            excluded?.let { put("excluded_ingredient_query", it) }
            categoryCode?.let { put("selectedCategoryCode", it) }
            put("limit", PAGE_SIZE.toString())
            when (searchBy) {
                is SearchResultBy.IngredientThemeBy -> put("ingredient_theme_ids", searchBy.themeId.toString())
                is SearchResultBy.SimilarItemBy -> put("ingredient_similar_product_id", searchBy.productId.toString())
                else -> Unit
            }
        }
        return apiService.searchProducts(pageNum, keyword, order.value, filters).await()
    }

    /** The included and excluded ingredients of [searchBy], comma-joined (null: none). */
    private fun conditionOf(searchBy: SearchResultBy): Pair<String?, String?> = when (searchBy) {
        is SearchResultBy.ProductIngredientBy ->
            searchBy.includedIngredients.joinToString(",").ifEmpty { null } to searchBy.excludedIngredients.joinToString(",").ifEmpty { null }
        is SearchResultBy.ManualConditionBy ->
            if (searchBy.isIncluded) searchBy.name to null else null to searchBy.name
        is SearchResultBy.SingleIngredientBy -> searchBy.ingredientName.ifEmpty { searchBy.ingredientId.toString() } to null
        else -> null to null
    }

    private fun names(list: String?): List<String> =
        list.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    private inner class ProductPagingSource(
        private val state: ViewState,
        private val count: MutableStateFlow<Int>,
    ) : PagingSource<Int, SearchResultProduct>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResultProduct> = try {
            val pageNum = params.key ?: 1
            val answer = page(pageNum, state.itemState, state.selectedCategory?.code, state.keyword, state.selectedSort)
            count.value = answer.meta.totalCount
            val rows = answer.products.map {
                SearchResultProduct(it.productId, it.name, it.brand, it.imageUrl, it.rating, it.reviewCount, it.salePrice)
            }
            val more = pageNum * PAGE_SIZE < answer.meta.totalCount
            LoadResult.Page(rows, null, if (more) pageNum + 1 else null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

        override fun getRefreshKey(state: PagingState<Int, SearchResultProduct>): Int? = null
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
