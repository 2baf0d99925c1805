/*
 * Holds the search filter list and turns each change into a product count request. setFilters,
 * updateFilter and resetFilters each replace the whole list, so resultCountLiveData cancels any
 * pending request and sends a new one. setSearchQuery must be called before a list reaches an
 * active observer, because the request reads the lateinit query.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import base.BaseViewModel
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import pf.DisposableContainer
import xq.SearchFilter
import xq.SearchOrder
import io.reactivex.rxkotlin.addTo

class SearchViewModel4(
    private val commerceRepository: ShoppingRepositoryImpl
) : BaseViewModel() {

    private lateinit var searchQuery: String

    private val disposables = DisposableContainer()

    private val _filters = MutableLiveData<List<SearchFilter>?>()
    val filtersLiveData: LiveData<List<SearchFilter>?> = _filters

    /**
     * While observed, each emission clears earlier subscriptions, so only the newest filter state
     * can post a count.
     */
    val resultCountLiveData =
        Transformations.switchMap(filtersLiveData) {
            disposables.clear()
            MutableLiveData<Int>().also { liveData ->
                val order = SearchOrder.Companion.defaultOrder().value
                // Only selected top-level filters contribute: a selected Item gives its own id, a
                // selected Group gives its selected children and a Range gives none; e.g. Item A
                // plus a Group with B and C selected yields "A,B,C".
                val filterIds = _filters.value.orEmpty()
                    .filter { filter -> filter.isSelected }
                    .flatMap { filter ->
                        when (filter) {
                            is SearchFilter.Item -> listOf(filter.id)
                            is SearchFilter.Group -> filter.items.filter { it.isSelected }
                                .map { it.id }

                            is SearchFilter.Range -> emptyList()
                        }
                    }
                    .joinToString(",")
                // Price bounds come only from a selected Range with id PRICE; otherwise both stay
                // null.
                val priceRange = _filters.value.orEmpty()
                    .find { filter -> filter.id == "PRICE" && filter.isSelected }
                        as? SearchFilter.Range
                val minPrice = priceRange?.minValue
                val maxPrice = priceRange?.maxValue
                // Loading shows on subscribe and onFetchFinished runs after success, error or
                // disposal; the posted count is null when the body has no page info, and any error
                // dispatches NotAllowedEvent instead.
                commerceRepository.searchProducts(
                    searchQuery,
                    order,
                    0,
                    0,
                    filterIds = filterIds,
                    gte = minPrice,
                    lte = maxPrice
                )
                    .doOnSubscribe { showLoading() }
                    .doFinally { onFetchFinished() }
                    .subscribeSingle(
                        onSuccess = { response ->
                            val payload = response.body()
                            liveData.value = payload.pageInfo()?.totalCount
                        },
                        errorHandler = { dispatchEvent(NotAllowedEvent()) }
                    )
                    .addTo(disposables)
            }
        }

    /**
     * Gets whether has any selected filter or not.
     * */
    val hasActiveFilterLiveData = Transformations.map(filtersLiveData) { filters ->
        filters.orEmpty()
            .filter { it !is SearchFilter.Item }
            .any { it.isSelected }
    }

    fun resetFilters() {
        // Items stay as they are, every Group child is deselected and each Range returns to its
        // default bounds; a null list stays null.
        _filters.value = _filters.value?.map { filter ->
            when (filter) {
                is SearchFilter.Item -> filter
                is SearchFilter.Group -> filter.copy(items = filter.items.map {
                    it.copy(
                        isSelected = false
                    )
                })

                is SearchFilter.Range -> filter.copy(
                    minValue = filter.defaultMinValue,
                    maxValue = filter.defaultMaxValue
                )
            }
        }
    }

    fun setFilters(filters: List<SearchFilter>) {
        _filters.value = filters
    }

    fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
    }

    fun updateFilter(updateFilter: SearchFilter) {
        // Ids are matched only among Range filters and Group children, so top-level Items are
        // never replaced; an id that matches a Group child must belong to an Item or the cast
        // below throws.
        _filters.value = _filters.value?.map { filter ->
            when (filter) {
                is SearchFilter.Item -> filter

                is SearchFilter.Range -> if (filter.id == updateFilter.id) updateFilter else filter

                is SearchFilter.Group -> {
                    filter.copy(items = filter.items.map {
                        if (it.id == updateFilter.id) updateFilter as SearchFilter.Item else it
                    })
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any count request still running when the ViewModel is cleared.
        disposables.clear()
    }
}
