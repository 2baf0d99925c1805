/*
 * isLoggable admits only INFO and higher priorities; each entry passed to log becomes a
 * Crashlytics log line such as "W/Tag: message", and any attached throwable is also recorded as a
 * non-fatal exception.
 */
package kr.co.dralero.valrazo.presentation.thirdparty

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLogger

class CrashlyticsLogTree : AppLogger.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.INFO

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?,
    ) {
        // A null tag prints as "null" in the line.
        FirebaseCrashlytics.getInstance().log("${getPriorityLabel(priority)}/$tag: $message")

        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    /**
     * Unknown priorities get an empty label, so the line then starts with "/".
     */
    fun getPriorityLabel(priority: Int): String =
        when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "WTF"
            else -> ""
        }
}
