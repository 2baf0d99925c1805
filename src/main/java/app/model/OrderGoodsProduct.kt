package app.model

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class OrderGoodsProduct(
    val productId: Int = 0,
    @SerializedName(value = "thumbnailUrl", alternate = ["imageUrl"]) val thumbnailUrl: String? = null,
    @SerializedName(value = "brandName", alternate = ["brand"]) val brandName: String = "",
    @SerializedName(value = "productName", alternate = ["name"]) val productName: String = "",
)
