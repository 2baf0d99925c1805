/*
 * On a view click, sends an ad impression for the current content through AdImpressionTracker with
 * the view model's ad log parameters, then logs a VALRAZO_AD_IMPRESSION analytics event for the
 * same content.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import ad.AdImpressionData
import ad.AdImpressionTracker
import android.view.View
import androidx.core.os.bundleOf
import content.ContentDetail
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

/**
 * 뷰 클릭 시 광고 노출 정보를 전송하고 노출 로그를 남깁니다.
 */
internal class AdImpressionClickHandler(
    private val contentDetail: ContentDetail,
    private val activity: ValraZoPlusContentActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val adData = AdImpressionData(contentDetail.id, "ad_hwahaeplus_video", "hwahaeplus_view")
        AdImpressionTracker.send(activity, adData, activity.viewModel.adLogParams)
        // The bundle repeats the content id, ad name and sub name passed to AdImpressionData
        // above, so both records describe the same impression.
        AnalyticsLogger.logEvent(
            activity,
            LogEvent.LogEventName.VALRAZO_AD_IMPRESSION,
            bundleOf(
                "item_id" to contentDetail.id,
                "ad_name" to "ad_hwahaeplus_video",
                "ad_sub_name" to "hwahaeplus_view",
            ),
        )
    }
}
