package kr.co.dralero.valrazo.presentation.productdetail.pigment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.presentation.pigment.model.Pigment
import kr.co.dralero.valrazo.presentation.pigment.model.PigmentCategory
import productinfo.PigmentShade
import productinfo.PigmentSummary
import productinfo.SimilarColorProduct

/**
 * The product detail's colour section (PigmentSummaryFragment, PigmentFragment and its
 * PigmentImageFragment): the product's colour photos in sum, its shades, the photos of the
 * selected shade (no call of the API takes a shade: the loaded photos are kept by their shade
 * tag) and the products of a similar colour.
 */
class PigmentViewModel(private val apiService: ApiService) : BaseViewModel() {

    private val _summary = MutableLiveData<PigmentSummary>()
    val summary: LiveData<PigmentSummary> = _summary
    private val _shades = MutableLiveData<List<PigmentShade>>()
    val shades: LiveData<List<PigmentShade>> = _shades
    /** The selected shade's id; null: all shades. */
    private val _selectedShadeId = MutableLiveData<Int?>(null)
    val selectedShadeId: LiveData<Int?> = _selectedShadeId
    private val _pigments = MutableLiveData<List<Pigment>>()
    val pigments: LiveData<List<Pigment>> = _pigments
    private val _similarProducts = MutableLiveData<List<SimilarColorProduct.Item>>()
    val similarProducts: LiveData<List<SimilarColorProduct.Item>> = _similarProducts

    private var productId: Int? = null
    private var all: List<Pigment> = emptyList()
    private var shadeIds: Map<Int, Int?> = emptyMap()

    /** Loads the product's colour photos once (the section's fragments each ask). */
    fun load(productId: Int) {
        if (this.productId == productId) return
        this.productId = productId
        _selectedShadeId.value = null
        viewModelScope.launch {
            try {
                val categories = apiService.getPigmentCategories(productId).await().data.orEmpty().associate { it.id to it.name }
                val images = apiService.getPigmentImages(productId, 0, MAX_IMAGES, null).await().data.orEmpty()
                all = images.map {
                    Pigment(it.id, it.imageUrl.orEmpty(), PigmentCategory(it.categoryId ?: 0, categories[it.categoryId].orEmpty()),
                        it.shade?.name, it.skinTone?.name, it.voteCount, it.requestId)
                }
                shadeIds = images.associate { it.id to it.shade?.id }
                _shades.value = apiService.getPigmentShades(productId).await().data.orEmpty()
                showPigments()
                _summary.value = apiService.getPigmentSummary(productId).await().data ?: PigmentSummary()
            } catch (e: Exception) {
                _summary.value = PigmentSummary()
                if (this@PigmentViewModel.productId == productId) this@PigmentViewModel.productId = null
                return@launch
            }
            // The similar colours are an extra: their failure leaves the section as it is.
            _similarProducts.value = runCatching { apiService.getSimilarColorProducts(productId).await().data?.products }.getOrNull().orEmpty()
        }
    }

    /** Shows the photos of the shade [shadeId] (null: of every shade). */
    fun selectShade(shadeId: Int?) {
        _selectedShadeId.value = shadeId
        showPigments()
    }

    private fun showPigments() {
        val shadeId = _selectedShadeId.value
        _pigments.value = all.filter { shadeId == null || shadeIds[it.imageId] == shadeId }
    }

    companion object {
        private const val MAX_IMAGES = 60
    }
}
