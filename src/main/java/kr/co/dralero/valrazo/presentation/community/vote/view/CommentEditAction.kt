/*
 * Sends an EditComment action for the captured comment to the screen's view model, carrying its
 * id, group id and content.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import commentmodel.Comment
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel

class CommentEditAction(
    private val activity: VoteDetailActivity,
    private val comment: Comment,
) : () -> Unit {
    override fun invoke() {
        activity.viewModelOf().dispatch(
            VoteDetailViewModel.VoteAction.EditComment(
                commentId = comment.id,
                groupId = comment.groupId ?: 0,
                text = comment.content ?: "",
            ),
        )
    }
}
