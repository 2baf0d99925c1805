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
) {
    /** The reviewed product. */
    data class Product(val id: Int, val name: String)

    /** One photo of the review; the list shows its thumbnail where it has one. */
    data class Photo(val url: String, val thumbnailUrl: String? = null)

    companion object {
        /** The row at the position of the user's own review is theirs; -1 means they have none in the list. */
        fun isMine(myReviewPosition: Int, position: Int): Boolean = myReviewPosition == position
    }
}
