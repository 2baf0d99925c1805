/*
 * Takes the result of a review deletion request and closes the loading spinner. It then passes the
 * result to ReviewDialogs.deleteReview with a callback that reloads the review summary on
 * confirmation.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kr.co.dralero.valrazo.presentation.common.custom.ReviewDialogs
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import ui.AuthRequest

class ResultDialogHandler(
    private val spinner: LoadingSpinner,
    private val fragment: ReviewListFragment
) : Lambda<Unit>(1), Function1<AuthRequest, Unit> {

    override fun invoke(result: AuthRequest) {
        spinner.dismiss()
        // requireContext throws if the fragment is no longer attached when the result arrives.
        val context = fragment.requireContext()
        val callback = EncryptedIdCallback(fragment)
        ReviewDialogs.deleteReview(context, result, callback)
    }
}
