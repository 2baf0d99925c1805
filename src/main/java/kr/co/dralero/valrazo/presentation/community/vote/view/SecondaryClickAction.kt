package kr.co.dralero.valrazo.presentation.community.vote.view

import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel

/**
 * Reads the vote id from the activity on each click, not at construction.
 */
class SecondaryClickAction(
    private val activity: VoteDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModelOf().dispatch(VoteDetailViewModel.VoteAction.MoreOptions(activity.getVoteIdOf()))
    }
}
