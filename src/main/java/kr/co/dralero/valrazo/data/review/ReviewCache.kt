package kr.co.dralero.valrazo.data.review

import reviews.ProductReview

/**
 * The reviews that the app has loaded, by review id, shared by the screens that show them. While
 * recording is on (a screen is paused), a put marks the cache as updated, so that the screen can
 * read its review again when it comes back.
 */
object ReviewCache {
    private val reviews = HashMap<Int, ProductReview>()
    private var recordingChanges = false
    private var updated = false

    @Synchronized
    fun put(review: ProductReview) {
        reviews[review.reviewId] = review
        if (recordingChanges) {
            updated = true
        }
    }

    @Synchronized
    fun get(reviewId: Int): ProductReview? = reviews[reviewId]

    /** Whether a review was put since recording started. */
    @Synchronized
    fun isUpdated(): Boolean = updated

    /** Starting to record forgets the changes of an earlier recording. */
    @Synchronized
    fun setRecordingChanges(recording: Boolean) {
        recordingChanges = recording
        if (recording) {
            updated = false
        }
    }
}
