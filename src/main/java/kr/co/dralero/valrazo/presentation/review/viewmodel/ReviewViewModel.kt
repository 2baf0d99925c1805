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
import webstate.WebViewState
import zp.ViewIntent

/**
 * A product's reviews page (ProductReviewActivity): the page that the web view shows, and the
 * purchase action of the goods that sell the product.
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
}
