package kr.co.dralero.valrazo.presentation.ingredient.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import base.DataState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import model.SimilarIngredientHintProduct
import model.SimilarIngredientHintSection

/**
 * The similar-ingredient search's landing: the products offered as starting points
 * (`products/similar-ingredient-hints`), one section a category, and the product id behind a
 * product that the product search picked.
 */
class RecentlyProductIngredientSimilarViewModel(private val apiService: ApiService) : BaseViewModel() {

    private val _hintSections = MutableLiveData<List<SimilarIngredientHintSection>>()
    val hintSections: LiveData<List<SimilarIngredientHintSection>> = _hintSections

    /** Events for the landing (a user who may no longer use the app restarts it). */
    val dataState: LiveData<DataState<EventResultFailure>> = MutableLiveData()

    /** Loads the hints; a failed load shows no section (the landing's empty view). */
    fun requestSimilarIngredients() {
        viewModelScope.launch {
            val hints = runCatching { apiService.getSimilarIngredientHints().await().body.orEmpty() }.getOrDefault(emptyList())
            _hintSections.value = hints.mapNotNull { it.product }
                .groupBy { it.categoryName.orEmpty() }
                .map { (category, products) ->
                    SimilarIngredientHintSection(category, products.map {
                        SimilarIngredientHintProduct(it.productId, it.name.orEmpty(), it.brand, it.imageUrl)
                    })
                }
        }
    }

    /** The id of the product with [encryptedProductId] (null when none is given or it can't be found). */
    fun getProductIdAsync(encryptedProductId: String?): Deferred<Int?>? {
        encryptedProductId ?: return null
        return viewModelScope.async {
            runCatching { apiService.getSimilarIngredient(null, encryptedProductId).await().body?.product?.productId }.getOrNull()
        }
    }
}
