/*
 * Dispatches the argument-free RetryVote action to the screen's view model on each click.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel

class VoteRetryAction(
    private val activity: VoteDetailActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModelOf().dispatch(VoteDetailViewModel.VoteAction.RetryVote)
    }
}
