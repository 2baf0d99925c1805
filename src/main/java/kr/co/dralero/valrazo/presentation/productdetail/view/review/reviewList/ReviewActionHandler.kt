/*
 * Passes the review held in selectedReview and the view model's current user id to the fragment's
 * my-review action handler, then hides the my-review action bottom sheet.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import androidx.compose.runtime.MutableState
import gj.ProductReview
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

class ReviewActionHandler(
    private val fragment: ReviewListFragment,
    private val myReviewActionBottomSheetState: BottomSheetState,
    private val selectedReview: MutableState<ProductReview?>
) : () -> Unit {
    override fun invoke() {
        val currentUserId = fragment.getViewModel().getCurrentUserId()
        // Throws if no review is selected.
        val review = selectedReview.value!!
        fragment.handleMyReviewAction(currentUserId, review)
        myReviewActionBottomSheetState.hide()
    }
}
