/*
 * Handles events from a post group. Only AccuseClick, which is matched by equality, dispatches an
 * AccuseVote action with the group's id, and every other event is dropped.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteItemEvent
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel
import votemodel.VoteState

class VoteLikeEventHandler(
    private val activity: VoteDetailActivity,
) : (VoteState.PostGroup, VoteItemEvent) -> Unit {
    override fun invoke(
        state: VoteState.PostGroup,
        event: VoteItemEvent,
    ) {
        if (event == VoteItemEvent.AccuseClick) {
            activity.viewModelOf().dispatch(
                VoteDetailViewModel.VoteAction.AccuseVote(commentId = state.id),
            )
        }
    }
}
