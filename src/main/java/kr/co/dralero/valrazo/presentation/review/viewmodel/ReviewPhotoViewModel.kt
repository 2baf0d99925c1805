package kr.co.dralero.valrazo.presentation.review.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import filter.CommunityFilter
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.review.ImageType
import kr.co.dralero.valrazo.presentation.review.ReviewImageType
import model.ReviewPhotoItem
import review.ReviewImage
import ui.AuthRequest

/**
 * A product's review photo grid (ReviewPhotoGalleryActivity): the photos in the picked order,
 * shown when their kind is among the kinds that the filter dialog picked (all when none is).
 */
class ReviewPhotoViewModel(private val apiService: ApiService) : BaseViewModel() {

    var encProductId: String? = null
    var order: CommunityFilter? = null
    var selectedImageTypes: List<ImageType> = emptyList()

    /** What the open filter dialog has picked, applied by [commitFilters]. */
    var pendingOrder: CommunityFilter? = null
    var pendingImageTypes: List<ImageType> = emptyList()

    private var photoItems: List<ReviewPhotoItem> = emptyList()
    private val _photos = MutableLiveData<List<ReviewPhotoItem>>()
    val photos: LiveData<List<ReviewPhotoItem>> = _photos

    /** The product's photos (`GET products/{id}/reviews/images`). */
    fun fetchPhotos(type: String?, order: String, disableReviewLock: Boolean): LiveData<AuthRequest<List<ReviewImage>>> {
        val result = MutableLiveData<AuthRequest<List<ReviewImage>>>()
        val productId = encProductId.orEmpty()
        viewModelScope.launch {
            result.value = runCatching { apiService.getReviewImages(productId, order, type, null, disableReviewLock).data.orEmpty() }
                .fold({ AuthRequest.success(it) }, { AuthRequest.error(it) })
        }
        return result
    }

    /** Each photo numbered within its review. */
    fun setPhotoItems(images: List<ReviewImage>) {
        photoItems = images.mapIndexed { i, image ->
            val index = images.subList(0, i).count { it.reviewId == image.reviewId }
            ReviewPhotoItem(image.reviewId, index, image.imageUrl, image.imageType)
        }
    }

    /** The photos that the selected kinds keep. */
    fun getPhotoItems(): List<ReviewPhotoItem> {
        val keys = selectedImageTypes.map { it.key }
        return if (keys.isEmpty()) photoItems else photoItems.filter { it.imageType in keys }
    }

    fun refreshPhotos() {
        _photos.value = getPhotoItems()
    }

    fun prepareFilter() {
        pendingOrder = order
        pendingImageTypes = selectedImageTypes
    }

    fun resetFilters() {
        pendingOrder = CommunityFilter.defaultOrder()
        pendingImageTypes = emptyList()
    }

    fun commitFilters() {
        order = pendingOrder ?: order
        selectedImageTypes = pendingImageTypes
    }

    /** The kinds that the slide shows, as the API's `type`. */
    fun getListType(): String =
        selectedImageTypes.joinToString(",") { it.key }.ifEmpty { ReviewImageType.defaultTypeString() }
}
