/*
 * Runs when the report confirmation dialog is accepted. It shows a spinner and asks the view model
 * to report the target with the captured ids and reason. The returned LiveData is observed with
 * the activity as lifecycle owner.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import android.content.DialogInterface
import java.util.HashMap
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner

internal class ReportConfirmListener(
    private val activity: ValraZoPlusContentActivity,
    private val contentId: Int,
    private val targetId: Int,
    private val reason: String,
    private val popup: CommonPopup,
) : (DialogInterface, Int, HashMap<*, *>) -> Unit {
    override fun invoke(
        dialog: DialogInterface,
        which: Int,
        data: HashMap<*, *>,
    ) {
        val progress = LoadingSpinner.show(activity)
        // Each emitted result dismisses the spinner before handleReportResult receives it along
        // with the popup.
        activity.viewModel.report(contentId, targetId, reason).observe(activity) { authRequest ->
            progress.dismiss()
            activity.handleReportResult(activity, authRequest, popup)
        }
    }
}
