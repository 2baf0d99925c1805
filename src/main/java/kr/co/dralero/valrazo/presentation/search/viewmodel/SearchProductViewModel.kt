/*
 * Backs the product search screen: it loads filter and order options for a query, fetches pages of
 * results together with the points their products earn, asks the repository for an integer for a
 * query and filter map, and checks a chosen product before letting the caller go on. Coroutines
 * and Rx chains write into LiveData and StateFlow holders, and many of these are exposed again
 * under second names near the end. The selected chip list decides whether the tooltip shows, and
 * it also sets the flag that gates setSelectedCategories. Failures reach the screen through
 * sendEvent as NotAllowedEvent or ShowNotice, and the notice text travels in searchQuery,
 * searchKeyword and totalCount.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import response.ErrorResponse
import base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.rxkotlin.addTo
import filter.SearchOption
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetProductGoodsPairUseCase
import kr.co.dralero.valrazo.domain.search.usecase.CheckSearchProductTooltipFirstShownUseCase
import kr.co.dralero.valrazo.domain.search.usecase.SearchProductFilterAndSortUseCase
import kr.co.dralero.valrazo.domain.search.usecase.SetSearchProductTooltipShownUseCase
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import kj.DeepLinkPolicy
import filter.FilterChip
import androidx.lifecycle.map
import mvi.ViewIntent
import base.DataState
import pigment.PigmentReviewProductValidateUseCase
import pigment.PigmentReviewValidateError
import retrofit2.HttpException
import rx.applySchedulers
import rxutil.toV2
import order.SearchOrder

/**
 * Receives its repository and use cases through the constructor. Rx subscriptions are added to
 * compositeDisposable, and coroutines run in viewModelScope.
 */
class SearchProductViewModel(
    private val searchRepository: SearchRepositoryImpl,
    private val getPigmentReviewProductValidateUseCase: PigmentReviewProductValidateUseCase,
    private val getProductGoodsPairUseCase: GetProductGoodsPairUseCase,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase,
    private val getSearchProductFilterAndSortUseCase: SearchProductFilterAndSortUseCase,
    private val checkSearchProductTooltipFirstShownUseCase: CheckSearchProductTooltipFirstShownUseCase,
    private val setSearchProductTooltipShownUseCase: SetSearchProductTooltipShownUseCase
) : BaseViewModel() {

    /**
     * Only the first search response that arrives while this is still null sets it, and later
     * searches leave it as it is.
     */
    private val _searchTitle = MutableLiveData<String>()   // 검색 제목
    val searchTitle: LiveData<String>
        get() = _searchTitle

    /**
     * Holds a result page paired with the points map that the point use case returned for the
     * products on that page.
     */
    private val _searchResult = MutableLiveData<Pair<DeepLinkPolicy, Map<Int, Int>>>()
    val searchResult: LiveData<Pair<DeepLinkPolicy, Map<Int, Int>>>
        get() = _searchResult

    /**
     * Holds the filter options from the latest searchSuggestions call, which applyFilters and
     * filterTabs read as its current value.
     */
    private val _ingredients = MutableStateFlow(listOf<FilterChip>())
    val ingredients: StateFlow<List<FilterChip>> = _ingredients.asStateFlow()

    /**
     * Holds the integer that searchProducts receives, and is exposed again as selectedFilterCount.
     */
    private val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress.asStateFlow()

    /**
     * Holds the chips that are selected now; an empty list is the only case in which
     * tooltipVisible can be true.
     */
    private val _filters = MutableStateFlow(listOf<FilterChip>())
    val filters: StateFlow<List<FilterChip>> = _filters.asStateFlow()

    /**
     * Stored only when the latest updateFilters call changed the selection.
     */
    private var selectedCategories: List<Any> = listOf()

    private val _order = MutableLiveData<SearchOrder>()
    val order: LiveData<SearchOrder>
        get() = _order

    private val _categories = MutableLiveData<List<SearchOrder>>()
    val categories: LiveData<List<SearchOrder>>
        get() = _categories

    private val _tooltipVisible = MutableStateFlow(false)
    /**
     * The raw flag is ANDed with an empty selection, so a true flag with one chip selected gives
     * false. WhileSubscribed(0) stops the combine as soon as the last collector leaves, and the
     * initial value is false.
     */
    val tooltipVisible: StateFlow<Boolean> =
        combine(_tooltipVisible, _filters) { isVisible, filters ->
            isVisible && filters.isEmpty()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), false)

    private val _ingredientTabState = MutableStateFlow(IngredientTabState())
    val ingredientTabState: StateFlow<IngredientTabState> = _ingredientTabState.asStateFlow()

    private var totalCount: Int = 0
    private var searchQuery: String = ""
    private var searchKeyword: String = ""
    /**
     * updateFilters sets this by list equality, so applying an equal list again leaves it false.
     */
    private var filtersChanged: Boolean = false

    sealed class SearchIntent : ViewIntent {
        data class FetchFilterOrderOptions(val query: String) : SearchIntent()
        data object CheckTooltipVisibility : SearchIntent()
        data object HideTooltip : SearchIntent()
    }

    /**
     * The default LazyListState is built for each new instance, while copy keeps the old one
     * unless a new one is passed; that is how searchSuggestions resets the scroll position.
     */
    data class IngredientTabState(
        val loading: Boolean = false,
        val lazyListState: LazyListState = LazyListState()
    )

    /**
     * HideTooltip clears only the raw flag, and the combined tooltipVisible follows from it.
     */
    fun dispatch(intent: SearchIntent) {
        when (intent) {
            is SearchIntent.FetchFilterOrderOptions -> searchSuggestions(intent.query)
            is SearchIntent.CheckTooltipVisibility -> checkTooltipVisibility()
            is SearchIntent.HideTooltip -> viewModelScope.launch {
                _tooltipVisible.value = false
            }
        }
    }

    /**
     * Any error becomes a NotAllowedEvent and leaves progress at its last value.
     */
    fun searchProducts(query: String, filters: Map<String, List<String>>) {
        searchRepository.searchProductsRx(query, filters)
            .subscribeSingle(
                {
                    _progress.value = it
                },
                {
                    sendEvent(BaseViewModel.NotAllowedEvent())
                }
            )
            .addTo(compositeDisposable)
    }

    fun searchSuggestions(query: String) {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _ingredientTabState.update { it.copy(loading = false) }
                sendEvent(BaseViewModel.NotAllowedEvent())
            }
        ) {
            // Loading goes back to false in the update below, after the options arrive, or in the
            // handler on failure. A fresh LazyListState there starts the new list at the top.
            _ingredientTabState.update { it.copy(loading = true) }

            // first() takes one emission and then cancels the flow, so later emissions from the
            // use case are not seen; an empty flow throws, which lands in the handler above.
            getSearchProductFilterAndSortUseCase(
                query,
                SearchOption(includeFilters = true, includeOrders = true, includeCategories = true)
            ).first().also { ret ->
                _ingredients.value = ret.filterOptions
                // The same options also go to the LiveData. viewModelScope runs on the main
                // dispatcher, which the LiveData value setter requires.
                filterOptions.value = ret.filterOptions

                // categories, orderOptions and orders all read this one converted list.
                val categoriesList: List<SearchOrder> = ret.orderOptions.map { SearchOrder.from(it) }
                _categories.value = categoriesList
            }

            _ingredientTabState.update {
                it.copy(
                    loading = false,
                    lazyListState = LazyListState()
                )
            }
        }
    }

    /**
     * [isSummary] 가 true 이면 검색 제목만 갱신하고 결과는 전달하지 않음
     */
    fun search(
        page: Int = 0,
        query: String,
        orderId: String,
        filters: Map<String, List<String>> = emptyMap(),
        isSummary: Boolean = false
    ) {
        // Each product's pointsEarned goes to the id extractor, and that result feeds the points
        // request. The response is posted only when both calls succeed; a failure in either one
        // goes to the error branch.
        searchRepository.searchProductsByOrder(page, query, orderId, filters)
            .flatMap { response ->
                getExpectedPointsEarnedIdUseCase.fromGoods(
                    response.products.map {
                        it.pointsEarned
                    }
                ).run {
                    getExpectedPointsEarnedUseCase.fetchPointsSingle(this).map {
                        response to it.points
                    }
                }
            }
            .doOnSubscribe {
                // showLoading here and hideLoading in doFinally form a pair, which runs on
                // success, on error and on dispose.
                showLoading()
            }
            .doFinally {
                hideLoading()
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeSingle(
                { (textSearchProduct, pair) ->
                    if (_searchTitle.value == null) {
                        // The first response fills the title whatever its page or isSummary value.
                        _searchTitle.value = textSearchProduct.summary.title
                    }
                    if (isSummary.not()) {
                        // The total is taken from page 0 only, so loading later pages does not
                        // overwrite it.
                        if (page == 0) _responseProductCount.value = textSearchProduct.metadata.totalCount
                        _searchResult.value = textSearchProduct to pair
                    }
                },
                {
                    sendEvent(BaseViewModel.NotAllowedEvent())
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The flag is read before it is marked as shown, so the first call shows the tooltip and later
     * calls see the stored value. Swapping the two calls would hide the tooltip even the first
     * time. Any failure hides it.
     */
    fun checkTooltipVisibility() {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _tooltipVisible.value = false
            }
        ) {
            val isFirstShown = checkSearchProductTooltipFirstShownUseCase()
            _tooltipVisible.value = isFirstShown.not()
            setSearchProductTooltipShownUseCase(true)
        }
    }

    fun clearFilters() {
        _filters.value = listOf()
    }

    /**
     * Ignored unless the last updateFilters call changed the selection. For example, if
     * updateFilters gets the same chips, this call keeps the old categories.
     */
    fun setSelectedCategories(categories: List<Any>) {
        if (filtersChanged) {
            this.selectedCategories = categories
        }
    }

    /**
     * totalCount, searchQuery and searchKeyword also hold the notice code, title and message from
     * validatePigmentReviewProduct. noticeCode, noticeTitle and noticeMessage read and write the
     * same fields.
     */
    fun setTotalCount(count: Int) {
        totalCount = count
    }

    fun setSearchKeyword(keyword: String) {
        searchKeyword = keyword
    }

    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    fun setOrder(order: SearchOrder) {
        _order.value = order
    }

    fun updateFilters(filters: List<FilterChip>) {
        // The comparison runs before the assignment; if the order were swapped, the result would
        // always be false.
        filtersChanged = _filters.value != filters
        _filters.value = filters
    }

    /**
     * On success only the callback runs. On failure, the result depends on the notice fields that
     * the error body fills in.
     */
    fun validatePigmentReviewProduct(productId: Int, callback: () -> Unit) {
        getPigmentReviewProductValidateUseCase(productId)
            .applySchedulers()
            .subscribeSingle(
                {
                    callback()
                },
                {
                    // 에러 응답 본문에서 안내 정보를 읽음
                    try {
                        val gson = Gson()
                        // An error that is not an HttpException, or one without a body, gives null
                        // here.
                        val errorBody = (it as? HttpException)?.response()?.errorBody()?.string()
                        val error = PigmentReviewValidateError.from(
                            gson.fromJson(errorBody, ErrorResponse::class.java)
                        )
                        setSearchQuery(error.title)
                        setSearchKeyword(error.message)
                        setTotalCount(error.code)
                    } catch (e: JsonSyntaxException) {
                        // A body that is not valid JSON lands here. Execution stops here and
                        // skips the keyword check below.
                        sendEvent(BaseViewModel.NotAllowedEvent())
                        return@subscribeSingle
                    }
                    // A non-empty message leads to the notice, and an empty one leads to the
                    // generic refusal.
                    if (searchKeyword.isNotEmpty()) {
                        sendEvent(ShowNotice())
                    } else {
                        sendEvent(BaseViewModel.NotAllowedEvent())
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * When getGoodsProductsPair returns null, the whole chain is skipped: the callback does not
     * run and no event is sent.
     */
    fun validateSelectedProduct(encryptedProductId: String, callback: () -> Unit) {
        getProductGoodsPairUseCase.getGoodsProductsPair(
            encryptedProductId,
            null,
            null
        )?.let { single ->
            single.toV2().applySchedulers()
        }?.subscribeSingle(
            { entity ->
                if (entity.product.bestSellerCategories
                    .any { category -> category.code == "001:007:004" }
                ) {
                    sendEvent(ShowNotice())
                } else {
                    validatePigmentReviewProduct(entity.product.productId, callback)
                }
            },
            {
                sendEvent(BaseViewModel.NotAllowedEvent())
            }
        )?.addTo(compositeDisposable)
    }

    fun getTotalCount() = totalCount

    fun getSearchQuery() = searchQuery

    fun getSearchKeyword() = searchKeyword

    fun getSelectedCategories() = selectedCategories

    // What the text search result's screens read, under their names.
    val filterOptions = MutableLiveData<List<FilterChip>>()
    val productFilters: StateFlow<List<FilterChip>> get() = ingredients
    val selectedFilters: StateFlow<List<FilterChip>> get() = filters
    val filterTooltip: StateFlow<Boolean> get() = tooltipVisible
    val ingredientFolderState: StateFlow<IngredientTabState> get() = ingredientTabState
    val selectedFilterCount: StateFlow<Int> get() = progress
    val orderOptions: LiveData<List<SearchOrder>> get() = categories
    val orders: LiveData<List<SearchOrder>> get() = categories
    val selectedOrder: LiveData<SearchOrder> get() = order
    val errorEvent: LiveData<DataState<EventResultFailure>> get() = eventLiveData
    /**
     * Only search writes this, and only for page 0.
     */
    private val _responseProductCount = MutableLiveData<Int>()
    val responseProductCount: LiveData<Int> = _responseProductCount
    /**
     * Keeps only the option chips whose key is ingredient_folders, recomputed whenever
     * filterOptions changes. It must stay below filterOptions, because property initializers run
     * in order of declaration.
     */
    val favoriteFolders: LiveData<List<FilterChip>> = filterOptions.map { options -> options.filter { it.key == "ingredient_folders" } }
    /**
     * Computed from the current options on every read, so it is not observed.
     */
    val filterTabs: List<String> get() = ingredients.value.map { it.label }
    /**
     * Delegating to the property reference makes noticeTitle and searchQuery one storage, so
     * writing either one changes the other; the two lines below work the same way.
     */
    var noticeTitle: String by this::searchQuery
    var noticeMessage: String by this::searchKeyword
    var noticeCode: Int by this::totalCount

    sealed class Action {
        data class ReloadFilters(val query: String) : Action()
    }

    /**
     * Has the same effect as SearchIntent.FetchFilterOrderOptions.
     */
    fun dispatch(action: Action) = when (action) {
        is Action.ReloadFilters -> searchSuggestions(action.query)
    }

    /** Selects the order of that id among the offered ones (none of that id: no change). */
    fun selectOrder(query: String, orderId: String, isReset: Boolean) {
        // Only orderId is matched. While categories has no value yet, nothing is selected.
        categories.value?.firstOrNull { it.id == orderId }?.let { setOrder(it) }
    }

    /** The options of the filters whose values [params] names become the selection, and their count is fetched. */
    fun applyFilters(query: String, params: Map<String, List<String>>) {
        // Each option chip stands for its children, or for itself if it has none, and only those
        // whose value is listed under their key in params are kept. For example, params {color:
        // [red]} and an option with children color=red and color=blue select just the red child.
        updateFilters(ingredients.value.flatMap { it.children.ifEmpty { listOf(it) } }.filter { params[it.key]?.contains(it.value) == true })
        searchProducts(query, params)
    }

    /** The category that the search was opened with is chosen once its option has come. */
    fun selectInitialCategory(categoryCode: String, filters: List<FilterChip>) {
        // Returns early for an empty code, or once a category chip is selected, so at most one is
        // added. Only the children of the given filters are searched, and a match is appended to
        // the current selection.
        if (categoryCode.isEmpty() || _filters.value.any { it.key == "selectedCategoryCode" }) return
        filters.flatMap { it.children }.firstOrNull { it.key == "selectedCategoryCode" && it.value == categoryCode }
            ?.let { updateFilters(_filters.value + it) }
    }

    /**
     * Used as the notice event, both for the best-seller category check and for a parsed
     * validation message.
     */
    class ShowNotice : BaseViewModel.EventResultFailure()
}
