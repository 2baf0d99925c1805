/*
 * Runs once the AuthRequest result for a review deletion arrives. It hides the loading spinner
 * first, then asks the fragment's view model to delete the captured review; the result value is
 * not read.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import domain.ProductReview
import kotlin.jvm.internal.Lambda
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import ui.AuthRequest

internal class ReviewDeleteResultHandler(
    private val progress: LoadingSpinner,
    private val fragment: ReviewListFragment,
    private val review: ProductReview
) : Lambda<Unit>(1), (AuthRequest) -> Unit {
    override fun invoke(result: AuthRequest) {
        // Dismissing before the delete call means the spinner is gone even if deleteReview throws.
        progress.dismiss()
        fragment.viewModel.deleteReview(review)
    }
}
