/*
 * Logs a UI_IMPRESSION analytics event under ui_name "point_exchange_banner", the same name
 * PointBannerClickAction logs on a tap.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName

class PointBannerImpressionAction(private val activity: ProductDetailActivity) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            activity,
            LogEventName.UI_IMPRESSION,
            bundleOf("ui_name" to "point_exchange_banner")
        )
    }
}
