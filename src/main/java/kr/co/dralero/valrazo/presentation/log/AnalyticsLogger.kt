package kr.co.dralero.valrazo.presentation.log

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Hands the app's analytics events to Firebase Analytics. */
object AnalyticsLogger {

    const val SCREEN_VIEW = "screen_view"
    const val PARAM_SCREEN_NAME = "screen_name"

    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context?, eventName: LogEvent.LogEventName, parameters: Bundle? = null) {
        logCustomEvent(context, eventName.eventName, parameters)
    }

    /** [logCustomEvent] for callers that name the event by its text. */
    fun logEvent(context: Context?, eventName: String, parameters: Bundle?) = logCustomEvent(context, eventName, parameters)

    /** Sends an event under a name that is not one of [LogEvent.LogEventName]. */
    @JvmStatic
    @JvmOverloads
    fun logCustomEvent(context: Context?, eventName: String, parameters: Bundle? = null) {
        context ?: return
        FirebaseAnalytics.getInstance(context).logEvent(eventName, parameters)
    }

    /** Sends a screen view: [screenName] with the screen's own parameters. */
    @JvmStatic
    @JvmOverloads
    fun sendScreenLog(context: Context?, screenName: String?, params: Bundle? = null) {
        if (screenName.isNullOrEmpty()) return
        val bundle = Bundle(params ?: Bundle.EMPTY).apply { putString(PARAM_SCREEN_NAME, screenName) }
        logCustomEvent(context, SCREEN_VIEW, bundle)
    }
}

/** [AnalyticsLogger.logEvent] for callers that name the context first. */
fun logEvent(context: Context?, eventName: LogEvent.LogEventName, parameters: Bundle? = null) =
    AnalyticsLogger.logEvent(context, eventName, parameters)

/** [AnalyticsLogger.logEvent] from a context. */
@JvmName("logEventFrom")
fun Context.logEvent(eventName: LogEvent.LogEventName, parameters: Bundle? = null) =
    AnalyticsLogger.logEvent(this, eventName, parameters)
