/*
 * Logs a UI_CLICK analytics event for the point exchange banner, then opens the banner's URL
 * through the activity's internal link manager.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import androidx.compose.runtime.State
import banner.PointExchangeBannerState
import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName

class PointBannerClickAction(
    private val activity: ProductDetailActivity,
    private val pointExchangeViewState: State<PointExchangeBannerState>,
) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            activity,
            LogEventName.UI_CLICK,
            bundleOf("ui_name" to "point_exchange_banner")
        )
        // Reads the state at tap time, so the latest banner URL is used.
        activity.internalLinkManager.openLink(activity, pointExchangeViewState.value.url)
    }
}
