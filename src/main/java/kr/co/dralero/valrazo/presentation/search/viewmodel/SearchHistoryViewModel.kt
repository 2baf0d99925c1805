package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import base.DataState
import io.reactivex.Completable
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.data.search.repo.SearchRepositoryImpl
import product.AwardProduct
import response.ApiErrors
import search.ProductHistory
import user.UserInfo

/**
 * The recently viewed products (`users/me/history/products`), newest first: shown with or without
 * the products sold in the shop, deleted one by one or all at once.
 */
class SearchHistoryViewModel(
    private val apiService: ApiService,
    private val searchRepository: SearchRepositoryImpl,
) : BaseViewModel() {

    /** The wrong-product notice's title, text and code, from the server's refusal. */
    var title: String = ""
    var content: String = ""
    var errorCode: Int = 0

    private var user: UserInfo? = null
    private var histories: List<ProductHistory> = emptyList()

    private val _showShoppingGoods = MutableLiveData(true)
    val showShoppingGoods: LiveData<Boolean> = _showShoppingGoods

    private val _historyItems = MutableLiveData<List<AwardProduct>>()
    val historyItems: LiveData<List<AwardProduct>> = _historyItems

    /** True when the history can't be read (the signed-in user is not known to the server). */
    private val _hideKeyboard = MutableLiveData<Boolean>()
    val hideKeyboard: LiveData<Boolean> = _hideKeyboard

    private val _uiEvents = MutableLiveData<DataState<EventResultFailure>>()
    val uiEvents: LiveData<DataState<EventResultFailure>> = _uiEvents

    /** The server refused the product for the selection. */
    class WrongProductEvent : EventResultFailure()

    /** Deletes the whole history when it is observed. */
    val deleteAllResult: LiveData<Result<Unit>>
        get() = completion(searchRepository.clearRecentProducts())

    fun initShowShoppingGoods(show: Boolean) {
        _showShoppingGoods.value = show
    }

    fun changeShowShoppingGoods(show: Boolean) {
        _showShoppingGoods.value = show
        publish()
    }

    fun setUser(user: UserInfo) {
        this.user = user
    }

    fun loadHistory() {
        viewModelScope.launch {
            runCatching { apiService.getProductHistory().data.orEmpty() }
                .onSuccess { histories = it; publish() }
                .onFailure { _hideKeyboard.value = true }
        }
    }

    fun deleteSelected(encryptedProductIds: List<String>): LiveData<Result<Unit>> =
        completion(searchRepository.deleteProducts(encryptedProductIds.map { it.toInt() }))

    fun clearItems() {
        histories = emptyList()
        publish()
    }

    fun removeItems(encryptedProductIds: List<String>) {
        histories = histories.filter { it.product.productId.toString() !in encryptedProductIds }
        publish()
    }

    /** Calls [onValid] when the server takes the product for a skin-tone photo review. */
    fun validateCompareProduct(encryptedProductId: String, onValid: () -> Unit) {
        viewModelScope.launch {
            runCatching { apiService.validatePigmentImage(encryptedProductId.toInt()).await() }
                .onSuccess { onValid() }
                .onFailure { error ->
                    val refusal = ApiErrors.parse(error)
                    title = ""
                    content = refusal?.message.orEmpty()
                    _uiEvents.value = DataState(if (refusal == null) NotAllowedEvent() else WrongProductEvent())
                }
        }
    }

    private fun completion(request: Completable): LiveData<Result<Unit>> = liveData {
        emit(runCatching { request.await() })
    }

    private fun publish() {
        val shown = if (_showShoppingGoods.value == false) histories.filter { it.product.isBuyable != true } else histories
        _historyItems.value = shown.map {
            AwardProduct(productId = it.product.productId, trackingId = it.product.productId.toString(), imageUrl = it.product.imageUrl, name = it.product.name)
        }
    }
}
