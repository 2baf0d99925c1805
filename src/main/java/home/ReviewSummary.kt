package home

import com.google.gson.annotations.SerializedName
import entity.ProductSummary

/**
 * Model of the app's REST API (see app.api.ApiService): a review picked for the home screen, with
 * its writer and the product reviewed.
 */
data class ReviewSummary(
    @SerializedName("reviewId") val reviewId: Int,
    @SerializedName("rating") val rating: Int,
    @SerializedName("content") val content: String?,
    @SerializedName("user") val user: Writer?,
    @SerializedName("product") val product: ProductSummary?,
) {
    data class Writer(@SerializedName("nickname") val nickname: String?, @SerializedName("skinType") val skinType: String?)
}
