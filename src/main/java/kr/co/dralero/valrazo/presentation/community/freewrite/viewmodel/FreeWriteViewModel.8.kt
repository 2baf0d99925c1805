package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteCategory
import base.BaseViewModel
import so.VoteState
import zp.ViewIntent

/**
 * Every instance begins in FreeWriteState.Loading, since BaseViewModel receives no other initial
 * state here.
 */
class FreeWriteViewModel : BaseViewModel<FreeWriteState, FreeWriteViewModel.FreeWriteAction>(
    initialState = FreeWriteState.Loading,
) {
    // Intents that the free-write screen sends to this view model.
    sealed class FreeWriteAction : ViewIntent {
        data class SelectTab(
            val tab: FreeWriteCategory,
        ) : FreeWriteAction()

        data class SelectCategory(
            val categoryId: Int?,
        ) : FreeWriteAction()

        /**
         * Intents without a payload are data objects, so each is a single instance: two sends of
         * the same one compare equal and print by name.
         */
        data object RefreshList : FreeWriteAction()

        data class GetUserVoteList(
            val categoryId: Int?,
            val showPostSnackbar: Boolean,
            val showWriteSelect: Boolean,
        ) : FreeWriteAction()

        data object OnMyQuestionClick : FreeWriteAction()

        data object OnBackPressed : FreeWriteAction()

        data object OnClickWriteVote : FreeWriteAction()

        data object OnSharePressed : FreeWriteAction()

        data object LoadMoreVotes : FreeWriteAction()

        data class PostVote(
            val readyState: VoteState.ReadyState,
            val selectedOption: VoteState.ReadyState.SelectedOption,
        ) : FreeWriteAction()

        data class ShowVotePoint(
            val point: Int,
            val totalPoint: Int,
        ) : FreeWriteAction()

        data object ShowWriteSelect : FreeWriteAction()

        data object GetVotePointAvailable : FreeWriteAction()

        data class OnReadyClick(
            val vote: VoteState,
            val optionName: String,
            val kind: String,
            val filterType: FreeWriteCategory,
            val index: Int,
        ) : FreeWriteAction()

        data class OnDetailItemClick(
            val vote: VoteState,
            val filterType: FreeWriteCategory,
            val index: Int,
        ) : FreeWriteAction()

        data class OnImpression(
            val vote: VoteState,
            val filterType: FreeWriteCategory,
            val index: Int,
        ) : FreeWriteAction()

        data class OnDeleteClick(
            val voteState: VoteState,
        ) : FreeWriteAction()

        data class OnReportClick(
            val voteState: VoteState,
        ) : FreeWriteAction()

        data class ProgressEnd(
            val voteId: Int,
        ) : FreeWriteAction()

        data class EndedAnimationCompleted(
            val voteId: Int,
        ) : FreeWriteAction()

        data class OnRefreshVote(
            val voteId: Int,
        ) : FreeWriteAction()

        data object ImpressionEventProfileBanner : FreeWriteAction()

        data class DeleteVote(
            val voteState: VoteState,
        ) : FreeWriteAction()

        /**
         * Keyed by id alone rather than by a whole VoteState.
         */
        data class DeleteVoteById(
            val voteId: Int,
        ) : FreeWriteAction()

        data class PostVoteReport(
            val voteState: VoteState,
        ) : FreeWriteAction()

        data class PostVoteDelete(
            val voteState: VoteState,
        ) : FreeWriteAction()
    }

    /**
     * A duplicate report is its own outcome, separate from REPORT_SUCCESS.
     */
    enum class ActionResult {
        REPORT_SUCCESS,
        REPORT_DUPLICATE,
        DELETE_SUCCESS,
        CREATE_SUCCESS,
    }

    /**
     * Though empty, it still gives FreeWriteViewModel.Companion as a receiver for companion
     * extension functions.
     */
    companion object

}
