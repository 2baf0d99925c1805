/*
 * Acts as a row action that starts deleting the captured review. It passes the current user's id
 * and the review to the fragment's deleteReview.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import gj.ProductReview
import kotlin.jvm.internal.Lambda

internal class ReviewItemActionCallback(
    private val fragment: ReviewListFragment,
    private val review: ProductReview,
    private val index: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.deleteReview(fragment.currentUser().userId, review)
    }
}
