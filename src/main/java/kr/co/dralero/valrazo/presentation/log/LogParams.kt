package kr.co.dralero.valrazo.presentation.log

import android.os.Bundle
import androidx.core.os.bundleOf

/** The data fields of a [LogManager] log line, by name ("data_1", ...). */
class LogParams : LinkedHashMap<String, String?>() {
    companion object {
        /** The parameters of a UI event: its UI name, the event-name hint and a value. */
        @JvmStatic
        fun create(uiName: String, eventNameHint: String, value: String?): Bundle =
            bundleOf("ui_name" to uiName, "event_name_hint" to eventNameHint, "value" to value)
    }
}
