package hn

import com.google.gson.annotations.SerializedName

/**
 * One goods entry of a goods list: its id, and what a goods row shows of it.
 */
data class GoodsItem(
    val id: Int = 0,
    val name: String? = null,
    val brand: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    val price: Int = 0,
    @SerializedName("sale_price") val salePrice: Int = 0,
    @SerializedName("discount_rate") val discountRate: Int = 0
)
