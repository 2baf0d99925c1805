package kr.co.dralero.valrazo.presentation.link

import android.net.Uri
import android.os.Bundle
import kr.co.dralero.valrazo.presentation.log.LogEvent

/**
 * The analytics event that a link names: its event_name parameter (the name of a LogEvent event),
 * with the link's other parameters as the event's parameters.
 */
class UriEventParser {
    fun getEventName(uri: Uri): LogEvent.LogEventName? {
        val name = uri.getQueryParameter(EVENT_NAME) ?: return null
        return LogEvent.LogEventName.entries.firstOrNull { it.eventName == name }
    }

    fun getParams(uri: Uri): Bundle = Bundle().apply {
        uri.queryParameterNames.filter { it != EVENT_NAME }.forEach { putString(it, uri.getQueryParameter(it)) }
    }

    private companion object {
        const val EVENT_NAME = "event_name"
    }
}
