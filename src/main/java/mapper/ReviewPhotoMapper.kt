package mapper

import kr.co.dralero.valrazo.presentation.review.ReviewImageUrl
import review.ReviewImage
import reviewimage.ReviewImageItem
import reviews.ProductReview

/**
 * Turns a review's photos into what its image list shows.
 */
object ReviewPhotoMapper {
    /** The photo's thumbnail, or the photo itself when it has none. */
    fun map(photo: ProductReview.Photo): String = photo.thumbnailUrl ?: photo.url

    /** A photo handed to the photo slide in its intent. */
    fun toReviewImageItem(image: ReviewImageUrl): ReviewImageItem = ReviewImageItem(image.reviewId, image.imageUrl)

    /** A photo of the API's review photo list. */
    fun toReviewImageItem(image: ReviewImage): ReviewImageItem =
        ReviewImageItem(image.reviewId, image.imageUrl, image.imageType, image.reviewText)
}
