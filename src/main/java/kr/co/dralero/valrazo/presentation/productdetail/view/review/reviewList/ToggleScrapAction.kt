/*
 * Shows the snackbar matching the scrap change about to happen, then asks the fragment to toggle
 * the review's scrap for the current user at the given index.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import gj.ProductReview
import kr.co.valrazo.designsystem.component.snackbar.SnackBarState
import kotlinx.coroutines.CoroutineScope

class ToggleScrapAction(
    private val review: ProductReview,
    private val cancelScrapSnackBarState: SnackBarState,
    private val coroutineScope: CoroutineScope,
    private val addScrapSnackBarState: SnackBarState,
    private val fragment: ReviewListFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // isScrapped is read before toggling, so true shows the cancel snackbar and false the add
        // one.
        if (review.isScrapped) {
            cancelScrapSnackBarState.show(coroutineScope)
        } else {
            addScrapSnackBarState.show(coroutineScope)
        }
        fragment.toggleScrap(fragment.getViewModel().getCurrentUserId(), review, index)
    }
}
