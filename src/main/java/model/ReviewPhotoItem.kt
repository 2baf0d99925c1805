package model

/** One cell of the review photo grid: the photo, its review and its place among that review's photos. */
data class ReviewPhotoItem(
    val reviewId: Int?,
    val imageIndex: Int,
    val imageUrl: String,
    val imageType: String?,
)
