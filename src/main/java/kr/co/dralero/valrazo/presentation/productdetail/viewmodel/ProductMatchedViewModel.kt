package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import product.AwardProduct

/**
 * The products whose ingredients match the shown product's (`products/{id}/ingredient-similar-products`),
 * which the product detail's matched-products row lists under the product's name.
 */
class ProductMatchedViewModel(private val apiService: ApiService) : BaseViewModel() {
    private val _matchedItems = MutableLiveData<List<AwardProduct>>()
    val matchedItems: LiveData<List<AwardProduct>> = _matchedItems
    private val _matchedTitle = MutableLiveData<String?>()
    val matchedTitle: LiveData<String?> = _matchedTitle

    fun hasMatched(): Boolean = shouldShow(matchedItems.value.orEmpty())

    /** Loads the products matched with [productId]; a failed load leaves the row empty. */
    fun loadMatched(productId: Int) {
        viewModelScope.launch {
            val answer = runCatching { apiService.getIngredientSimilarProducts(productId).await().body }.getOrNull()
            _matchedTitle.value = answer?.product?.name
            _matchedItems.value = answer?.products.orEmpty()
                .map { AwardProduct(it.productId, it.productId.toString(), it.imageUrl, it.name.orEmpty()) }
        }
    }

    companion object {
        fun shouldShow(products: List<AwardProduct>): Boolean = products.isNotEmpty()
    }
}
