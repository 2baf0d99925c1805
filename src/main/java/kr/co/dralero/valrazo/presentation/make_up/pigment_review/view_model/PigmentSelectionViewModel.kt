package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import model.PigmentReviewDraft
import productinfo.PigmentCategory
import productinfo.PigmentShade

/**
 * What the pigment review form (EventPigmentReviewWriteActivity) has chosen: the product (its
 * first section, picked in the product search), then the product's shade and kind of photo
 * (`GET makeup/pigment-images/shades`, `.../categories`) and the photos' files (its second
 * section). A product that can't be loaded is not taken.
 */
class PigmentSelectionViewModel(private val apiService: ApiService) : BaseViewModel() {

    /** The form's choice as it is sent. */
    data class Selection(val product: PigmentReviewDraft?, val shadeId: Int?, val categoryId: Int?, val photoPaths: List<String>)

    private val _selection = MutableLiveData(Selection(null, null, null, emptyList()))
    val selectionLiveData: LiveData<Selection> = _selection
    val shades = MutableLiveData<List<PigmentShade>>(emptyList())
    val categories = MutableLiveData<List<PigmentCategory>>(emptyList())

    fun selection(): Selection = _selection.value!!

    /** Loads the product of [encryptedProductId] (the product search's answer) and takes it. */
    fun selectProduct(encryptedProductId: String) = viewModelScope.launch {
        runCatching { apiService.getProductByEncryptedId(encryptedProductId).await() }.onSuccess {
            selectProduct(PigmentReviewDraft(it.id, it.name, it.brand, it.imageUrl))
        }
    }

    fun selectProduct(product: PigmentReviewDraft) {
        _selection.value = Selection(product, null, null, selection().photoPaths)
        viewModelScope.launch {
            runCatching { apiService.getPigmentShades(product.productId).await().data }.getOrNull().orEmpty()
                .let { if (selection().product === product) shades.value = it }
            runCatching { apiService.getPigmentCategories(product.productId).await().data }.getOrNull().orEmpty()
                .let { if (selection().product === product) categories.value = it }
        }
    }

    fun selectShade(shadeId: Int) {
        _selection.value = selection().copy(shadeId = shadeId)
    }

    fun selectCategory(categoryId: Int) {
        _selection.value = selection().copy(categoryId = categoryId)
    }

    fun addPhotos(paths: List<String>) {
        _selection.value = selection().copy(photoPaths = (selection().photoPaths + paths).take(MAX_PHOTOS))
    }

    fun clearSelection() {
        _selection.value = Selection(null, null, null, emptyList())
    }

    companion object {
        /** The most photos a review takes (the local server's upload config says the same). */
        const val MAX_PHOTOS = 5
    }
}
