/*
 * Sends a review report once the user confirms it. When invoked, it shows a loading spinner and
 * asks the fragment's view model to report the target review with the chosen reason. It then
 * observes the request so that AccuseResultHandler can close the spinner and show the outcome.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import android.app.Activity
import android.content.DialogInterface
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import java.util.HashMap

class AccuseConfirmListener(
    private val fragment: ReviewListFragment,
    private val targetId: Int,
    private val reason: String,
    private val activity: Activity,
    private val popup: CommonPopup
) : Lambda<Unit>(3), Function3<DialogInterface, Int, HashMap<Any?, Any?>, Unit> {

    override fun invoke(dialog: DialogInterface, index: Int, extra: HashMap<Any?, Any?>) {
        // The dialog, index and extras arguments are ignored. The spinner goes up before the
        // request starts.
        val spinner = LoadingSpinner.show(fragment.requireActivity())
        val resultHandler = AccuseResultHandler(spinner, activity, popup)
        val observer = LiveDataObserverWrapper(resultHandler)

        ReviewListFragment.viewModelOf(fragment).reportReview(targetId, reason)
            .observe(fragment.viewLifecycleOwner, observer)
    }
}
