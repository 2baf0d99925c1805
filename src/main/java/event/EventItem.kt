package event

import com.google.gson.annotations.SerializedName
import eventdata.EventItem.EventStatus

/**
 * An event of the event list (the API's `events`): its banner, its period, its status for the
 * user, whether it is a deal (a shopping promotion) and the ad it was served as, if any.
 */
data class EventItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("startDate") val startDatetime: String = "",
    @SerializedName("endDate") val endDatetime: String = "",
    @SerializedName("status") val status: EventStatus? = null,
    @SerializedName("isDeal") val isDeal: Boolean = false,
    @SerializedName("ad") val ad: Ad? = null,
) {
    /** The ad campaign item and creative that served the event. */
    data class Ad(
        @SerializedName("itemId") val itemId: Int,
        @SerializedName("creativeId") val creativeId: Int,
    )
}
