/*
 * Reports the review held in selectedReview as the current user, with its position in reviews,
 * then hides the accuse bottom sheet.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import gj.ProductReview
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState

class AccuseReviewAction(
    private val fragment: ReviewListFragment,
    private val accuseBottomSheetState: BottomSheetState,
    private val reviews: State<List<ProductReview>>,
    private val selectedReview: MutableState<ProductReview?>
) : () -> Unit {
    override fun invoke() {
        val currentUserId = fragment.currentUser().userId
        // selectedReview must be non-null or the !! throws; indexOf yields -1 if that review is no
        // longer in reviews.
        fragment.accuseReview(
            currentUserId,
            selectedReview.value!!,
            reviews.value.indexOf(selectedReview.value)
        )
        accuseBottomSheetState.hide()
    }
}
