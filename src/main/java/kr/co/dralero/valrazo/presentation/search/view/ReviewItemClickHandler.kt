/*
 * Click callback fixed to one review and index.
 */
package kr.co.dralero.valrazo.presentation.search.view

import fn.ReviewItem

// ReviewItem click handler (review, index).
class ReviewItemClickHandler(
    private val onClickReviewItem: (ReviewItem, Int) -> Unit,
    private val review: ReviewItem,
    private val index: Int,
) : Function1<ReviewItem, Unit> {
    override fun invoke(item: ReviewItem) {
        // Ignores item and sends the captured review and index.
        onClickReviewItem(review, index)
    }
}
