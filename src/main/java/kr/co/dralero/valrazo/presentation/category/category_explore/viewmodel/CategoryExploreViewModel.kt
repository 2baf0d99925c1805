/*
 * Loads a category's products page by page for the explore screen and publishes them as one
 * UiState. start runs once: it looks up the category's name alongside the first page. Sort
 * changes, purchasable changes and retries go through reload. reload cancels the running page,
 * resets offset and clears the list, then loadPage asks for the next pageSize items. Only the page
 * coroutine appends products and advances offset.
 */
package kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import categorymodel.CategoryExploreState
import catalog.Category
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel.CategoryExploreContract.CategoryExploreIntent
import kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel.CategoryExploreContract.UiState
import sortmodel.SortOption

/**
 * A category's products, a page at a time, in the chosen order; with the purchasable switch on, only
 * the products sold in the shop.
 */
class CategoryExploreViewModel(
    private val apiService: ApiService,
    private val pageSize: Int = PAGE_SIZE,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState(sorts = SORTS, sort = SORTS.first()))
    val uiState: StateFlow<UiState> = _uiState

    private var categoryId = 0
    private var attributeId: Int? = null
    /**
     * Counts the products received across pages before the purchasable filter, and is sent as the
     * next request's offset, so filtered-out items still count.
     */
    private var offset = 0
    private var started = false
    private var pageJob: Job? = null

    /** Starts the screen once on the category that its link names. */
    fun start(categoryId: Int, attributeId: Int?, purchasableOnly: Boolean) {
        // Later calls are ignored, so the ids, the name lookup and the first load happen only
        // once.
        if (started) return
        started = true
        this.categoryId = categoryId
        this.attributeId = attributeId
        _uiState.update { it.copy(purchasable = purchasableOnly) }
        viewModelScope.launch {
            // A failed lookup leaves the name null, so the state still gets the id, with an empty
            // name.
            val name = try {
                find(apiService.getCategories().data.orEmpty(), categoryId)?.name
            } catch (e: Exception) {
                null
            }
            _uiState.update { it.copy(category = CategoryExploreState(categoryId, name.orEmpty())) }
        }
        reload()
    }

    fun dispatchIntent(intent: CategoryExploreIntent) {
        when (intent) {
            is CategoryExploreIntent.PurchasableChanged -> {
                _uiState.update { it.copy(purchasable = intent.purchasable) }
                reload()
            }
            is CategoryExploreIntent.SortClicked -> {
                if (intent.sort == _uiState.value.sort) return
                _uiState.update { it.copy(sort = intent.sort) }
                reload()
            }
            // Asks for more only after a full page and while no page is loading, so repeated
            // scroll signals do not request the same offset twice.
            CategoryExploreIntent.LoadMore -> if (_uiState.value.hasNext && pageJob?.isActive != true) loadPage()
            CategoryExploreIntent.Retry -> reload()
            CategoryExploreIntent.TooltipDismissed, is CategoryExploreIntent.TooltipClicked ->
                _uiState.update { it.copy(tooltip = "") }
            CategoryExploreIntent.SortSheetDismissed -> Unit
        }
    }

    private fun reload() {
        // Cancelling first keeps a page requested under the old sort or filter from landing in the
        // cleared list.
        pageJob?.cancel()
        offset = 0
        _uiState.update { it.copy(products = emptyList(), isLoading = true, hasNext = false, isError = false) }
        loadPage()
    }

    private fun loadPage() {
        // The sort and filter are read once here, so a page uses the options in force when it was
        // requested.
        val state = _uiState.value
        _uiState.update { it.copy(isLoading = true, isError = false) }
        pageJob = viewModelScope.launch {
            try {
                val page = apiService.getProductsByCategory(categoryId, attributeId, emptyList(),
                    state.sort?.ordering ?: SORTS.first().ordering, pageSize, offset).data.orEmpty()
                // With pageSize 20, suppose the server returns 20 items of which 12 are buyable.
                // offset grows by 20, 12 products are shown, and hasNext stays true because the
                // page was full.
                offset += page.size
                val shown = if (state.purchasable) page.filter { it.isBuyable } else page
                _uiState.update {
                    it.copy(products = it.products + shown, isLoading = false, hasNext = page.size == pageSize)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, isError = true) }
            }
        }
    }

    /**
     * Searches depth-first: each category is checked before its children, and the first match in
     * list order wins. Returns null when no level has the id.
     */
    private fun find(categories: List<Category>, id: Int): Category? =
        categories.firstNotNullOfOrNull { if (it.id == id) it else find(it.children.orEmpty(), id) }

    companion object {
        const val PAGE_SIZE = 20

        /** The orders that the server's product list takes. */
        val SORTS = listOf(
            SortOption("Popular", "By rating and the number of reviews", "rank"),
            SortOption("Most reviewed", "", "review"),
            SortOption("Lowest price", "", "price"),
            SortOption("Highest price", "", "-price"),
        )
    }
}
