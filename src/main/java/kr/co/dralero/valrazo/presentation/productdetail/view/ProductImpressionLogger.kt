/*
 * Logs a product impression event for a recommendation item. The log bundle comes from the item,
 * using a list name built from the recommend view model's category code.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import productitem.RecommendationItem

internal class ProductImpressionLogger(private val activity: ProductDetailActivity) :
    Function2<RecommendationItem, Int, Unit> {
    override fun invoke(recommendationItem: RecommendationItem, n: Int) {
        // With category code "a-b" the list name becomes "recommend_a_b" because hyphens turn into
        // underscores; n is passed unchanged to toLogBundle.
        AnalyticsLogger.logEvent(
            this.activity,
            LogEvent.LogEventName.PRODUCT_IMPRESSION,
            recommendationItem.toLogBundle(
                "recommend_" + this.activity.recommendViewModel.categoryCode.replace("-", "_"),
                n
            )
        )
    }
}
