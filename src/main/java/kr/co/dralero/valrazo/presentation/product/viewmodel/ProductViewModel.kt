/*
 * Fetches a product by encrypted id, posts its brand, name and image as productSummary, then posts
 * to isReviewWritten whether the review check failed.
 */
package kr.co.dralero.valrazo.presentation.product.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import review.ReviewCheckRequest

/**
 * A product by its encrypted id (the product detail's review list): its brand, name and images
 * (`products/{id}`), and whether the user has reviewed it already (`reviews/check` refuses it then).
 */
class ProductViewModel(private val apiService: ApiService) : BaseViewModel() {
    private val summary = MutableLiveData<ProductSummary>()
    val productSummary: LiveData<ProductSummary> = summary
    private val reviewWritten = MutableLiveData<Boolean>()
    val isReviewWritten: LiveData<Boolean> = reviewWritten

    fun setEncryptedProductId(encryptedProductId: String) {
        // The Rx call runs on io and answers on the main thread; a failed lookup posts nothing to
        // either LiveData.
        disposables().add(apiService.getProductByEncryptedId(encryptedProductId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ product ->
                summary.value = ProductSummary(product.brand.orEmpty(), product.name.orEmpty(), listOfNotNull(product.imageUrl).map(ProductSummary::Image))
                // True when checkReview throws, which is how an already written review shows;
                // false when it returns. The check starts only after the product arrives, since it
                // needs product.id.
                viewModelScope.launch { reviewWritten.value = runCatching { apiService.checkReview(ReviewCheckRequest(product.id)) }.isFailure }
            }, { }))
    }

    /**
     * images holds at most one entry, and none when the product has no image URL.
     */
    data class ProductSummary(val brandName: String, val productName: String, val images: List<Image>) {
        data class Image(val url: String)
    }
}
