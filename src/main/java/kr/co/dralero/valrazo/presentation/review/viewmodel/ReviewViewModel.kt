package kr.co.dralero.valrazo.presentation.review.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.api.ApiService
import base.BaseViewModel
import entity.ProductResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mapper.ReviewPhotoMapper
import reviewimage.ReviewImageItem
import ui.AuthRequest
import webstate.WebViewState
import zp.ViewIntent

/**
 * A product's reviews page (ProductReviewActivity): the page that the web view shows, and the
 * purchase action of the goods that sell the product; and the review photo slide
 * (ReviewPhotoGallerySlideActivity): the product's photos, the one shown and its review.
 */
class ReviewViewModel(private val apiService: ApiService) : BaseViewModel() {

    sealed interface Intent : ViewIntent {
        /** Shows the reviews page at [buildUpon] and loads the product's goods for the purchase action. */
        data class Load(val buildUpon: String) : Intent
    }

    data class UiState(
        val webViewState: WebViewState? = null,
        val goodsList: List<ProductResponse.Goods> = emptyList(),
    ) {
        val hasPurchaseAction: Boolean get() = goodsList.isNotEmpty()
        val selectedGoodsId: Int? get() = goodsList.singleOrNull()?.id
    }

    var uiState by mutableStateOf(UiState())
        private set

    val isReviewLikeExperiment: Boolean get() = RemoteConfigManager.isReviewLikeExperiment()

    /** The screen's own intents; the page's other requests (loading, alarms) are the web view's. */
    fun dispatchIntent(intent: ViewIntent) {
        if (intent is Intent.Load) load(intent.buildUpon)
    }

    private fun load(url: String) {
        uiState = uiState.copy(webViewState = WebViewState(url))
        val productId = android.net.Uri.parse(url).lastPathSegment?.toIntOrNull() ?: return
        apiService.getProductDetail(productId = productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                // Goods that are not on sale any more offer no purchase.
                val goods = response.data?.goods?.takeIf { it.isExposureStopped != true }
                uiState = uiState.copy(goodsList = listOfNotNull(goods))
            }, { uiState = uiState.copy(goodsList = emptyList()) })
            .let(compositeDisposable::add)
    }

    private var _encryptedProductId: String? = null
    val encryptedProductId: String? get() = _encryptedProductId
    /** The product whose photos the slide asks for (its encrypted id). */
    val productId: String? get() = _encryptedProductId
    private var _selectedReviewId: Int? = null
    val selectedReviewId: Int? get() = _selectedReviewId
    private var _reviewImages: List<ReviewImageItem> = emptyList()
    val reviewImages: List<ReviewImageItem> get() = _reviewImages
    private val _isRequestReviewDialogVisible = MutableStateFlow(false)
    val isRequestReviewDialogVisible: StateFlow<Boolean> = _isRequestReviewDialogVisible

    fun setEncryptedProductId(id: String?) { _encryptedProductId = id }

    fun setSelectedReviewId(id: Int?) { _selectedReviewId = id }

    fun setReviewImages(images: List<ReviewImageItem>) { _reviewImages = images }

    fun showRequestReviewDialog() { _isRequestReviewDialogVisible.value = true }

    fun hideRequestReviewDialog() { _isRequestReviewDialogVisible.value = false }

    /** The product's review photos in [order] (`GET products/{id}/reviews/images`). */
    fun loadReviewImages(type: String, order: String, productId: String?): LiveData<AuthRequest<List<ReviewImageItem>>> {
        val result = MutableLiveData<AuthRequest<List<ReviewImageItem>>>()
        viewModelScope.launch {
            result.value = runCatching {
                apiService.getReviewImages(productId.orEmpty(), order, type, null, null).data.orEmpty()
                    .map(ReviewPhotoMapper::toReviewImageItem)
            }.fold({ AuthRequest.success(it) }, { AuthRequest.error(it) })
        }
        return result
    }

    /** The page of [selectedImage] among the photos, else [selectedPosition] kept within them. */
    fun findPosition(selectedImage: String?, selectedPosition: Int): Int {
        val index = _reviewImages.indexOfFirst { it.imageUrl == selectedImage }
        return if (index >= 0) index else selectedPosition.coerceIn(0, (_reviewImages.size - 1).coerceAtLeast(0))
    }

    // The product detail's review list (ReviewListFragment): a review's scrap, helpful mark, deletion and report.
    private fun <T> request(call: suspend () -> T): LiveData<AuthRequest<T>> = MutableLiveData<AuthRequest<T>>().also { result ->
        viewModelScope.launch { result.value = runCatching { call() }.fold({ AuthRequest.success(it) }, { AuthRequest.error(it) }) }
    }

    fun scrapReview(reviewId: Int, scrap: Boolean) = request { if (scrap) apiService.scrapReview(reviewId) else apiService.unscrapReview(reviewId) }

    fun toggleHelpful(reviewId: Int, helpful: Boolean) {
        disposables().add((if (helpful) apiService.likeReview(reviewId) else apiService.unlikeReview(reviewId)).subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    fun deleteReview(reviewId: Int, onDeleted: () -> Unit) {
        viewModelScope.launch { runCatching { apiService.deleteReview(reviewId) }; onDeleted() }
    }

    fun accuseReasons() = request { apiService.getAccuseReviewOptions().data.orEmpty() }

    fun accuseReview(activity: android.app.Activity, reviewId: Int, reason: support.AccuseOption) {
        disposables().add(apiService.reportReview(reviewId, report.ReportRequest(reason.text)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ kr.co.dralero.valrazo.presentation.util.ToastHelper.show(activity, kr.co.dralero.valrazo.R.string.accuse_success) }, { kr.co.dralero.valrazo.presentation.util.ToastHelper.show(activity, it.message) }))
    }
}
