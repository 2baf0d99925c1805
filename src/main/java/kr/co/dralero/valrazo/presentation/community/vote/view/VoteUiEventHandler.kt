/*
 * Handles vote card menu events. AccuseClick dispatches AccuseVote and DeleteClick dispatches
 * DeleteVote, each with the id of the event's wrapped item, and other events do nothing.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteCardEvent
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel

class VoteUiEventHandler(
    private val activity: VoteDetailActivity,
) : (VoteCardEvent) -> Unit {
    override fun invoke(uiEvent: VoteCardEvent) {
        // The checks are by type, so the id comes from the event's own payload rather than from a
        // vote state.
        if (uiEvent is VoteCardEvent.AccuseClick) {
            activity.viewModelOf().dispatch(
                VoteDetailViewModel.VoteAction.AccuseVote(commentId = uiEvent.event.id),
            )
        } else if (uiEvent is VoteCardEvent.DeleteClick) {
            activity.viewModelOf().dispatch(
                VoteDetailViewModel.VoteAction.DeleteVote(commentId = uiEvent.event.id),
            )
        }
    }
}
