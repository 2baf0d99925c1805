package kr.co.dralero.valrazo.presentation.ingredient.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import product.IngredientSimilarProducts

/** The products whose ingredients are most like a product's (`products/{id}/ingredient-similar-products`). */
class SimilarIngredientProductsViewModel(private val apiService: ApiService) : BaseViewModel() {

    /** The answer, or a failure when the product can't be loaded. */
    private val _similarProducts = MutableLiveData<Result<IngredientSimilarProducts>>()
    val similarProducts: LiveData<Result<IngredientSimilarProducts>> = _similarProducts

    fun load(productId: Int) {
        showLoading()
        viewModelScope.launch {
            _similarProducts.value = runCatching { apiService.getIngredientSimilarProducts(productId).await().body!! }
            hideLoading()
        }
    }
}
