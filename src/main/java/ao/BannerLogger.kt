package ao

import android.content.Context
import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

/**
 * Reports the clicks and impressions of image banners to analytics, with the screen that led
 * here (the referrer) when there is one.
 */
object BannerLogger {

    fun logClick(context: Context, event: BannerLogEvent, referrer: String?) {
        AnalyticsLogger.logEvent(context, LogEvent.LogEventName.UI_CLICK, parameters(event, referrer))
    }

    fun logImpression(context: Context, event: BannerLogEvent, referrer: String?) {
        AnalyticsLogger.logEvent(context, LogEvent.LogEventName.UI_IMPRESSION, parameters(event, referrer))
    }

    private fun parameters(event: BannerLogEvent, referrer: String?) = bundleOf(
        "ui_name" to event.imageName,
        "index" to event.bannerIndex,
        "position" to event.position,
        "parent_screen_name" to event.parentScreenName,
    ).apply {
        if (referrer != null) putString("referrer", referrer)
    }
}
