/*
 * Handles events from a ready vote. An option click is first reported through the activity's
 * callVoteItemClick with the vote id, the option text and the title, and is then dispatched as a
 * VoteOption action with the whole state. A delete click dispatches DeleteVote with the vote id.
 * Any other event is ignored.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteEvent
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel
import votemodel.VoteState

class VoteItemEventHandler(
    private val activity: VoteDetailActivity,
) : (VoteState.ReadyState, VoteEvent) -> Unit {
    override fun invoke(
        state: VoteState.ReadyState,
        event: VoteEvent,
    ) {
        if (event is VoteEvent.OptionClick) {
            // The activity call comes before the dispatch, so it runs before the view model
            // handles the vote.
            activity.callVoteItemClick(
                voteId = state.id,
                optionId = event.option.text,
                eventBannerName = state.title,
            )
            activity.viewModelOf().dispatch(
                VoteDetailViewModel.VoteAction.VoteOption(
                    vote = state,
                    option = event.option,
                ),
            )
        } else if (event is VoteEvent.DeleteClick) {
            activity.viewModelOf().dispatch(
                VoteDetailViewModel.VoteAction.DeleteVote(commentId = state.id),
            )
        }
    }
}
