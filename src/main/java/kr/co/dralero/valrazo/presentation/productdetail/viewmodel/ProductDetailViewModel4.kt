/*
 * Loads recommended products for an encrypted product id and exposes them as LiveData.
 * hasRecommendations is built from recommendations through NonEmptyFilter. loadRecommendations
 * reads an A/B test key from remote config and passes it with the id to the repository. The
 * subscription and compositeDisposable() are then handed to a, and failures go to ErrorLogger.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import base.BaseViewModel
import kr.co.dralero.valrazo.data.product.repo.ProductRepository
import kr.co.dralero.valrazo.presentation.retrofit.subscribe
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import recommend.RecommendProductResult
import xs.a_2
import yf.a

class ProductDetailViewModel4(
    private val productRepository: ProductRepository
) : BaseViewModel() {

    private val mutableRecommendations: MutableLiveData<RecommendProductResult> = MutableLiveData()
    val recommendations: LiveData<RecommendProductResult> = mutableRecommendations
    val hasRecommendations: LiveData<Boolean> =
        Transformations.b(recommendations, NonEmptyFilter)

    fun loadRecommendations(encryptedProductId: String) {
        // The key is read again on every call, so a changed remote config value applies from the
        // next load on.
        val abTestKey =
            RemoteConfigManager.getStringUnescaped("ad_recommend_product_ab_test")
        a(
            subscribe(
                productRepository.getRecommendProducts(encryptedProductId, abTestKey),
                { result ->
                    mutableRecommendations.p(result)
                },
                ErrorLogger
            ),
            compositeDisposable()
        )
    }

    /**
     * Yields true only when the result holds at least one product, so an empty list gives false.
     */
    private object NonEmptyFilter : Function1<RecommendProductResult, Boolean> {
        override fun invoke(result: RecommendProductResult): Boolean = result.products.isNotEmpty()
    }

    /**
     * Failures are only logged, and mutableRecommendations is not touched, so it keeps its
     * previous value.
     */
    private object ErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable): Unit = a_2.a.e(error)
    }
}
