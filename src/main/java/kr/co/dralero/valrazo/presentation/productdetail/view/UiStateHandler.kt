/*
 * Reacts to a product detail UI state by navigating. A non-blank link URL is opened as a deep link
 * through the internal link manager. Otherwise the recommendation list screen is opened from the
 * state's section and title.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.net.Uri
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailUiState

internal class UiStateHandler(
    private val activity: ProductDetailActivity
) : Function1<ProductDetailUiState, Unit> {
    override fun invoke(productDetailUiState: ProductDetailUiState) {
        // Null and blank links both take this path, which passes the section name, recommendation
        // title and section value to the factory.
        if (productDetailUiState.linkUrl.isNullOrBlank()) {
            this.activity.startActivity(
                this.activity.createRecommendationHerbIntent.create(
                    this.activity,
                    productDetailUiState.sectionName,
                    productDetailUiState.recommendationTitle,
                    productDetailUiState.sectionValue
                )
            )
            return
        }
        this.activity.internalLinkManager.deepLink(
            this.activity,
            Uri.parse(productDetailUiState.linkUrl)
        )
    }
}
