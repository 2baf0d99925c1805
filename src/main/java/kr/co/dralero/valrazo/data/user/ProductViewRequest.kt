package kr.co.dralero.valrazo.data.user

import com.google.gson.annotations.SerializedName

/**
 * A product view sent to the REST API, with the review it was opened from.
 */
data class ProductViewRequest(
    @SerializedName("product_id") val productId: Int,
    @SerializedName("review_id") val reviewId: Int?
)
