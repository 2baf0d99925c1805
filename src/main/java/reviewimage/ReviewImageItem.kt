package reviewimage

/** One page of the review photo slide: the photo, its review (none for a photo with no review) and the review's text. */
data class ReviewImageItem(
    val reviewId: Int?,
    val imageUrl: String,
    val imageType: String? = null,
    val reviewText: String? = null,
)
