package kr.co.dralero.valrazo.presentation.log

import android.content.Context
import androidx.core.os.bundleOf
import java.util.UUID

/**
 * The app's own log lines (deep-link and push opens, sign-ins, the first run), each tagged with
 * this run's session id and handed to analytics as a custom event named after its channel.
 */
class LogManager private constructor(private val context: Context) {

    /** One id for each run of the app. */
    val sessionId: String get() = SESSION_ID

    fun log(channel: String, params: LogParams) {
        val bundle = bundleOf("session_id" to sessionId)
        params.forEach { (key, value) -> bundle.putString(key, value) }
        AnalyticsLogger.logCustomEvent(context, channel.lowercase(), bundle)
    }

    fun logSignIn(appId: String, sessionId: String, action: String, versionName: String, userId: String) {
        val params = LogParams().apply {
            put("app_id", appId)
            put("action", action)
            put("version_name", versionName)
            put("user_id", userId)
            put("session_id", sessionId)
        }
        log("login", params)
    }

    fun sendFirstRunLog() = log("first_run", LogParams())

    companion object {
        private val SESSION_ID = UUID.randomUUID().toString()

        @JvmStatic
        fun get(context: Context): LogManager = LogManager(context.applicationContext)
    }
}
