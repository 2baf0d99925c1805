/*
 * Reports a failed comment to the activity with no comment, ignoring the throwable itself.
 */
package kr.co.dralero.valrazo.presentation.event.view

// 댓글 결과 실패 처리
internal class CommentErrorHandler(
    private val activity: EventContentActivity
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        activity.onCommentAdded(success = false, null)
    }
}
