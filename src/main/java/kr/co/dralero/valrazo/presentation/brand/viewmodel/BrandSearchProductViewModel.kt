/*
 * Runs the search in one brand's products. The typed query and the last result live in one UiState
 * flow. Each search first reads a page of matching product ids for the brand, then the full
 * products for those ids. setBrandId has to run before search, because the brand filter is read
 * from the stored id when the request is made. Searches and screen taps are also sent on uiEvents
 * for the host to handle.
 */
package kr.co.dralero.valrazo.presentation.brand.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import goods.Goods
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import productlist.Product

/**
 * The search in one brand's products: a keyword's matching products of the brand, or the empty
 * state when none match; the screen's taps come back as events for the activity.
 */
class BrandSearchProductViewModel(private val apiService: ApiService) : ViewModel() {

    data class CategoryFilter(val categoryId: String)

    data class SortOption(val sortValue: String)

    data class UiState(
        val query: String = "",
        val products: List<Product> = emptyList(),
        val isSearched: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
    ) {
        /**
         * True only after a finished search that neither failed nor found anything. Before the
         * first search isSearched is false, so an empty list there is not the empty state.
         */
        val isEmpty: Boolean get() = isSearched && !isLoading && !isError && products.isEmpty()
    }

    sealed class UiEvent {
        object Close : UiEvent()
        object OpenCart : UiEvent()
        data class ProductClicked(val index: Int, val product: Product) : UiEvent()
        data class GoodsClicked(val index: Int, val goods: Goods, val origin: Product) : UiEvent()
        data class SearchKey(val query: String) : UiEvent()
        data class SearchButton(val query: String) : UiEvent()
        object CategoryFilterOption : UiEvent()
        object SortOption : UiEvent()
        object OnSaleFilterOption : UiEvent()
        data class ProductImpression(val index: Int, val product: Product) : UiEvent()
        data class OnSaleList(val origin: Product) : UiEvent()
        data class GoodsImpression(val index: Int, val goods: Goods, val origin: Product) : UiEvent()
        object FilterReset : UiEvent()
    }

    /**
     * Stays -1 until setBrandId is called. A search before that sends "-1" as the brand parameter.
     */
    private var brandId = -1

    /**
     * Holds the running search. A new search cancels it, so the cancelled request stops at its
     * next suspension point and does not write its result.
     */
    private var searchJob: Job? = null

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Lets up to 8 events wait for a slow collector, after which tryEmit in send drops them. With
     * no collector at all, events are not kept.
     */
    private val _uiEvents = MutableSharedFlow<UiEvent>(extraBufferCapacity = 8)
    val uiEvents: SharedFlow<UiEvent> = _uiEvents

    /** No category filter, order or on-sale filter is offered here: each stays null. */
    val categoryFilter: StateFlow<CategoryFilter?> = MutableStateFlow(null)
    val sortOption: StateFlow<SortOption?> = MutableStateFlow(null)
    val onSaleFilter: StateFlow<Boolean?> = MutableStateFlow(null)

    fun setBrandId(brandId: Int) {
        this.brandId = brandId
    }

    fun onQueryChange(query: String) {
        _uiState.update { it.copy(query = query) }
    }

    /** Searches the brand's products for the keyword; fromKeyboard tells the search key from the button. */
    fun search(fromKeyboard: Boolean) {
        val query = _uiState.value.query.trim()
        // A blank or whitespace-only query does nothing: it sends no event, sets no loading state,
        // and leaves the previous result in place.
        if (query.isEmpty()) return
        send(if (fromKeyboard) UiEvent.SearchKey(query) else UiEvent.SearchButton(query))
        // products and isSearched are kept, so the previous result stays in the state while the
        // new one loads.
        _uiState.update { it.copy(isLoading = true, isError = false) }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                val page = withContext(Dispatchers.IO) {
                    // The search call runs on the IO dispatcher and is awaited as an Rx single. It
                    // asks for page 1 in ORDER, with a limit parameter of 50 and the stored brand
                    // id.
                    apiService.searchProductsSorted(1, query, ORDER, mapOf("brand" to brandId.toString(), "limit" to "50")).await()
                }
                val ids = page.products.map { it.productId }
                // An empty id list skips the second call. A null data field counts as no products,
                // so either way the result shows as the empty state.
                val products = if (ids.isEmpty()) emptyList() else apiService.getProductsByIds(ids).data.orEmpty()
                _uiState.update { it.copy(products = products, isSearched = true, isLoading = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Keeps the previous products, but isError makes the screen draw the error text in
                // their place.
                _uiState.update { it.copy(isSearched = true, isLoading = false, isError = true) }
            }
        }
    }

    fun send(event: UiEvent) {
        _uiEvents.tryEmit(event)
    }

    companion object {
        const val ORDER = "popular"
    }
}
