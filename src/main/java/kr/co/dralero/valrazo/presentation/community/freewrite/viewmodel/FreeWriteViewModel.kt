package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import base.BaseViewModel
import community.PostRepository
import community.ReportCommunityBoardRepository
import community.VoteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.domain.votes.usecase.CheckVoteUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.GetVoteListUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteActionUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteListResult
import kr.co.dralero.valrazo.domain.votes.usecase.VoteReportUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteSelectUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteSubmitUseCase
import kr.co.dralero.valrazo.presentation.retrofit.handleRetrofitError
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import logging.AppLogger
import vote.ProgressState
import vote.VoteState
import vote.state.VoteListState
import vote.state.VoteListState.VoteListIdleState
import vote.state.VoteListState.VoteListSuccessState
import votemodel.VoteDetailItem
import votemodel.VoteSuggestionItem

@HiltViewModel
class FreeWriteViewModel @Inject constructor(
    private val getCommunityCategoriesUseCase: PostRepository,
    private val getCommunityListUseCase: GetVoteListUseCase,
    private val postVoteUseCase: VoteSelectUseCase,
    private val deleteVoteMyQuestionUseCase: VoteActionUseCase,
    private val getVoteDetailUseCase: VoteSubmitUseCase,
    private val postVoteReportUseCase: VoteReportUseCase,
    private val getVotePointAvailableUseCase:  CheckVoteUseCase,
    private val getUserIdUseCase: GetUserIdUseCase2,
    private val reportCommunityBoardUseCase: ReportCommunityBoardRepository,
    private val deleteCommunityBoardUseCase: VoteRepository,
    private val getEventProfileRemainedDayUseCase: GetUserIdUseCase,
) : BaseViewModel() {

    companion object {}

    enum class ActionResult {
        REPORT_SUCCESS,
        REPORT_DUPLICATE,
        DELETE_SUCCESS,
        CREATE_SUCCESS,
    }

    private val _uiState = MutableStateFlow<VoteListState>(VoteListIdleState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val _events = MutableSharedFlow<FreeWriteEvent>()
    val events = _events.asSharedFlow()

    private var canSubmit: Boolean = false
    private val cache: MutableMap<String, Any> = mutableMapOf()

    private fun showError(e: Throwable) {
        AppLogger.e(e)

        handleRetrofitError(e) {
            emitReportSuccess()
        }
    }

    /**
     * Resets the state, cache and submit flag together, so the next load starts from idle with no
     * leftover entries and submission off.
     */
    fun clearState() {
        _uiState.value = VoteListIdleState()
        cache.clear()
        canSubmit = false
    }

    // Puts the ready vote with the given id back into the idle progress state.
    fun markDeleted(voteId: Int) {
        // Any state other than success is left untouched.
        val current = _uiState.value as? VoteListSuccessState ?: return
        // Votes that are not ready, or have another id, keep their state; with no match the list
        // content is unchanged but is still written back.
        val updated = current.votes.map { vote ->
            if (vote is VoteState.ReadyState && vote.id == voteId) {
                vote.copy(progress = ProgressState.Idle)
            } else vote
        }
        // The result is a copy of the snapshot read above, with only the votes list replaced.
        _uiState.update { current.copy(votes = updated) }
    }

    private fun toUiModels(result: VoteListResult.Success): List<VoteState> {
        // Keeps the order of the result and makes one UI model per item.
        return result.items.map {
            when (it) {
                is VoteDetailItem -> {
                    // The user id and both remote config flags are read again for every detail
                    // item.
                    VoteState.Factory.create(
                        progressState = it,
                        currentUserId = getUserIdUseCase(),
                        featShowReplyCount = RemoteConfigManager.isFeatShowReplyCount(),
                        featShowHitCount = RemoteConfigManager.isFeatShowHitCount(),
                    )
                }

                is VoteSuggestionItem -> {
                    createVoteItem(it, true)
                }
            }
        }
    }

}
