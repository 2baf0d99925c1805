package event

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): the next winner announcement's date.
 */
data class TodayAnnounceTargetDate(@SerializedName("targetDate") val targetDate: String? = null)
