package award

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): an award that a product won
 * (`products/awards`), its year, rank and category.
 */
data class ProductAward(
    @SerializedName("productId") val productId: Int = 0,
    @SerializedName("awardId") val awardId: Int = 0,
    @SerializedName("year") val year: Int = 0,
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("categoryName") val categoryName: String? = null
)
