package reviews

/**
 * A product's review as a review list shows it: its text and photos, the product it is about, and
 * whether it is a best review, edited since it was written, or blinded.
 */
data class ProductReview(
    val reviewId: Int,
    val content: String,
    val writtenDate: String,
    val product: Product,
    val photos: List<Photo> = emptyList(),
    val isBest: Boolean = false,
    val isEdited: Boolean = false,
    val isBlinded: Boolean = false,
    // What one review's screen shows beside: its writer, the product's key, and the reader's marks
    // (kept up to date while the review is shown).
    val userId: String = "",
    val nickname: String = "",
    val skinType: String = "",
    val rating: Int = 0,
    val title: String? = null,
    val productCode: String = "",
    val labelInfoUrl: String? = null,
    val ggomInfoUrl: String? = null,
    val isGgomReview: Boolean = false,
    var isFollowing: Boolean = false,
    var isLiked: Boolean = false,
    var likeCount: Int = 0,
    var commentCount: Int = 0,
    var isScrapped: Boolean = false,
) {
    val productId: Int get() = product.id

    val images: List<Photo> get() = photos

    fun isWrittenBy(userId: String?): Boolean = userId != null && userId == this.userId

    fun increaseCommentCount() {
        commentCount++
    }

    fun decreaseCommentCount() {
        if (commentCount > 0) commentCount--
    }

    /** The reviewed product. */
    data class Product(val id: Int, val name: String)

    /** One photo of the review; the list shows its thumbnail where it has one. */
    data class Photo(val url: String, val thumbnailUrl: String? = null)

    companion object {
        /** The row at the position of the user's own review is theirs; -1 means they have none in the list. */
        fun isMine(myReviewPosition: Int, position: Int): Boolean = myReviewPosition == position
    }
}
