package review

/**
 * Model of the app's REST API (see app.api.ApiService): one photo of a product's reviews, with
 * the review it belongs to and that review's text.
 */
data class ReviewImage(
    val reviewId: Int? = null,
    val imageUrl: String = "",
    val imageType: String? = null,
    val reviewText: String? = null,
)
