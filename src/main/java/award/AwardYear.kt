package award

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a year of the awards, its award, and
 * whether it is one of the earlier (legacy) awards.
 */
class AwardYear(
    @SerializedName("awardId") val awardId: Int,
    @SerializedName("year") val year: Int,
    @SerializedName("isLegacy") val isLegacy: Boolean = false,
)
