package wm

import review.Review

/** A page of a product's reviews, or why it could not be had. */
sealed class ReviewListResult {
    data class Success(val data: List<Review>) : ReviewListResult()
    data class Failure(val error: Throwable) : ReviewListResult()
}
