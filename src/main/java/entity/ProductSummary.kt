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
    /** What a product card shows: the rating and review count, and the goods' price and discount. */
    @SerializedName("rating") val rating: Float? = null,
    @SerializedName("reviewCount") val reviewCount: Int? = null,
    @SerializedName("salePrice") val salePrice: Int? = null,
    @SerializedName("discountRate") val discountRate: Int? = null,
    @SerializedName("goodsId") val goodsId: Int? = null,
)
