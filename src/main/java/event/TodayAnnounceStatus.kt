package event

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the member's announced results, whether
 * one of their events was won, one lost, and more than one lost.
 */
data class TodayAnnounceStatus(
    @SerializedName("isWon") val isWon: Boolean = false,
    @SerializedName("isLost") val isLost: Boolean = false,
    @SerializedName("isLoseRepeated") val isLoseRepeated: Boolean = false,
)
