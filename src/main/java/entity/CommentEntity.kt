package entity

/**
 * A review's comment as the review screen lists it. A top-level comment is its own parent
 * ([parentId] equals [commentId]); a reply names the comment that it answers.
 */
data class CommentEntity(
    val commentId: Int,
    val parentId: Int,
    val userId: String,
    val nickname: String,
    val content: String,
    val createdAt: String,
)
