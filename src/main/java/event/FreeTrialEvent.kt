package event

import com.google.gson.annotations.SerializedName

/**
 * A free-trial event (ApiService.getFreeTrialEvents): its art, texts, period, how many testers win,
 * whether the signed-in user applied and its status for them.
 */
data class FreeTrialEvent(
    @SerializedName("id") val id: Int,
    @SerializedName("categoryId") val categoryId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("winnerCount") val winnerCount: Int?,
    @SerializedName("isApplied") val isApplied: Boolean?,
    @SerializedName("status") val status: eventdata.EventItem.EventStatus? = null,
)
