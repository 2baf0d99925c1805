package event

import com.google.gson.annotations.SerializedName

/**
 * An event in the event lists (ApiService.getEventsByTarget): its art, texts, period, whether the
 * signed-in user applied and its status for them.
 */
data class EventSummary(
    @SerializedName("id") val id: Int,
    @SerializedName("categoryId") val categoryId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("isApplied") val isApplied: Boolean?,
    @SerializedName("status") val status: eventdata.EventItem.EventStatus? = null,
)
