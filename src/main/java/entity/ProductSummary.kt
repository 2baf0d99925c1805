package entity

import com.google.gson.annotations.SerializedName

/**
 * The short form of a product.
 */
data class ProductSummary(
    @SerializedName("productId") val productId: Int,
    @SerializedName("combination") val combination: String?,
    @SerializedName("name") val name: String,
    @SerializedName("brand") val brand: String?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("encryptedId") val encryptedId: String? = null,
    @SerializedName("productType") val productType: String? = null,
    /** Sold in the app's shop. */
    @SerializedName("isBuyable") val isBuyable: Boolean? = null,
)
