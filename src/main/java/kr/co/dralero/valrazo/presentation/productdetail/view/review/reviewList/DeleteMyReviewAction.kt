/*
 * Deletes the review held in selectedReview on behalf of the current user, then hides the
 * my-review action bottom sheet.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import gj.ProductReview
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

class DeleteMyReviewAction(
    private val fragment: ReviewListFragment,
    private val myReviewActionBottomSheetState: BottomSheetState,
    private val reviews: State<List<ProductReview>>,
    private val selectedReview: MutableState<ProductReview?>
) : () -> Unit {
    override fun invoke() {
        val currentUserId = fragment.currentUser().userId
        // The sheet is hidden only after deleteReview returns; a null selectedReview throws at the
        // !! before the sheet closes.
        fragment.deleteReview(
            currentUserId,
            selectedReview.value!!
        )
        myReviewActionBottomSheetState.hide()
    }
}
