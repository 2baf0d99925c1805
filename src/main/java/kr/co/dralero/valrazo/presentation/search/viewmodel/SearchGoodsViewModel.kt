/*
 * Runs a paged goods search through the shopping repository, then chains a second request for the
 * expected points of the returned goods, and publishes the combined result as LiveData on the main
 * thread. The search reads the current sort order and the selected filters held in a StateFlow.
 * The filter setters and setSortOrder must therefore be called before the next fetchSearchGoods to
 * take effect. The first page of a search with no filters yet also builds the filter list and the
 * sort options from the response. A call with offset 0 replaces the shown goods, and a larger
 * offset appends to them.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.DataState
import goods.Goods
import io.reactivex.rxkotlin.addTo
import br.SaleGoodsItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import search.SearchFilter
import order.SearchOrder

abstract class SearchGoodsViewModel(
    private val commerceRepository: ShoppingRepositoryImpl,
    private val getExpectedPointsEarnedIdUseCase: PointIdExtractor,
    private val getExpectedPointsEarnedUseCase: PointUseCase
) : BaseViewModel() {

    /**
     * Holds the pageInfo total of the last successful response, exposed as total; it becomes null
     * when the response has no pageInfo.
     */
    private val mutableStateLoading = MutableLiveData<Int>()
    val total: LiveData<Int> get() = mutableStateLoading

    private val mutableGoods = MutableLiveData<List<SaleGoodsItem>>()
    val goods: LiveData<List<SaleGoodsItem>> get() = mutableGoods

    private val mutableSortOrder = MutableLiveData<SearchOrder>()
    val sortOrder: LiveData<SearchOrder> get() = mutableSortOrder

    private val emitOrderEvent = MutableLiveData<DataState<SearchOrder>>()
    val orderEvent: LiveData<DataState<SearchOrder>> get() = emitOrderEvent

    private val mutableFilters = MutableStateFlow<List<SearchFilter>>(emptyList())
    val filters: StateFlow<List<SearchFilter>> get() = mutableFilters

    private val _lastUpdated = MutableStateFlow(System.currentTimeMillis())
    val lastUpdated: StateFlow<Long> get() = _lastUpdated

    /**
     * isLoading is true from subscription until the request finishes or fails; isRefreshing is
     * recomputed after each successful page.
     */
    private var isLoading = false
    private var isRefreshing = false

    private val mutableOrders = MutableLiveData<List<SearchOrder>>()
    val count: LiveData<List<SearchOrder>> get() = mutableOrders

    val isEmpty: MutableLiveData<Boolean> = MutableLiveData(false)

    fun isBusy() = isLoading || isRefreshing

    /** A new search for the keyword: its first page. */
    fun search(query: String, includesImageSearchResultFilter: Boolean = false) = fetchSearchGoods(query)

    /** The goods found so far. */
    val searchResult: LiveData<List<SaleGoodsItem>> get() = goods

    /** The order the goods are listed in. */
    val selectedOrder: LiveData<SearchOrder> get() = sortOrder

    fun fetchSearchGoods(
        query: String,
        count: Int = 20,
        offset: Int = 0,
        takeSummary: Boolean = false
    ) {
        // Before the first response has set an order, and after any call that left it null, the
        // default order's value is sent.
        val sort = mutableSortOrder.value?.value ?: SearchOrder.default().value

        // Selected non-PRICE filters are flattened to ids and comma-joined: a selected Option "A"
        // plus a Chips whose children "b1" and "b2" are selected gives "A,b1,b2". A selected PRICE
        // slider instead supplies price from selectedMin and discount from selectedMax.
        val goodsSingle = commerceRepository
            .searchProducts(
                query,
                sort,
                count,
                offset,
                filters.value.filter { it.isSelected() && it.id != "PRICE" }.flatMap {
                    when (it) {
                        is SearchFilter.Option -> listOf(it.id)
                        is SearchFilter.Chips -> it.children.filter { it.isSelected() }.map { it.id }
                        is SearchFilter.Slider -> listOf()
                    }
                }.joinToString(","),
                price = filters.value.firstOrNull { it.id == "PRICE" && it.isSelected() }?.let { it as? SearchFilter.Slider }?.selectedMin,
                discount = filters.value.firstOrNull { it.id == "PRICE" && it.isSelected() }?.let { it as? SearchFilter.Slider }?.selectedMax
            )
            .doOnSubscribe {
                isLoading = true
                showLoading()
            }
            .doFinally {
                // doFinally runs on success, error and disposal alike, so the loading flag and
                // indicator are always cleared.
                isLoading = false
                hideLoading()
            }
            .map { response ->
                response.result to (response.items?.map { it.entity } ?: emptyList())
            }
            .flatMap { (meta, saleGoodsEntities) ->
                val goodsIds = getExpectedPointsEarnedIdUseCase.fromGoodsIds(saleGoodsEntities)

                getExpectedPointsEarnedUseCase
                    .fetchPointsSingle(goodsIds)
                    .map {
                        Triple(meta, saleGoodsEntities, it.points)
                    }
            }

        // Switching to the main thread is required because the success block assigns LiveData
        // through value, which is main-thread only.
        goodsSingle.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeSingle(
            { (response, goods, points) ->
                val filteredGoods = goods.map {
                    // Goods with no entry in the points map get 0 points.
                    SaleGoodsItem(Goods.fromEntity(it), points[it.id] ?: 0)
                }

                val total = response.pageInfo?.total ?: 0
                val remaining = response.pageInfo?.remaining ?: 0

                // Filters are built once, from the first page of a search without filters
                if (offset == 0 && filters.value.isEmpty()) {
                    mutableFilters.update {
                        // unique_chip becomes an Option. A trigger_chip with chips detail becomes
                        // a Chips, dropped when it has no children. Only the PRICE trigger_chip
                        // with slider detail becomes a Slider. Every other type is dropped by
                        // mapNotNull.
                        response.filters.mapNotNull {
                            when {
                                it.type == "unique_chip" -> {
                                    SearchFilter.Option(it.id, it.title)
                                }
                                it.type == "trigger_chip" && it.detail?.type == "chips" -> {
                                    SearchFilter.Chips(
                                        it.id,
                                        it.title,
                                        it.detail?.children?.map { child ->
                                            SearchFilter.Option(
                                                child.id,
                                                child.title
                                            )
                                        } ?: emptyList()
                                    )
                                        .takeIf { it.children.isNotEmpty() }
                                }
                                it.type == "trigger_chip" && it.detail?.type == "slider" && it.id == "PRICE" -> {
                                    SearchFilter.Slider(
                                        it.id,
                                        it.title,
                                        it.detail?.min ?: -1,
                                        it.detail?.max ?: -1
                                    ).let {
                                        when {
                                            it.minBound <= -1 -> null
                                            it.maxBound <= -1 -> null
                                            else -> it
                                        }
                                    }
                                }
                                else -> {
                                    null
                                }
                            }
                        }
                    }
                }

                // Sort options are set only while the list has never been set, so later pages keep
                // the user's chosen order. The first option flagged isDefault is selected, or else
                // SearchOrder.default().
                if (mutableOrders.value == null) {
                    val options = response.sortOptions.map { it.order }
                    mutableOrders.value = options.map { SearchOrder.from(it) }
                    options.firstOrNull { it.isDefault() }?.let {
                        mutableSortOrder.value = SearchOrder.from(it)
                    } ?: SearchOrder.default().let {
                        mutableSortOrder.value = it
                    }
                }

                // A total of 0, or a response without pageInfo, marks the result empty.
                isEmpty.value = total < 1

                // With remaining 20 or more this is false; with remaining 5 it is true, which
                // keeps isBusy returning true afterwards.
                isRefreshing = when {
                    PAGE_SIZE <= remaining -> false
                    else -> true
                }

                mutableStateLoading.value = response.pageInfo?.total

                // A summary replaces the list with at most the first 10 goods, whatever the
                // offset.
                when {
                    takeSummary -> {
                        mutableGoods.value = filteredGoods.take(TOP_10)
                    }
                    else -> {
                        // Offset 0 clears the previous list before adding. Otherwise the page is
                        // appended, so 20 shown goods plus a page fetched at offset 20 give 40.
                        val items = when (val list = mutableGoods.value) {
                            null -> filteredGoods
                            else -> {
                                list.toMutableList()
                                    .apply {
                                        if (offset == 0) {
                                            clear()
                                        }
                                        addAll(filteredGoods)
                                    }
                            }
                        }

                        mutableGoods.value = items
                    }
                }
            },
            { sendEvent(NotAllowedEvent()) }
        ).addTo(compositeDisposable)
    }

    /**
     * The compare-and-set loop retries until the current time is stored. StateFlow skips emitting
     * a value equal to the old one, so two calls within the same millisecond notify collectors
     * once.
     */
    fun touchLastUpdated() {
        do {
            val oldValue = _lastUpdated.value
            val newValue = System.currentTimeMillis()
        } while (!_lastUpdated.compareAndSet(oldValue, newValue))
    }

    fun hasActiveFilters() = filters.value.any { it.isSelected() }

    /**
     * Whether anything was selected is captured before every selection is cleared, with sliders
     * reset to their full bounds. lastUpdated is bumped only when nothing was selected and reset
     * is true.
     */
    fun applyFilterResults(reset: Boolean) {
        val ids = filters.value.filter { it.isSelected() }.flatMap {
            when (it) {
                is SearchFilter.Option -> listOf(it.id)
                is SearchFilter.Chips -> it.children.filter { it.isSelected() }.map { it.id }
                is SearchFilter.Slider -> listOf(it.id)
            }
        }

        val empty = ids.isEmpty()

        do {
            val oldValue = mutableFilters.value
            val newValue = oldValue.map {
                when (it) {
                    is SearchFilter.Option -> it.copy(selected = false)
                    is SearchFilter.Chips -> it.copy(
                        children = it.children.map {
                            it.copy(selected = false)
                        }
                    )
                    is SearchFilter.Slider -> it.copy(selectedMin = it.minBound, selectedMax = it.maxBound)
                }
            }
        } while (!mutableFilters.compareAndSet(oldValue, newValue))

        if (empty && reset) {
            touchLastUpdated()
        }
    }

    /**
     * The id is matched against top-level Options and against the children of each Chips, and
     * every match is changed. Sliders are left as they are.
     */
    fun setFilterSelected(filterId: String, selected: Boolean) {
        do {
            val oldValue = mutableFilters.value
            val newValue = oldValue.map {
                when (it) {
                    is SearchFilter.Option -> {
                        when (it.id) {
                            filterId -> it.copy(selected = selected)
                            else -> it
                        }
                    }
                    is SearchFilter.Chips -> it.copy(
                        children = it.children.map {
                            when (it.id) {
                                filterId -> it.copy(selected = selected)
                                else -> it
                            }
                        }
                    )
                    is SearchFilter.Slider -> it
                }
            }
        } while (!mutableFilters.compareAndSet(oldValue, newValue))
    }

    /**
     * Wraps the current sort order, or the default when none is set, in a DataState for orderEvent
     * observers.
     */
    fun emitOrderEvent() {
        emitOrderEvent.value = DataState(mutableSortOrder.value ?: SearchOrder.default())
    }

    /**
     * Replaces the whole filter list. A non-empty list also stops the next first-page response
     * from rebuilding the filters.
     */
    fun setFilters(filters: List<SearchFilter>) {
        do {
            val oldValue = mutableFilters.value
        } while (!mutableFilters.compareAndSet(oldValue, filters))
    }

    fun setSortOrder(order: SearchOrder) {
        mutableSortOrder.value = order
    }

    companion object {
        /**
         * PAGE_SIZE equals fetchSearchGoods' default count of 20 and is the remaining-goods
         * threshold used for isRefreshing.
         */
        private const val PAGE_SIZE = 20
        private const val TOP_10 = 10
    }
}
