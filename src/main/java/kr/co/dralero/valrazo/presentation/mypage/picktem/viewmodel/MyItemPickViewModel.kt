/*
 * Turns the picker's events into changes of two Compose states: state holds the picked products
 * and effect the one thing the screen should show. onEvent routes each event; network work runs in
 * viewModelScope, and every failure goes through fail. A new effect replaces the previous one,
 * since effect holds a single value, not a queue.
 */
package kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.model.PickProductRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.domain.mypage.GetMyProductsUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import logging.AppLogger
import product.Product

/**
 * The picker of the member's own items: the saved items (`users/me/pick-products`), products added
 * from the search (an inner-beauty product or one already picked is refused), removed, and saved in
 * place of the earlier ones. The compatibility result needs the member's skin type.
 */
class MyItemPickViewModel(
    private val apiService: ApiService,
    private val getUserUseCase: GetUserUseCase,
    private val getMyProductsUseCase: GetMyProductsUseCase,
) : ViewModel() {

    var state by mutableStateOf(MyItemPickState())
        private set

    /**
     * Unknown means nothing to show; onFinish puts it back after the result opens.
     */
    var effect by mutableStateOf<MyItemPickEffect>(MyItemPickEffect.Unknown)
        private set

    fun onEvent(event: MyItemPickEvent) {
        when (event) {
            MyItemPickEvent.Load -> load()
            MyItemPickEvent.Resume -> checkSkinInfo()
            is MyItemPickEvent.SearchResult -> add(event.keyword)
            is MyItemPickEvent.DeleteClick -> state = state.copy(products = state.products - event.product)
            // The effect becomes DismissDialog, closing whatever dialog the screen shows.
            MyItemPickEvent.AddClick -> effect = MyItemPickEffect.DismissDialog
            MyItemPickEvent.SaveClick -> save()
        }
    }

    /** The result screen was opened: nothing is left to show. */
    fun onFinish() {
        effect = MyItemPickEffect.Unknown
    }

    private fun checkSkinInfo() {
        // A missing user or a null or empty skin type asks for skin info.
        if (getUserUseCase()?.skinType.isNullOrEmpty()) {
            effect = MyItemPickEffect.SkinInfoRequired
        } else if (effect == MyItemPickEffect.SkinInfoRequired) {
            // Closes the skin info dialog once the skin type is present, for example back from the
            // profile edit; any other effect stays.
            effect = MyItemPickEffect.DismissDialog
        }
    }

    private fun load() = viewModelScope.launch {
        // Takes only the first value of the flow and replaces the whole list with it.
        runCatching { getMyProductsUseCase().first() }
            .onSuccess { picks ->
                state = state.copy(products = picks.map { Product(it.productId, null, it.productName, it.brandName, it.thumbnailUrl) })
            }
            .onFailure(::fail)
    }

    private fun add(encryptedProductId: String) = viewModelScope.launch {
        runCatching { apiService.getProductByEncryptedId(encryptedProductId).await() }
            .onSuccess { product ->
                effect = when {
                    // The food check comes first: a food product that is also already picked
                    // reports SelectionFailed, not Duplicated.
                    product.productType == PRODUCT_TYPE_FOOD -> MyItemPickEffect.SelectionFailed(product.name.orEmpty())
                    // Duplicates are found by id: with ids 3 and 5 picked, product 5 gives
                    // Duplicated and the list stays.
                    state.products.any { it.id == product.id } -> MyItemPickEffect.Duplicated
                    else -> {
                        state = state.copy(products = state.products + product)
                        // Leaves the effect as it was, so adding shows nothing new.
                        effect
                    }
                }
            }
            .onFailure(::fail)
    }

    private fun save() = viewModelScope.launch {
        // Sends the ids in the list's current order; an empty list is sent as well.
        runCatching { apiService.addPickProducts(PickProductRequest(state.products.map { it.id })) }
            .onSuccess { effect = MyItemPickEffect.Finish }
            .onFailure(::fail)
    }

    /**
     * Shared by load, add and save: logs the error and shows the API error.
     */
    private fun fail(error: Throwable) {
        AppLogger.e(error)
        effect = MyItemPickEffect.ApiError
    }

    private companion object {
        /** The product type of inner-beauty products, which the compatibility result does not cover. */
        const val PRODUCT_TYPE_FOOD = "food"
    }
}
