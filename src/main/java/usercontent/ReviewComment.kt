package usercontent

/**
 * Model of the app's REST API (see app.api.ApiService): a comment on a review, a reply when its
 * parent is another comment.
 */
data class ReviewComment(
    val id: Int = 0,
    val reviewId: Int = 0,
    val userId: Int = 0,
    val content: String? = null,
    val parentId: Int? = null,
    val createdAt: String? = null,
    val user: review.ReviewDetail.Writer? = null,
)
