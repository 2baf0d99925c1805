/*
 * Collects a product correction report and submits it. initProductCorrection must run before any
 * update or hasNoImage call, because until then the lateinit field is unset and reading it throws.
 * Each update replaces the immutable value with a copy. submitCorrection uploads the local image,
 * if there is one, then sends the correction with the returned URL and publishes loading and a
 * Boolean result.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import repository.SearchRepository
import correction.ProductCorrection
import kotlinx.coroutines.launch
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.pre_signed_url.PreSignedUrlType
import kr.co.dralero.valrazo.domain.pre_signed_url.UploadImageWithPreSignedUrlUseCase

class ProductCorrectionViewModel(
    private val searchRepository: SearchRepository,
    private val uploadImageWithPresignedUrlUseCase: UploadImageWithPreSignedUrlUseCase
) :
    BaseViewModel() {

    private lateinit var productCorrection: ProductCorrection

    private val _correctionResult = MutableLiveData<Boolean>()
    val correctionResult: LiveData<Boolean> = _correctionResult

    private val _loading = MutableLiveData<Boolean>()
    override val loading: LiveData<Boolean> = _loading

    fun updateCategory(category: String) {
        productCorrection = productCorrection.copy(category = category)
    }

    fun updateContent(content: String) {
        productCorrection = productCorrection.copy(content = content)
    }

    fun updateImageUrl(imageUrl: String?) {
        productCorrection = productCorrection.copy(imageUrl = imageUrl)
    }

    fun initProductCorrection(id: Int, brandName: String, productName: String) {
        // Category and content start empty and imageUrl starts null, so hasNoImage is true until
        // updateImageUrl is given a path.
        productCorrection = ProductCorrection(
            id = id,
            brand = brandName,
            name = productName,
            category = "",
            content = "",
            imageUrl = null
        )
    }

    fun hasNoImage(): Boolean = productCorrection.imageUrl == null

    fun submitCorrection() {
        viewModelScope.launch {
            // The loading flag stays true for the whole upload and submit sequence inside this one
            // coroutine.
            _loading.value = true

            // Upload the local image first, if any, and send the uploaded URL instead
            val imageUrl = productCorrection.imageUrl?.let {
                uploadImageWithPresignedUrlUseCase.uploadImage(
                    imagePath = it,
                    uploadType = PreSignedUrlType.PRODUCT_CORRECTION_IMAGE
                )
            }

            // Any exception from correctProduct becomes false, so observers always get a result
            // for a submission that reaches this step.
            _correctionResult.value = runCatching {
                searchRepository.correctProduct(
                    productCorrection.copy(imageUrl = imageUrl)
                )
            }.getOrDefault(false)

            // Loading is cleared only after the result is set, so a screen can act on the result
            // before the spinner goes away.
            _loading.value = false
        }
    }
}
