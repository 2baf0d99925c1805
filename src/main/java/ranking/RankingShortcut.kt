package ranking

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a ranking that the ranking home offers as a
 * shortcut, the category that it ranks, and the ranking detail that it opens.
 */
class RankingShortcut(
    @SerializedName("id") val rankingId: Int,
    @SerializedName("detailId") val rankingDetailId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("englishName") val englishName: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("categoryId") val categoryId: Int?,
    @SerializedName("type") val type: String? = null,
)
