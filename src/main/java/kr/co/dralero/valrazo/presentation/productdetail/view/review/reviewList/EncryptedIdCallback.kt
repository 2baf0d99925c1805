/*
 * When a review deletion is confirmed, reloads the review summary for the fragment's encrypted
 * product id.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import kr.co.dralero.valrazo.presentation.common.custom.ReviewActions

class EncryptedIdCallback(private val fragment: ReviewListFragment) :
    ReviewActions.DeleteCallback {

    override fun onConfirm() {
        val id = ReviewListFragment.encryptedProductIdOf(fragment)
        ReviewListFragment.reloadReviewSummary(fragment, id)
    }
}
