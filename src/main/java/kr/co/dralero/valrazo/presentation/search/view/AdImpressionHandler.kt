/*
 * Records an ad impression: each call first logs a UI impression analytics event that names the
 * event banner and the ad's tracking id, then hands the position on to the fragment.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

internal class AdImpressionHandler(
    private val context: Context,
    private val fragment: TextSearchResultAllFragment,
) : (String, Int?) -> Unit {
    override fun invoke(adTrackingId: String, position: Int?) {
        onAdImpression(adTrackingId, position)
    }

    fun onAdImpression(adTrackingId: String, position: Int?) {
        // The position is not logged, so only the tracking id identifies the ad in the event.
        AnalyticsLogger.logEvent(
            context,
            LogEvent.LogEventName.UI_IMPRESSION,
            bundleOf(
                "ui_name" to "event_banner",
                "item_id" to adTrackingId,
            ),
        )
        fragment.absoluteAdapterPosition(position, 0)
    }
}
