package productlist

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService): a product as the product lists give it.
 */
data class Product(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("rating") val rating: Double,
    @SerializedName("reviewCount") val reviewCount: Int,
    @SerializedName("price") val price: Int,
    @SerializedName("capacity") val capacity: String?,
    @SerializedName("isBuyable") val isBuyable: Boolean,
)
