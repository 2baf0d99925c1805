/*
 * Keeps the review section state of a product detail screen: the user's writable product, a
 * write-banner impression, selectable review items and the loaded reviews. loadReviews fetches a
 * summary into a new LiveData on each call and also saves a closure that repeats the same request
 * into the reviews StateFlow. restoreReviews then publishes the cached reviews and, after the
 * first time, runs that closure. Rx requests sit in a CompositeDisposable nested inside the base
 * disposables, while suspend and flow work runs in viewModelScope.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.review.ReviewImpressionMapper
import kr.co.dralero.valrazo.domain.review.GetReviewSummaryUseCase
import kr.co.dralero.valrazo.domain.review.usecase.GetWritableProductsUseCase
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import gj.ProductReview
import gj.ReviewSummary
import base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import ui.AuthRequest

class WritableReviewViewModel constructor(
    private val getReviewSummaryUseCase: GetReviewSummaryUseCase,
    private val getWritableProductsUseCase: GetWritableProductsUseCase,
) : BaseViewModel() {
    /**
     * Adding this set to the base disposables means that clearing the base set also disposes these
     * requests.
     */
    private var requests = CompositeDisposable().also {
        disposables().run { add(it) }
    }

    /**
     * Callers fill this list; it only reaches impressionsState when resetImpressions maps it.
     */
    val impressions = mutableListOf<ReviewImpression>()

    var impression: ReviewImpression? = null

    private val _impressionsState = MutableStateFlow<List<ProductReview>>(listOf())
    val impressionsState: StateFlow<List<ProductReview>> = _impressionsState

    /**
     * The remote config is read once, on the first isReviewLockEnabled call, and the value is kept
     * for the life of this view model.
     */
    private val reviewLockEnabled = lazy {
        RemoteConfigManager.isDisableReviewLock()
    }

    private val _productIdState = MutableStateFlow<Int?>(null)
    val productIdStateFlow: StateFlow<Int?> = _productIdState

    fun resetRequests() {
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh set is
        // created and registered.
        requests.dispose()

        requests = CompositeDisposable().also {
            disposables().run { add(it) }
        }
    }

    fun updateReviewStatus(review: ProductReview) {
        _impressionsState.update { old ->
            old.map { productReview ->
                if (productReview.id == review.id) {
                    // Only the item with a matching id is copied, for example review 5 with
                    // isSelectable false becomes isNotSelectable true, and all other items stay
                    // the same instances.
                    productReview.copy(isNotSelectable = !review.isSelectable)
                } else {
                    productReview
                }
            }
        }
    }

    fun resetImpressions() {
        _impressionsState.update {
            ReviewImpressionMapper.map(impressions)
        }
    }

    fun loadWritableProduct(productId: Int) {
        viewModelScope.launch {
            kotlin.runCatching {
                // If the use case fails, productIdState keeps its old value; if nothing matches,
                // it becomes null.
                getWritableProductsUseCase(filterReviewed = true).filter { it.productId == productId }
            }.onSuccess { result ->
                _productIdState.value = result.firstOrNull()?.productId
            }
        }
    }

    fun isReviewLockEnabled(): Boolean = reviewLockEnabled.value

    fun loadReviews(
        encryptedProductId: String,
        reviewOffset: Int = 0,
        reviewLimit: Int = 2,
        order: String = "useful",
        type: String? = null,
        reviewImageLimit: Int = RecommendBannerViewModel.IMAGE_LIMIT,
        disableReviewLock: Boolean,
    ): LiveData<AuthRequest<ReviewSummary>> = MutableLiveData<AuthRequest<ReviewSummary>>().also { data ->
        lastLoad = {
            viewModelScope.launch {
                getReviewSummaryUseCase(encryptedProductId, reviewOffset, reviewLimit, order, type, reviewImageLimit, disableReviewLock)
                    .catch { }.collect { loadedReviews = it.reviews; _reviews.value = it.reviews }
            }
        }
        viewModelScope.launch {
            getReviewSummaryUseCase(
                encryptedProductId,
                reviewOffset,
                reviewLimit,
                order = order,
                type = type,
                reviewImageLimit = reviewImageLimit,
                disableReviewLock = disableReviewLock
            ).catch {
                // Errors reach only the returned LiveData; the reviews flow is left as it was.
                data.value = AuthRequest.error(it)
            }.collect {
                loadedReviews = it.reviews
                isFreshLoad = true
                // This load does not publish to the reviews flow; restoreReviews shows these
                // reviews, and the flag stops it from fetching again at once.
                data.value = AuthRequest.success(it)
            }
        }
    }

    // The product detail's review list (ReviewListFragment): its product, write banner, order and reviews.
    private val _writableReview = MutableStateFlow<ReviewImpression?>(null)
    val writableReview: StateFlow<ReviewImpression?> = _writableReview
    private val _reviews = MutableStateFlow<List<ProductReview>>(listOf())
    val reviews: StateFlow<List<ProductReview>> = _reviews
    private var loadedReviews = listOf<ProductReview>()
    /** The last load's request (to read its reviews again) and whether its reviews are not shown yet. */
    private var lastLoad: (() -> Unit)? = null
    private var isFreshLoad = false

    /** The order of the reviews ("useful", "recent", "rating"), kept for every reload. */
    var sortType = "useful"

    fun setProductId(productId: Int) = loadWritableProduct(productId)

    fun setWritableReview(review: ReviewImpression?) {
        _writableReview.value = review
    }

    fun clearReviews() {
        // lastLoad and isFreshLoad are kept, so a later restoreReviews can still reload the last
        // request.
        loadedReviews = listOf()
        _reviews.value = listOf()
    }

    /** Shows the reviews of the last load; shown before, they are read again (a scrap, a deletion may have changed them). */
    fun restoreReviews() {
        _reviews.value = loadedReviews
        if (isFreshLoad) isFreshLoad = false else lastLoad?.invoke()
    }

    companion object {
        /**
         * This has the same value as RecommendBannerViewModel.IMAGE_LIMIT, which is the one
         * loadReviews uses by default.
         */
        const val IMAGE_LIMIT = 8
    }

    /**
     * productId is nullable, so an impression can exist without a known product.
     */
    data class ReviewImpression(
        val brandName: String,
        val productId: Int?,
        val productName: String,
        val imageUrl: String,
    )
}
