package mapper

import reviews.ProductReview

/**
 * Turns a review's photos into what its image list shows.
 */
object ReviewPhotoMapper {
    /** The photo's thumbnail, or the photo itself when it has none. */
    fun map(photo: ProductReview.Photo): String = photo.thumbnailUrl ?: photo.url
}
