/*
 * Lets a caller hold this analytics log as a plain () -> Unit callback; every invoke sends one
 * UI_SHOW event with the activity as context.
 */
package kr.co.dralero.valrazo.presentation.main.view

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent

/** Logs that the bottom bar's point popup was shown. */
class PointReceivePopupAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent(
            activity, LogEvent.LogEventName.UI_SHOW,
            bundleOf("ui_name" to "point_receive_popup", "value" to "bottom_bar")
        )
    }
}
