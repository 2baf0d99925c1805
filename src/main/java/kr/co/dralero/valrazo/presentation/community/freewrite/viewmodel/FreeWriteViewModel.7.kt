package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteCategory
import base.BaseViewModel
import so.VoteState
import zp.ViewIntent

class FreeWriteViewModel : BaseViewModel() {

    enum class ActionResult {
        REPORT_SUCCESS,
        REPORT_DUPLICATE,
        DELETE_SUCCESS,
        CREATE_SUCCESS;
    }

    /**
     * One-off signals from this view model, as opposed to FreeWriteAction, which is sent as a
     * ViewIntent.
     */
    sealed class FreeWriteEvent {
        data object Idle : FreeWriteEvent()

        data class ShowSnackBar(val type: ActionResult) : FreeWriteEvent()

        data class ShowVotePoint(val point: Int, val totalPoint: Int) : FreeWriteEvent()

        /**
         * The default key makes each dialog request a distinct value. Without it, two requests for
         * the same voteState would be equal data class instances and could be treated as one
         * event.
         */
        data class ShowReportDialog(
            val key: Long = System.currentTimeMillis(),
            val voteState: VoteState
        ) : FreeWriteEvent()

        /**
         * Takes the same time-based key as ShowReportDialog, so repeated delete prompts for one
         * vote stay unequal.
         */
        data class ShowDeleteDialog(
            val key: Long = System.currentTimeMillis(),
            val voteState: VoteState
        ) : FreeWriteEvent()

        data object NetworkError : FreeWriteEvent()

        data class NotFoundQuestionError(val voteState: VoteState) : FreeWriteEvent()

        data class VoteReportEvent(val voteState: VoteState) : FreeWriteEvent()

        data class VoteDeleteEvent(val voteState: VoteState) : FreeWriteEvent()

        data object OnBackPressed : FreeWriteEvent()

        data object OnClickCta : FreeWriteEvent()

        data class SelectFilter(val index: Int?, val name: String, val uiName: String) : FreeWriteEvent()

        data class OnImpression(val vote: VoteState, val filterType: FreeWriteCategory, val index: Int) : FreeWriteEvent()

        data object OnImpressionEventProfileBanner : FreeWriteEvent()

        data class OnDetailItemClick(val vote: VoteState, val filterType: FreeWriteCategory, val index: Int) : FreeWriteEvent()

        data class OnReadyClick(
            val vote: VoteState,
            val optionName: String,
            val kind: String,
            val filterType: FreeWriteCategory,
            val index: Int
        ) : FreeWriteEvent()

        data object NavigateToEventProfile : FreeWriteEvent()

        data class OnClickWriteVote(val isPointAvailable: Boolean) : FreeWriteEvent()

        data object OnMyQuestionClick : FreeWriteEvent()

        data object OnSharePressed : FreeWriteEvent()
    }

    sealed class FreeWriteAction : ViewIntent {
        data object DismissWriteSelect : FreeWriteAction()

        data object ClickEventProfileBanner : FreeWriteAction()

        data class DeleteVote(val voteState: VoteState) : FreeWriteAction()

        /**
         * Covers a delete where only the numeric id is known, not a full VoteState.
         */
        data class DeleteVoteById(val voteId: Int) : FreeWriteAction()
    }

    companion object
}
