package hl

import app.api.ApiService
import event.AdEventLogRequest

/**
 * Sends the view log of an event. A log that can't be sent is dropped: the screen goes on.
 */
class LogsUseCase(private val apiService: ApiService) {
    suspend fun send(eventId: Int, path: String) {
        runCatching { apiService.postAdViewEvent(AdEventLogRequest(eventId, path)) }
    }
}
