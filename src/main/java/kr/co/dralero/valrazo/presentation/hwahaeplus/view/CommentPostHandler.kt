/*
 * Handles a successfully posted comment: it dismisses the loading spinner first, then passes true
 * and the returned comment to the activity's onCommentSubmitted.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import comment.EventComment
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner

internal class CommentPostHandler(
    private val progress: LoadingSpinner,
    private val activity: ValraZoPlusContentActivity,
) : (EventComment) -> Unit {
    override fun invoke(comment: EventComment) {
        progress.dismiss()
        activity.onCommentSubmitted(true, comment)
    }
}
