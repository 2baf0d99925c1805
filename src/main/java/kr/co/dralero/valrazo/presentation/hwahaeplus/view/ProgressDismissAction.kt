/*
 * Failure callback for posting a comment: it dismisses the loading spinner, then tells the
 * activity through onCommentSubmitFailed.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner

internal class ProgressDismissAction(
    private val progress: LoadingSpinner,
    private val activity: ValraZoPlusContentActivity,
) : () -> Unit {
    override fun invoke() {
        progress.dismiss()
        activity.onCommentSubmitFailed()
    }
}
