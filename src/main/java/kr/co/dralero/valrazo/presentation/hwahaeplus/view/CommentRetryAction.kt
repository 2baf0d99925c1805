/*
 * Callback for a failed comment report: it dismisses the loading spinner and then notifies the
 * activity through onCommentReportFailed.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner

internal class CommentRetryAction(
    private val progress: LoadingSpinner,
    private val activity: ValraZoPlusContentActivity,
) : () -> Unit {
    override fun invoke() {
        progress.dismiss()
        activity.onCommentReportFailed()
    }
}
