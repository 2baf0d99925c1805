/*
 * Passes a received comment to the activity as a successful comment result, together with that
 * comment.
 */
package kr.co.dralero.valrazo.presentation.event.view

import entity.CommentEntity as EventComment

// 댓글 결과 성공 처리
internal class CommentSelectHandler(
    private val activity: EventContentActivity
) : Function1<EventComment, Unit> {

    override fun invoke(comment: EventComment) {
        activity.onCommentAdded(success = true, comment)
    }
}
