/*
 * Handles the "more" action on a recommendation section. It logs a UI click and then follows the
 * header's link URL as a deep link. When the header has no link, it opens the recommendation list
 * screen for the current category code instead.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.net.Uri
import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import recommendation.Recommendation

internal class RecommendationClickHandler(
    private val activity: ProductDetailActivity
) : Function1<Recommendation, Unit> {
    override fun invoke(recommendation: Recommendation) {
        // The bundle always holds ui_name, for example "recommend_a_b_more" for category "a-b". A
        // null or blank link adds event_name_hint; otherwise the key "value" carries the link.
        AnalyticsLogger.logEvent(
            this.activity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "recommend_" + this.activity.recommendViewModel.categoryCode.replace("-", "_") + "_more",
                if (recommendation.header.linkUrl.isNullOrBlank()) ("event_name_hint" to "recommend_list_view")
                else ("value" to recommendation.header.linkUrl)
            )
        )
        // This uses the same blank check as the bundle, so the logged key and the navigation path
        // always agree.
        if (!recommendation.header.linkUrl.isNullOrBlank()) {
            this.activity.internalLinkManager.deepLink(
                this.activity,
                Uri.parse(recommendation.header.linkUrl)
            )
            return
        }
        this.activity.startActivity(
            this.activity.recommendationHerbIntentFactory.create(
                this.activity,
                this.activity.recommendViewModel.categoryCode, "", null
            )
        )
    }
}
