package award

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): an award of the award list.
 */
class AwardSummary(
    @SerializedName("id") val id: Int,
    @SerializedName("year") val year: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("imageUrl") val imageUrl: String? = null,
)
