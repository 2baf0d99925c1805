/*
 * Cancel callback for the push setting dialog. It logs the click, stores false under the
 * event-benefit agreement preference, notifies the main view model of the disagreement and then
 * dismisses the dialog.
 */
package kr.co.dralero.valrazo.presentation.main.view

import android.content.DialogInterface
import java.util.HashMap
import androidx.core.os.bundleOf
import dialog.DialogCallback
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent

class PushOffDialogAction(
    private val activity: MainActivity
) :
    DialogCallback {
    override fun invoke(dialog: DialogInterface, which: Int, data: HashMap<*, *>) {
        onCancel(dialog, which, data)
    }

    private fun onCancel(dialog: DialogInterface, which: Int, data: HashMap<*, *>) {
        logEvent(
            context = activity, eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf(
                "event_name_hint" to "push_off",
                "ui_name" to "push_setting_popup_cancel_btn"
            )
        )
        // Writes false under the same key that the confirm action sets to true.
        MainActivity.getMainViewModelOf(activity).setBooleanPreference(
            key = "is_event_benefit_agreed",
            value = false
        )
        MainActivity.getMainViewModelOf(activity).onEventBenefitDisagreed()
        // Dismissing last keeps the dialog open until the logging and both view model calls have
        // returned.
        dialog.dismiss()
    }
}
