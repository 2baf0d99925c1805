/*
 * Receives the Boolean result of reporting a comment, dismisses the loading spinner, then hands
 * the captured comment together with that result to the activity's onCommentReported.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import comment.EventComment
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner

internal class CommentReportResultHandler(
    private val progress: LoadingSpinner,
    private val activity: ValraZoPlusContentActivity,
    private val comment: EventComment,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        progress.dismiss()
        activity.onCommentReported(comment, result)
    }
}
