/*
 * Turns a tap on a vote into a SelectVote action with its id, its title and two type flags. A
 * PostGroup gives isPostEntry false and isPostGroup true, and any other non-entry state gives
 * false for both.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel
import votemodel.VoteState

class VoteSelectAction(
    private val activity: VoteDetailActivity,
) : (VoteState) -> Unit {
    override fun invoke(vote: VoteState) {
        activity.viewModelOf().dispatch(
            VoteDetailViewModel.VoteAction.SelectVote(
                commentId = vote.id,
                isPostEntry = vote is VoteState.PostEntry,
                eventBannerName = vote.title,
                isPostGroup = vote is VoteState.PostGroup,
            ),
        )
    }
}
