package event

import com.google.gson.annotations.SerializedName

/**
 * A view of an event, logged with the path (screen) it was opened from (ApiService.postAdViewEvent).
 */
data class AdEventLogRequest(
    @SerializedName("eventId") val eventId: Int,
    @SerializedName("path") val path: String
)
