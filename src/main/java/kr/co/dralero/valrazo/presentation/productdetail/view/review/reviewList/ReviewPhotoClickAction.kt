/*
 * Handles a tap on a review photo. It builds a viewer intent for the tapped position, starts that
 * screen, and logs the click, tagging it with the review's list index and the photo position.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import androidx.core.os.bundleOf
import domain.ProductReview
import kotlin.jvm.internal.Lambda
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import mapper.ReviewPhotoMapper
import photo.ReviewPhoto

internal class ReviewPhotoClickAction(
    private val fragment: ReviewListFragment,
    private val review: ProductReview,
    private val index: Int
) : Lambda<Unit>(2), (ReviewPhoto, Int) -> Unit {
    /**
     * Takes the URL from review.photos() at photoIndex rather than from the photo argument, so
     * photoIndex must be within that list or the lookup throws. Every photo is mapped with the
     * review's itemId.
     */
    override fun invoke(photo: ReviewPhoto, photoIndex: Int) {
        // Parameters left out here keep their default values.
        val intent = fragment.searchIntentFactory.create(
            fragment.requireContext(),
            review.photos()[photoIndex].url(),
            position = photoIndex,
            productName = review.productName(),
            itemId = review.itemId(),
            photos = review.photos().map { reviewPhoto ->
                ReviewPhotoMapper.map(reviewPhoto, review.itemId())
            }
        )

        // The screen is started before the analytics event, so a failure in logging does not block
        // navigation.
        fragment.startActivity(intent)
        // The index value joins the review's list index and the photo position; for example,
        // review 3 with photo 1 logs "3:1".
        AnalyticsLogger.logEvent(
            fragment.requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "event_name_hint" to "review_photo_view",
                "ui_name" to "review_item_photo_item",
                "index" to "$index:$photoIndex",
                "item_id" to review.itemId()
            )
        )
    }
}
