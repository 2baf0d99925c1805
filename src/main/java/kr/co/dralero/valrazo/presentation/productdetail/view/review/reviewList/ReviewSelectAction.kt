/*
 * Records the tapped review in the selectedReview state and opens one of two bottom sheets
 * depending on whether its author is the current user.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import androidx.compose.runtime.MutableState
import gj.ProductReview
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

class ReviewSelectAction(
    private val review: ProductReview,
    private val fragment: ReviewListFragment,
    private val myReviewActionBottomSheetState: BottomSheetState,
    private val accuseBottomSheetState: BottomSheetState,
    private val selectedReview: MutableState<ProductReview?>
) : () -> Unit {
    override fun invoke() {
        // Set before showing a sheet so whichever sheet opens finds the tapped review in
        // selectedReview.
        selectedReview.value = review
        if (review.userId == fragment.getViewModel().getCurrentUserId()) {
            myReviewActionBottomSheetState.show()
        } else {
            accuseBottomSheetState.show()
        }
    }
}
