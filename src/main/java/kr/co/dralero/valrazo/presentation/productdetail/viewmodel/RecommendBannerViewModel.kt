/*
 * Loads the recommendation banners for the product detail page and exposes them as LiveData.
 * loadRecommendations does nothing while banners are held. Otherwise it cancels earlier requests,
 * fetches the events for the recommend placement, pairs them with an image size and posts the
 * resulting ShoppingEvent, or an empty one on error. clearBanners empties the value, so the next
 * load fetches again.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import hn.BannerPlacement
import kh.unwrap
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.shopping.usecase.GetCommerceEvent
import io.reactivex.rxkotlin.addTo
import ar.ShoppingEvent
import vn.GetImageSizeUseCase

class RecommendBannerViewModel constructor(
        private val getPopularDealEventsUseCase: GetCommerceEvent,
        private val getImageSizeUseCase: GetImageSizeUseCase
) : BaseViewModel() {
    companion object {
        const val IMAGE_LIMIT = 8

        /**
         * A null event, or one whose banners are null or empty, counts as having no items.
         */
        fun hasItems(event: ShoppingEvent?): Boolean = !event?.banners.isNullOrEmpty()
    }

    private val _banners = MutableLiveData<ShoppingEvent>()
    val banners: LiveData<ShoppingEvent>
        get() = _banners

    fun clearBanners() {
        // This uses setValue rather than postValue, so it takes effect at once and must be called
        // on the main thread.
        _banners.value = ShoppingEvent.empty()
    }

    fun clearRequests() {
        disposables().clear()
    }

    fun hasBanners(): Boolean = hasItems(banners.value)

    fun loadRecommendations() {
        // The guard reads banners.value, which a pending postValue has not set yet, so a second
        // call right after the first fetches again and its clearRequests cancels the first
        // request.
        if (hasBanners()) return

        clearRequests()
        // The size is measured from the first banner's image only; with no banners the default
        // size is used and an event with an empty list is still posted.
        getPopularDealEventsUseCase.fetchEvent(BannerPlacement.PRODUCT_DETAIL_RECOMMEND)
                .flatMap { banners ->
                    (banners.orEmpty().firstOrNull()
                            ?.let { getImageSizeUseCase.fetchImageSize(it.imageUrl) }
                            ?: getImageSizeUseCase.defaultImageSize())
                            .map { ShoppingEvent(banners.orEmpty(), it) }
                }
                .unwrap()
                .subscribe({
                    _banners.postValue(it)
                }, {
                    _banners.postValue(ShoppingEvent.empty())
                }).addTo(disposables())
    }
}
