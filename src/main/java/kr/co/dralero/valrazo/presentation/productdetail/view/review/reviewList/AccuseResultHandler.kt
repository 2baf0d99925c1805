/*
 * Receives the outcome of a review report. It closes the loading spinner, then hands the result,
 * which may be null, to AccuseDialogs for display.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewList

import android.app.Activity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kr.co.dralero.valrazo.presentation.common.custom.AccuseDialogs
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import ui.AuthRequest

class AccuseResultHandler(
    private val spinner: LoadingSpinner,
    private val activity: Activity,
    private val popup: CommonPopup
) : Lambda<Unit>(1), Function1<AuthRequest<*>?, Unit> {

    override fun invoke(result: AuthRequest<*>?) {
        // Dismissing first keeps the spinner from staying up behind the result dialog. A null
        // result is still passed on.
        spinner.dismiss()
        AccuseDialogs.showAccuseResult(activity, result, popup)
    }
}
