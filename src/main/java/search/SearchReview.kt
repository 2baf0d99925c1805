package search

import com.google.gson.annotations.SerializedName
import entity.ProductSummary

/**
 * Model of the app's REST API (see app.api.ApiService): a review found by a search, with its product.
 */
data class SearchReview(
    @SerializedName("product") val product: ProductSummary,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("rating") val rating: Int = 0,
    @SerializedName("goodText") val goodText: String? = null,
    @SerializedName("badText") val badText: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("user") val user: Writer? = null,
) {
    /** The review's writer. */
    data class Writer(@SerializedName("nickname") val nickname: String? = null)
}
