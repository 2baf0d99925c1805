package review

/**
 * Model of the app's REST API (see app.api.ApiService): a review as the form sends it to
 * `POST reviews` and `PUT reviews/{id}`.
 */
data class ReviewRequest(
    val productId: Int,
    val rating: Int,
    val isRecommended: Boolean?,
    val goodText: String,
    val badText: String,
    val tipText: String,
    val images: List<String>,
    val orderId: Int? = null,
)
