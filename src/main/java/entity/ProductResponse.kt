package entity

import com.google.gson.annotations.SerializedName

/**
 * A product with its attributes and the goods that sells it (the product-goods pair).
 */
data class ProductResponse(
    @SerializedName("attributes") val attributes: List<String>?,
    @SerializedName("product") val product: Product,
    @SerializedName("goods") val goods: Goods?
) {
    data class Product(
        @SerializedName("productId") val productId: Int,
        @SerializedName("combination") val combination: String?,
        @SerializedName("name") val name: String,
        @SerializedName("brand") val brand: String?,
        @SerializedName("categoryName") val categoryName: String?,
        @SerializedName("bestSellerCategories") val bestSellerCategories: List<BestSellerCategory> = emptyList()
    )

    data class Goods(
        @SerializedName("id") val id: Int,
        @SerializedName("hasGoodsProducts") val hasGoodsProducts: Boolean?,
        @SerializedName("sampleGoods") val sampleGoods: SampleGoods?,
        @SerializedName("shortNotice") val shortNotice: String? = null,
        @SerializedName("imgUrls") val imgUrls: List<String>? = null,
        @SerializedName("imageNoticeUrl") val imageNoticeUrl: List<String>? = null
    )
}
