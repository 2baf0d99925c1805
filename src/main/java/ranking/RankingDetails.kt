package ranking

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class RankingDetails {
    /** One ranked entry. */
    class Item(
        @SerializedName("rank") val rank: Int,
        @SerializedName("product") val product: Product,
    )

    /** The ranked product as the ranking lists it. */
    class Product(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("brand") val brand: String?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("rating") val rating: Double,
        @SerializedName("reviewCount") val reviewCount: Int,
        @SerializedName("price") val price: Int,
        @SerializedName("isBuyable") val isShopping: Boolean,
        @SerializedName("goodsId") val goodsId: Int? = null,
    )
}
