package mapper

import kr.co.dralero.valrazo.presentation.review.ReviewImageUrl
import reviews.ProductReview

/** What a review's image row shows of a photo. */
fun toImageItem(photo: ProductReview.Photo): String = ReviewPhotoMapper.map(photo)

/** A photo of the review [reviewId] as the photo gallery takes it. */
fun toGalleryItem(photo: ProductReview.Photo, reviewId: Int): ReviewImageUrl = ReviewImageUrl(reviewId, photo.url)
