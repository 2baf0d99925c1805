package kr.co.dralero.valrazo.presentation.sample.model

import com.google.gson.annotations.SerializedName

/**
 * A sample goods that can be requested (GET commerce/sample-goods/groups): its goods id, image and
 * promotion stamp, the caption above its name, its brand and name, and a badge's text.
 */
data class SampleGoods(
    @SerializedName("goodsId") val goodsId: Int = 0,
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("promotionStamp") val promotionStamp: PromotionStamp? = null,
    @SerializedName("caption") val caption: String = "",
    @SerializedName("brandName") val brandName: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("badgeText") val badgeText: String = "",
) {
    /** The stamp drawn over the goods' image. */
    data class PromotionStamp(@SerializedName("imageUrl") val imageUrl: String = "")
}
