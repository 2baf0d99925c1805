/*
 * Keeps the ingredient summaries of one product and a selected sub-product id, and publishes them
 * as LiveData state. loadProduct clears the state, then fetches the sub-products and the
 * ingredient summaries together and turns each summary into an Ingredient labelled with the
 * matching sub-product name. refreshSelection fetches again but keeps the current selection where
 * it can. Every request joins the requests composite, which resetRequests disposes and replaces.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import ingredient.Ingredient
import ingredient.IngredientFactory
import ingredient.IngredientInfoPopup
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetSubProductsUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import io.reactivex.disposables.CompositeDisposable
import rx.applySchedulers
import mvi.UiState
import usecase.GetIngredientSummariesUseCase
import io.reactivex.rxkotlin.addTo

class ProductIngredientViewModel(
    private val getSubProductsUseCase: GetSubProductsUseCase,
    private val getIngredientSummariesUseCase: GetIngredientSummariesUseCase
) : BaseViewModel() {

    /**
     * Assigned in init, so loadSummaries can always add to it.
     */
    private lateinit var requests: CompositeDisposable

    /**
     * Built on the first getIngredientInfo call from two remote config strings, then reused.
     */
    private val ingredientInfoPopup: IngredientInfoPopup by lazy {
        IngredientInfoPopup(
            RemoteConfigManager.getStringUnescaped("popup_ingredient_info_title"),
            RemoteConfigManager.getStringUnescaped("popup_ingredient_info_message", true)
        )
    }

    init {
        resetRequests()
    }

    fun getIngredientInfo(): IngredientInfoPopup {
        return ingredientInfoPopup
    }

    private val mutableState = MutableLiveData<IngredientViewState>()

    val state: LiveData<IngredientViewState> = mutableState

    data class IngredientViewState(
        val summaries: List<Ingredient>,
        val productId: Int,
        val subProductId: Int?
    ) : UiState


    /**
     * Does nothing while state is null. If selection 7 is still in the new list it stays; if it is
     * gone, the first entry's id is used; an empty list gives null.
     */
    fun refreshSelection() {
        state.value?.run {
            val currentProductId = productId
            val currentProductSubId = subProductId
            loadSummaries(currentProductId, {
                // Keep the previous selection if it is still present, otherwise fall back to the first entry
                val currentSubProductId = (it.firstOrNull { summary -> summary.id == currentProductSubId }
                    ?: it.firstOrNull())?.id
                mutableState.value = IngredientViewState(it, currentProductId, currentSubProductId)
            }, {

            })
        }
    }

    fun selectSubProduct(subProductId: Int?) {
        state.value?.run {
            // Ignored after clearIngredients, which sets productId to 0. An id not found in
            // summaries, or a null id, leaves no selection.
            if (productId <= 0) return@run
            val selectedSubProductId = summaries.firstOrNull { it.id == subProductId }?.id
            mutableState.value = IngredientViewState(summaries, productId, selectedSubProductId)
        }
    }

    fun clearIngredients() {
        mutableState.value = IngredientViewState(emptyList(), 0, null)
    }

    fun resetRequests() {
        // Disposing the old composite cancels loads still in flight, so their callbacks cannot
        // overwrite newer state.
        if (::requests.isInitialized) requests.dispose()
        val composite = CompositeDisposable()
        disposables().add(composite)
        requests = composite
    }

    fun loadProduct(productId: Int) {
        // Observers see an empty list until the results arrive; on failure NotAllowedEvent is sent
        // and the state stays cleared.
        clearIngredients()
        loadSummaries(productId, {
            mutableState.value = IngredientViewState(it, productId, it.firstOrNull()?.id)
        }) {
            sendEvent(NotAllowedEvent())
        }
    }

    fun loadSummaries(
        productId: Int,
        onSuccess: (List<Ingredient>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // zipWith waits for both sources, so one failure sends the error to onError and neither
        // result is used.
        getSubProductsUseCase(productId)
            .zipWith(
                getIngredientSummariesUseCase.getIngredientSummaries(productId)
            ) { subProducts, ingredientSummaries ->
                Pair(subProducts, ingredientSummaries)
            }
            .applySchedulers()
            .subscribeSingle({ pair ->
                val productNames = pair.first
                onSuccess(pair.second.map {
                    // A summary with id 3 takes the name of the sub-product with id 3; with no
                    // match the factory gets a null name.
                    val productName = productNames.firstOrNull { productNameSummary ->
                        productNameSummary.id == it.id
                    }?.name
                    IngredientFactory.create(it, productName)
                })
            }, { onError(it) })
            .addTo(requests)
    }
}
