package event

import com.google.gson.annotations.SerializedName

/**
 * How many of the user's events announce their winners on the next announcement day
 * (ApiService.getTodayAnnounceCount).
 */
data class TodayAnnounceCount(
    @SerializedName("targetDate") val targetDate: String?,
    @SerializedName("count") val count: Int?
)
