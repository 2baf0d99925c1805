/*
 * Holds the state of an ingredient search in one ViewState, covering both the entrance and the
 * result. At the entrance, ingredients are picked from autocomplete, the dictionary or favourite
 * folders into selectedItems. At the result, a SearchResultBy becomes categories and a paged
 * product list. onEvent is the single entry point. Fetch events go through search, which replaces
 * the whole state and loads categories, then calls reload, which builds a new Pager whose
 * ProductPagingSource calls page and writes the total into a count flow made for that reload.
 * Category, order and keyword changes call reload directly on a copy of the current state, and the
 * autocomplete and category-count requests each keep one job that a newer call cancels.
 */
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
import ingredient.SelectionItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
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
import mypage.FavoriteIngredientFolder
import search.IngredientDictionaryItem
import java.util.UUID

/**
 * The ingredient search. Its entrance: the ingredients to include and to exclude, picked from the
 * autocomplete, the dictionary or the user's favourite folders. Its result: the products that hold (or lack) the chosen ingredients, their count,
 * categories and order, the search within them and the products put aside to compare.
 */
class IngredientSearchViewModel(private val apiService: ApiService) : ViewModel() {

    /**
     * One immutable snapshot shared by the result and the entrance. search builds a fresh one, so
     * a new fetch resets the keyword, compare products and selections too, while reload keeps
     * them; products and productCount are flows that reload replaces, not loaded data.
     */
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
        // The entrance
        val searchText: String = "",
        val results: ImmutableList<IngredientDictionaryItem> = persistentListOf(),
        val pages: ImmutableList<Page> = persistentListOf(Page.Dictionary, Page.My),
        val selectedTab: Int = 0,
        val dictionaryItems: ImmutableList<IngredientDictionaryItem> = persistentListOf(),
        val myIngredientItems: ImmutableList<FavoriteIngredientFolder> = persistentListOf(),
        val isLoadingDictionary: Boolean = false,
        val isLoadingMyIngredient: Boolean = false,
        val selectedItems: ImmutableList<SelectionItem> = persistentListOf(),
    ) {
        enum class Page { Dictionary, My }

        val bottomSheetItems: ImmutableList<SelectionItem> get() = selectedItems

        /** True once as many ingredients are chosen as one search takes. */
        val isFilterApplied: Boolean get() = selectedItems.size >= MAX_SELECTION

        /**
         * Each lookup only matches items of its own source: an AutoComplete choice with id 5 still
         * leaves getDictionarySelection(5) null.
         */
        fun getAutoCompleteSelection(id: Int): Boolean? = selectionOf<SelectionItem.AutoComplete>(id)
        fun getDictionarySelection(id: Int): Boolean? = selectionOf<SelectionItem.Dictionary>(id)
        fun getMyIngredientSelection(id: Int): Boolean? = selectionOf<SelectionItem.MyIngredient>(id)

        /**
         * reified lets the is T check run at each call site; the first match wins, and select
         * keeps at most one entry per source and id.
         */
        private inline fun <reified T : SelectionItem> selectionOf(id: Int): Boolean? =
            selectedItems.firstOrNull { it is T && it.id == id }?.isIncluded

        /** The search that the entrance hands to the result: the chosen names, comma-joined. */
        fun toIngredientSearchBundle() = IngredientSearchBundle(
            selectedItems.filter { it.isIncluded }.flatMap { it.names }.distinct().joinToString(","),
            selectedItems.filter { !it.isIncluded }.flatMap { it.names }.distinct().joinToString(","),
        )
    }

    /** What the entrance tells once: an ingredient already chosen the other way ([include]: as included). */
    sealed class ViewEvent {
        data class AlreadySelected(val include: Boolean) : ViewEvent()
    }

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
        // The entrance
        data class SearchTextChanged(val query: String) : Event()
        object ClearSearch : Event()
        object DeleteAll : Event()
        object Reset : Event()
        object MyFavoriteResult : Event()
        data class ItemSelected(val id: Int, val include: Boolean?) : Event()
        data class DictionaryItemSelected(val id: Int, val include: Boolean?) : Event()
        data class FavoriteSelected(val id: Int, val include: Boolean?) : Event()
        data class FavoriteItemRemoved(val id: Int, val include: Boolean?) : Event()
    }

    /** Names one entrance visit in the logs and the folder pages that it opens. */
    val sessionId: String = UUID.randomUUID().toString()

    /**
     * With extraBufferCapacity 1, tryEmit does not suspend; with no collector the event is simply
     * not delivered.
     */
    private val _uiEvent = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 1)
    val uiEvent: SharedFlow<ViewEvent> = _uiEvent

    /** The entrance's state; reading it first loads the dictionary and the user's folders. */
    val uiState: StateFlow<ViewState> by lazy {
        // These loads start once, on the first read of uiState; later reads return the same flow
        // without reloading.
        loadDictionary()
        loadMyIngredients()
        // uiState is viewState itself, so collecting viewState directly never starts the entrance
        // loads.
        viewState
    }

    /**
     * The running autocomplete request; searchIngredients cancels it before each new query so an
     * older answer cannot overwrite newer results.
     */
    private var autocomplete: Job? = null

    /**
     * The running count request of updateCategoryFilterCount, cancelled by each newer call so only
     * the latest category's count is written.
     */
    private var categoryCount: Job? = null

    private val _viewState = MutableStateFlow(ViewState())
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    /**
     * ShowSnackBar raises id on every call, so showing the same type twice still gives an unequal
     * value that the StateFlow emits.
     */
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
                // getIngredient is called without await; a failure or missing data gives a null
                // name, and the search still runs with an empty name, which conditionOf replaces
                // with the id.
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
                // Adding a product also sets the compare view expanded.
                it.copy(compareProducts = it.compareProducts + event.product, isCompareProductViewExpanded = true)
            }
            is Event.RemoveCompareProduct -> _viewState.update { it.copy(compareProducts = it.compareProducts - event.product) }
            is Event.ShowSnackBar -> _snackBarViewState.update { SnackBarViewState(it.id + 1, event.type) }
            Event.ExpandCompareProductView -> _viewState.update { it.copy(isCompareProductViewExpanded = true) }
            Event.CollapseCompareProductView -> _viewState.update { it.copy(isCompareProductViewExpanded = false) }
            is Event.SearchTextChanged -> searchIngredients(event.query)
            // Clearing cancels any pending autocomplete and stops loading, but leaves the last
            // results in state.
            Event.ClearSearch -> searchIngredients("")
            // Both events only clear the chosen ingredients; loaded lists and the search text
            // stay.
            Event.DeleteAll, Event.Reset -> _viewState.update { it.copy(selectedItems = persistentListOf()) }
            // Refetches the folders without touching selectedItems, so existing folder choices
            // stay as they were.
            Event.MyFavoriteResult -> loadMyIngredients()
            is Event.ItemSelected -> {
                // The item comes from the current autocomplete results, else from the existing
                // AutoComplete choice, so a choice can still be flipped or dropped after the
                // results changed; that fallback is rebuilt from id and name only.
                val item = _viewState.value.results.firstOrNull { it.id == event.id }
                    ?: _viewState.value.selectedItems.firstOrNull { it is SelectionItem.AutoComplete && it.id == event.id }?.let { IngredientDictionaryItem(it.id, it.name) }
                select<SelectionItem.AutoComplete>(event.id, event.include) { include ->
                    item?.let { SelectionItem.AutoComplete(it.id, it.name, include, it.ewgGrade) }
                }
            }
            is Event.DictionaryItemSelected -> select<SelectionItem.Dictionary>(event.id, event.include) { include ->
                _viewState.value.dictionaryItems.firstOrNull { it.id == event.id }?.let { SelectionItem.Dictionary(it.id, it.name, include, it.imageUrl) }
            }
            is Event.FavoriteSelected, is Event.FavoriteItemRemoved -> {
                // FavoriteItemRemoved is handled exactly like FavoriteSelected: its include
                // decides, so null drops the folder and true or false re-chooses it.
                val (id, include) = if (event is Event.FavoriteSelected) event.id to event.include else (event as Event.FavoriteItemRemoved).id to event.include
                // A MyIngredient carries every ingredient name of the folder, so the conflict
                // check and the search bundle use each of them.
                select<SelectionItem.MyIngredient>(id, include) { chosen ->
                    _viewState.value.myIngredientItems.firstOrNull { it.id == id }
                        ?.let { f -> SelectionItem.MyIngredient(f.id, f.name, chosen, f.ingredients.orEmpty().map { it.name }) }
                }
            }
        }
    }

    /**
     * Chooses an ingredient to include (true) or exclude (false), or drops it (null). An ingredient
     * already chosen the other way under another source is refused, and the entrance says so.
     */
    private inline fun <reified T : SelectionItem> select(id: Int, include: Boolean?, create: (Boolean) -> SelectionItem?) {
        val chosen = _viewState.value.selectedItems
        // rest is every choice except this source's entry for id, so re-choosing replaces that
        // entry rather than adding a second.
        val rest = chosen.filterNot { it is T && it.id == id }
        if (include == null) {
            _viewState.update { it.copy(selectedItems = rest.toImmutableList()) }
            return
        }
        // create gives null when the source list no longer holds id; then nothing changes.
        val item = create(include) ?: return
        // The conflict check is by name across all sources. For example, if A is included from the
        // dictionary, choosing to exclude a folder holding A is refused and emits
        // AlreadySelected(true), meaning it is already included.
        if (item.names.any { name -> rest.any { other -> other.isIncluded != include && name in other.names } }) {
            _uiEvent.tryEmit(ViewEvent.AlreadySelected(!include))
            return
        }
        // The limit is checked on rest. With 20 chosen, a new item is refused without any event,
        // but flipping one of them passes because rest then holds 19.
        if (rest.size >= MAX_SELECTION) return
        _viewState.update { it.copy(selectedItems = (rest + item).toImmutableList()) }
    }

    private fun searchIngredients(query: String) {
        // isLoading is set only for a non-blank query; the job clears it when its answer arrives.
        _viewState.update { it.copy(searchText = query, isLoading = query.isNotBlank()) }
        autocomplete?.cancel()
        if (query.isBlank()) return
        autocomplete = viewModelScope.launch {
            // Sends the trimmed query; any failure becomes an empty list, shown as no results.
            val found = runCatching { apiService.searchIngredientsAutocomplete(query.trim(), AUTOCOMPLETE_LIMIT).await().data.orEmpty() }
                .getOrDefault(emptyList())
            // Throws if a newer query cancelled this job while the request ran, so its results are
            // never written.
            ensureActive()
            _viewState.update { it.copy(results = found.map { a -> IngredientDictionaryItem(a.id, a.name, a.ewgGrade) }.toImmutableList(), isLoading = false) }
        }
    }

    private fun loadDictionary() {
        _viewState.update { it.copy(isLoadingDictionary = true) }
        viewModelScope.launch {
            // A failed load yields an empty dictionary; the loading flag is cleared either way.
            val items = runCatching { apiService.getIngredientDictionary().data.orEmpty() }.getOrDefault(emptyList())
            _viewState.update { it.copy(dictionaryItems = items.toImmutableList(), isLoadingDictionary = false) }
        }
    }

    /** The signed-in user's folders with their ingredients; none for a guest. */
    private fun loadMyIngredients() {
        _viewState.update { it.copy(isLoadingMyIngredient = true) }
        viewModelScope.launch {
            // Any failure leaves the folder list empty and clears the loading flag.
            val folders = runCatching { apiService.getFavoriteIngredientFolders(true, true).await().data.orEmpty() }.getOrDefault(emptyList())
            _viewState.update { it.copy(myIngredientItems = folders.toImmutableList(), isLoadingMyIngredient = false) }
        }
    }

    /** Counts the products of [searchBy] in [category], for the category sheet's confirm button. */
    fun updateCategoryFilterCount(searchBy: SearchResultBy, category: SearchResultCategory?, searchText: String) {
        categoryCount?.cancel()
        categoryCount = viewModelScope.launch {
            val total = runCatching {
                // Fetches page 1 with the current sort only for meta.totalCount; any failure shows
                // 0.
                page(1, searchBy, category?.code, searchText, _viewState.value.selectedSort).meta.totalCount
            }.getOrDefault(0)
            ensureActive()
            _categoryFilterCount.value = total
        }
    }

    private fun search(searchBy: SearchResultBy, categoryCode: String?) {
        val state = ViewState(itemState = searchBy, isLoading = true)
        // Replacing the whole state clears the old filters, products and keyword and shows loading
        // while categories load.
        _viewState.value = state
        viewModelScope.launch {
            // A failed category load still searches, with no filters and isError set.
            val categories = runCatching { categoriesOf(searchBy) }
            val filters = categories.getOrDefault(emptyList())
            // The code is matched against top categories and their children; no match or a null
            // code leaves no category selected.
            val selected = filters.flatMap { listOf(it) + it.children }.firstOrNull { it.code == categoryCode }
            // Builds on the state captured before the launch, so other changes to viewState made
            // while categories loaded are replaced.
            reload(state.copy(filters = filters, selectedCategory = selected, isError = categories.isFailure))
        }
    }

    /** Starts the product list and count of [state] over. */
    private fun reload(state: ViewState) {
        // A fresh count per reload; the paging source writes each page's total into it, and the
        // screen reads it as productCount.
        val count = MutableStateFlow(0)
        // The initial load size equals the page size and the limit that page sends, so the first
        // load asks for one page like every other.
        val products = Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) {
            ProductPagingSource(state, count)
        }.flow
        // isRefreshing is set true here, and only SetRefreshing sets it back.
        _viewState.value = state.copy(products = products, productCount = count, isLoading = false, isRefreshing = true)
    }

    /** The categories of the products found. */
    private suspend fun categoriesOf(searchBy: SearchResultBy): List<SearchResultCategory> {
        val (included, excluded) = conditionOf(searchBy)
        // For searches without ingredient conditions, such as theme or similar product, both lists
        // go as empty strings.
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
        // Only present conditions go in. For example, ManualConditionBy("A", false) sends
        // excluded_ingredient_query=A and no included key, while theme and similar-product
        // searches add their id keys instead.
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
        // Errors propagate to the caller, which is the paging source or the category count.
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

    /**
     * Splits on commas, trims and drops blanks: " A, ,B " gives [A, B], and null gives an empty
     * list.
     */
    private fun names(list: String?): List<String> =
        list.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * Bound to one ViewState snapshot; every change makes a new source through reload instead of
     * invalidating this one.
     */
    private inner class ProductPagingSource(
        private val state: ViewState,
        private val count: MutableStateFlow<Int>,
    ) : PagingSource<Int, SearchResultProduct>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResultProduct> = try {
            // A null key means the first load, which starts at page 1.
            val pageNum = params.key ?: 1
            val answer = page(pageNum, state.itemState, state.selectedCategory?.code, state.keyword, state.selectedSort)
            // Each page overwrites the shared count with the server's latest total.
            count.value = answer.meta.totalCount
            val rows = answer.products.map {
                SearchResultProduct(it.productId, it.name, it.brand, it.imageUrl, it.rating, it.reviewCount, it.salePrice)
            }
            // With a total of 45, pages 1 (20 < 45) and 2 (40 < 45) have a next page, but page 3
            // (60) does not.
            val more = pageNum * PAGE_SIZE < answer.meta.totalCount
            // No previous key, so the list only pages forward.
            LoadResult.Page(rows, null, if (more) pageNum + 1 else null)
        } catch (e: Exception) {
            // Errors become a LoadResult.Error for the list's load state instead of propagating to
            // the collector.
            LoadResult.Error(e)
        }

        /**
         * A refresh restarts from page 1, since load treats a null key as 1.
         */
        override fun getRefreshKey(state: PagingState<Int, SearchResultProduct>): Int? = null
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val AUTOCOMPLETE_LIMIT = 20
        /** The most ingredients that one search takes. */
        const val MAX_SELECTION = 20
    }
}
