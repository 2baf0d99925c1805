/*
 * Handles one-shot view-model events at the activity level. API errors and already-deleted votes
 * go to helper functions with the activity's vote id. OpenLink opens the detail screen for the
 * vote the event names. Any other event is ignored here.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel

class UiEventCollector(
    private val activity: VoteDetailActivity
) : FlowCollector<VoteDetailViewModel.UiEvent> {
    override suspend fun emit(value: VoteDetailViewModel.UiEvent) {
        when (value) {
            is VoteDetailViewModel.UiEvent.ShowApiError -> showApiError(activity)
            is VoteDetailViewModel.UiEvent.ShowAlreadyDeleted -> showAlreadyDeleted(
                activity = activity,
                voteId = getVoteIdOf(activity)
            )

            is VoteDetailViewModel.UiEvent.OpenLink -> {
                val intent = activity.createVotesDetailIntent.create(
                    context = activity,
                    voteId = value.voteId()
                ).apply {
                    // Reorder-to-front lets an existing detail activity come forward instead of a
                    // new one being created; finish() then closes the current screen.
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                activity.startActivity(intent)
                activity.finish()
            }

            else -> Unit
        }
    }

}
