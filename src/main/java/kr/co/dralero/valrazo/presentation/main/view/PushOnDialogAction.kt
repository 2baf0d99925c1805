/*
 * Confirm callback for the push setting dialog. It logs the click, stores true under the
 * event-benefit agreement preference and dismisses the dialog; which and data are unused.
 */
package kr.co.dralero.valrazo.presentation.main.view

import android.content.DialogInterface
import java.util.HashMap
import androidx.core.os.bundleOf
import dialog.DialogCallback
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent

class PushOnDialogAction(
    private val activity: MainActivity
) :
    DialogCallback {
    override fun invoke(dialog: DialogInterface, which: Int, data: HashMap<*, *>) {
        onConfirm(dialog, which, data)
    }

    private fun onConfirm(dialog: DialogInterface, which: Int, data: HashMap<*, *>) {
        logEvent(
            context = activity, eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf(
                "event_name_hint" to "push_on",
                "ui_name" to "push_setting_popup_confirm_btn"
            )
        )
        // Unlike the cancel action, no further view model call follows the preference write.
        MainActivity.getMainViewModelOf(activity).setBooleanPreference(
            key = "is_event_benefit_agreed",
            value = true
        )
        dialog.dismiss()
    }
}
