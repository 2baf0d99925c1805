/*
 * Handles events from a post entry. A DeleteClick dispatches DeleteVote with the entry's id to the
 * view model, and any other comment event is ignored.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import kr.co.dralero.valrazo.presentation.community.vote.view.componets.CommentEvent
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel
import votemodel.VoteState

class VoteReplyEventHandler(
    private val activity: VoteDetailActivity,
) : (VoteState.PostEntry, CommentEvent) -> Unit {
    override fun invoke(
        state: VoteState.PostEntry,
        event: CommentEvent,
    ) {
        if (event is CommentEvent.DeleteClick) {
            activity.viewModelOf().dispatch(
                VoteDetailViewModel.VoteAction.DeleteVote(commentId = state.id),
            )
        }
    }
}
