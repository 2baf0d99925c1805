package kr.co.dralero.valrazo.presentation.make_up.pigment_review.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import pigment.PigmentReview
import review.ImageSource

/**
 * A pigment review's page (PigmentReviewDetailActivity): the upload `GET
 * makeup/pigment-image-review-requests/{id}` with its product and photos, each photo with its kind
 * (the product's photo kinds), shade and skin tone. The server shows a member their own reviews; a
 * review that can't be loaded shows nothing.
 */
class PigmentReviewDetailViewModel(private val apiService: ApiService) : BaseViewModel() {

    private val _pigmentReview = MutableLiveData<PigmentReview>()
    val pigmentReview: LiveData<PigmentReview> = _pigmentReview

    fun load(id: Int) = viewModelScope.launch {
        try {
            val request = apiService.getPigmentRequest(id).await().data ?: return@launch
            val kinds = apiService.getPigmentCategories(request.productId).await().data.orEmpty().associate { it.id to it.name }
            _pigmentReview.value = PigmentReview(
                request.id, request.productId, request.product?.name, request.product?.brand, request.product?.imageUrl,
                request.images.map { image ->
                    PigmentReview.Image(
                        image.id, PigmentReview.Url(image.imageUrl.orEmpty()), image.shade?.name,
                        ImageSource.entries.firstOrNull { it.name == image.skinTone?.group } ?: ImageSource.ALL,
                        kinds[image.categoryId].orEmpty(), image.shade?.name, image.skinTone?.name,
                    )
                }
            )
        } catch (e: Exception) {
            // Nothing to show: the page stays empty.
        }
    }
}
