package ranking

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a brand at its place in the brand ranking,
 * with its best-ranked products.
 */
class BrandRanking(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("nameEn") val englishName: String?,
    @SerializedName("imageUrl") val logoUrl: String?,
    @SerializedName("rank") val rank: Int,
    @SerializedName("products") val products: List<RankingDetails.Item>?,
)
