/*
 * Impression callback bound to one review and its position.
 */
package kr.co.dralero.valrazo.presentation.search.view

import fn.ReviewItem

// Review product impression (onReviewProductImpression(index, review)).
class ReviewImpressionHandler(
    private val onReviewProductImpression: (Int, ReviewItem) -> Unit,
    private val index: Int,
    private val review: ReviewItem,
) : Function1<ReviewItem, Unit> {
    /**
     * The passed item is unused.
     */
    override fun invoke(item: ReviewItem) {
        // Reports the captured index and review, index first.
        onReviewProductImpression(index, review)
    }
}
