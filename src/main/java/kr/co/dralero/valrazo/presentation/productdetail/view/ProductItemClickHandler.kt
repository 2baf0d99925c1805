/*
 * Handles a click on a recommendation item. It first logs a product click event, using the same
 * list name scheme as ProductImpressionLogger. It then opens a product detail screen for the
 * item's productId.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import productitem.RecommendationItem

internal class ProductItemClickHandler(private val activity: ProductDetailActivity) :
    Function2<RecommendationItem, Int, Unit> {
    override fun invoke(recommendationItem: RecommendationItem, n: Int) {
        AnalyticsLogger.logEvent(
            this.activity,
            LogEvent.LogEventName.PRODUCT_CLICK,
            recommendationItem.toLogBundle(
                "recommend_" + this.activity.recommendViewModel.categoryCode.replace("-", "_"),
                n
            )
        )
        // Goods items use the plain create factory, and the early return keeps the options variant
        // below from also starting a screen.
        if (recommendationItem.isGoods) {
            this.activity.startActivity(
                this.activity.productDetailIntentFactory.create(
                    this.activity,
                    recommendationItem.productId
                )
            )
            return
        }
        // Any item that is not goods is opened through createWithOptions instead.
        this.activity.startActivity(
            this.activity.productDetailIntentFactory.createWithOptions(
                this.activity,
                recommendationItem.productId
            )
        )
    }
}
