package kr.co.dralero.valrazo.presentation.ingredient.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import ingredient.ProductIngredient
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * The ingredients of a product (or of one of its sub-products) for the ingredient detail's tabs:
 * by safety (EWG grade), by purpose and by skin type.
 */
class IngredientDetailViewModel(private val apiService: ApiService) : BaseViewModel() {

    /** What the tabs show, built from the product's ingredients. */
    class UiState(private val ingredients: List<ProductIngredient>) {
        fun ingredients(): List<ProductIngredient> = ingredients

        /** The ingredients of each EWG level: "low" (1-2), "moderate" (3-6), "high" (7-10), "unknown". */
        val bySafety: Map<String, List<ProductIngredient>> = ingredients.groupBy {
            when (it.ewgLevel()) {
                null -> UNKNOWN
                in 1..2 -> LOW
                in 3..6 -> MODERATE
                else -> HIGH
            }
        }

        /** The ingredients of each purpose, most frequent purpose first. */
        val byPurpose: List<Pair<String, List<ProductIngredient>>> = ingredients
            .flatMap { i -> i.purposes.orEmpty().map { it to i } }
            .groupBy({ it.first }, { it.second })
            .toList()
            .sortedByDescending { it.second.size }

        /** For each skin type, the ingredients that suit it ("good") and that trouble it ("bad"). */
        val bySkinType: Map<String, Map<String, List<ProductIngredient>>> = ingredients
            .flatMap { i -> i.skinTypes.orEmpty().map { (type, effect) -> Triple(type, effect, i) } }
            .groupBy { it.first }
            .mapValues { (_, rows) -> rows.groupBy({ it.second }, { it.third }) }
    }

    private val _uiState = MutableLiveData<UiState?>(null)
    val uiState: LiveData<UiState?> = _uiState

    fun load(productId: Int, subProductId: Int?, onSuccess: () -> Unit, onFailure: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            val result = runCatching { apiService.getProductIngredients(productId, subProductId).await().body.orEmpty() }
            hideLoading()
            result.onSuccess {
                _uiState.value = UiState(it)
                onSuccess()
            }.onFailure { onFailure() }
        }
    }

    /**
     * Loads the ingredients again; while the new answer is on its way, and when it fails, the
     * tabs keep the [ingredients] already held.
     */
    fun reload(
        ingredients: List<ProductIngredient>,
        productId: Int,
        subProductId: Int?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
        _uiState.value = UiState(ingredients)
        viewModelScope.launch {
            runCatching { apiService.getProductIngredients(productId, subProductId).await().body.orEmpty() }
                .onSuccess {
                    _uiState.value = UiState(it)
                    onSuccess()
                }.onFailure { onFailure() }
        }
    }

    companion object {
        const val LOW = "low"
        const val MODERATE = "moderate"
        const val HIGH = "high"
        const val UNKNOWN = "unknown"
    }
}
