package kr.co.dralero.valrazo.presentation.log

import android.content.Context
import android.os.SystemClock

/**
 * This run's session: [flush] sends its log (the session id and how long the run lasted) when the
 * user leaves the app.
 */
class SessionLogger private constructor(private val context: Context) {

    fun flush() {
        LogManager.get(context).log(
            "session_end",
            LogParams().apply { put("duration_ms", (SystemClock.elapsedRealtime() - startedAt).toString()) }
        )
    }

    companion object {
        private val startedAt = SystemClock.elapsedRealtime()

        @JvmStatic
        fun getInstance(context: Context): SessionLogger = SessionLogger(context.applicationContext)
    }
}
