package review

import com.google.gson.annotations.SerializedName

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class WritableProduct(
    val productId: Int = 0,
    @SerializedName(value = "thumbnailUrl", alternate = ["imageUrl"]) val thumbnailUrl: String? = null,
    @SerializedName(value = "brandName", alternate = ["brand"]) val brandName: String = "",
    @SerializedName(value = "productName", alternate = ["name"]) val productName: String = "",
    /** The day it was bought, as yyyy-MM-dd. */
    val purchasedAt: String = "",
    val isReviewed: Boolean = false,
)
