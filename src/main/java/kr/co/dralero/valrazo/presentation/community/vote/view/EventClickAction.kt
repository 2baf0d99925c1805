/*
 * Runs when the primary button of an item-action dialog is pressed and turns the event's action
 * type into one view-model action, which it dispatches. Each branch first logs a click or calls a
 * helper, then yields its action, so that work always happens before dispatch. Comment delete and
 * comment report carry both the comment id and the event's id. Block and user report use only the
 * vote id read from the activity.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel.VoteAction
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName

class EventClickAction(
    private val activity: VoteDetailActivity,
    private val event: VoteDetailViewModel.UiEvent.ItemActionEvent
) : Function0<Unit> {
    override fun invoke() {
        // The when has no else and is used as a value, so it must cover every subtype; a new
        // action type will not compile until it gets a branch here.
        activity.viewModelOf().dispatch(
            action = when (event.type()) {
                is VoteDetailViewModel.ItemActionType.DeleteType -> {
                    // item_id is filled from event.id(), not from the comment id, which goes only
                    // into the action.
                    AnalyticsLogger.logEvent(
                        activity,
                        LogEventName.UI_CLICK,
                        bundleOf(
                            "ui_name" to "vote_remove_btn",
                            "item_type" to "comment",
                            "item_id" to event.id()
                        )
                    )
                    VoteAction.DeleteCommentAction(
                        commentId = event.commentId(),
                        voteId = event.id()
                    )
                }
                is VoteDetailViewModel.ItemActionType.ReportType -> {
                    AnalyticsLogger.logEvent(
                        activity,
                        LogEventName.UI_CLICK,
                        bundleOf(
                            "ui_name" to "vote_accuse_btn",
                            "item_type" to "comment",
                            "item_id" to event.id()
                        )
                    )
                    VoteAction.ReportCommentAction(
                        commentId = event.commentId(),
                        voteId = event.id()
                    )
                }
                is VoteDetailViewModel.ItemActionType.BlockType -> {
                    callAccuseClick(
                        activity = activity,
                        voteId = getVoteIdOf(activity)
                    )
                    // The block action carries only the vote id, with no comment id from the
                    // event.
                    VoteAction.BlockUserAction(getVoteIdOf(activity))
                }
                is VoteDetailViewModel.ItemActionType.ReportUserType -> {
                    callRemoveClick(
                        activity = activity,
                        voteId = getVoteIdOf(activity)
                    )
                    VoteAction.ReportUserAction(getVoteIdOf(activity))
                }
            }
        )
    }

}
