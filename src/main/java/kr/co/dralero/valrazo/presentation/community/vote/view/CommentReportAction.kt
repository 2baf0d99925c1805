/*
 * Sends a ReportComment action for the captured comment to the screen's view model, pairing the
 * comment id with the vote id that the activity returns at click time.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import commentmodel.Comment
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel

class CommentReportAction(
    private val activity: VoteDetailActivity,
    private val comment: Comment,
) : () -> Unit {
    override fun invoke() {
        activity.viewModelOf().dispatch(
            VoteDetailViewModel.VoteAction.ReportComment(
                voteId = activity.getVoteIdOf(),
                commentId = comment.id,
            ),
        )
    }
}
