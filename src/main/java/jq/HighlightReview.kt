package jq

/** One of the product detail's highlight reviews: a high rating with a photo, with its writer's tag. */
data class HighlightReview(
    val reviewId: Int,
    val rating: Int,
    val skinTypeName: String?,
    val productReviewTitle: String?,
    val userTag: String?,
    val productReviewContent: String,
    val reviewImage: String,
)
