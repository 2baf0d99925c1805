package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.domain.votes.usecase.CheckVoteUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteActionUseCase
import model.Vote
import vote.ProgressState
import vote.VoteState
import vote.state.VoteListState

@HiltViewModel
class FreeWriteViewModel @Inject constructor(
    private val voteUseCase: VoteActionUseCase,
    private val commentsUseCase: CheckVoteUseCase,
    private val getUserIdUseCase: GetUserIdUseCase2,
) : BaseViewModel() {

    private val voteCache = mutableMapOf<Int, VoteState.PostEntry>()

    private val _uiState = MutableStateFlow<VoteListState>(VoteListState.Idle)
    private var _canSubmit = true

    fun deselectVote(voteId: Int) {
        viewModelScope.launch {
            // Does nothing unless the list is loaded and contains the id.
            val currentState = _uiState.value as? VoteListState.VoteListSuccessState ?: return@launch
            val selectedVote = currentState.votes.find { it.id == voteId } ?: return@launch
            // Only entries of the same kind (group or not) with that id are removed. An entry of
            // the other kind sharing the id stays.
            val newVotes = if (selectedVote.isGroup) {
                currentState.votes.filterNot { it.isGroup && it.id == selectedVote.id }
            } else {
                currentState.votes.filterNot { !it.isGroup && it.id == selectedVote.id }
            }

            _uiState.update { currentState.copy(votes = newVotes) }
        }
    }

    enum class ActionResult {
        REPORT_SUCCESS,
        REPORT_DUPLICATE,
        DELETE_SUCCESS,
        CREATE_SUCCESS
    }

    private fun Vote.createVoteItem(
        isFirst: Boolean
    ): VoteState {
        return if (isGroup()) {
            VoteState.PostGroup.create(this, true, isFirst)
        } else {
            VoteState.create(this, true, isFirst)
        }
    }

    private fun syncCanSubmit() {
        _uiState.update { state ->
            if (state is VoteListState.VoteListSuccessState) {
                // isRefreshing mirrors _canSubmit. Other states pass through untouched.
                state.copy(isRefreshing = _canSubmit)
            } else {
                state
            }
        }
    }

    companion object

    val uiState: StateFlow<VoteListState>
        get() = _uiState

    private fun updateVoteReportType(reportId: Int, reportType: Int) {
        val currentState = _uiState.value as? VoteListState.VoteListSuccessState ?: return
        val next = currentState.votes.map { item ->
            if (item is VoteState.ReadyState && item.id == reportId) {
                item.copy(progress = ProgressState.ProgressStateActive(reportType))
            } else {
                item
            }
        }
        _uiState.update { currentState.copy(votes = next) }
    }

    private fun replaceVoteItem(fromId: Int, replacement: VoteState.PostEntry) {
        val currentState = _uiState.value as? VoteListState.VoteListSuccessState ?: return
        val next = currentState.votes.map { item ->
            if (item.id == fromId) replacement else item
        }
        _uiState.update { currentState.copy(votes = next) }
    }

    /**
     * 목록 또는 캐시에 해당 투표가 나타날 때까지 50ms 간격으로 대기
     */
    private suspend fun awaitVoteRemoval(voteId: Int) {
        // Polls every 50 ms and returns once the id is in the list or in voteCache. If neither
        // ever happens, it runs until the calling coroutine is cancelled. Outside the success
        // state the list counts as empty, so only the cache can end the wait.
        while (currentCoroutineContext().isActive) {
            val state = _uiState.value as? VoteListState.VoteListSuccessState
            val votes = state?.votes.orEmpty()
            if (votes.any { it.id == voteId }) {
                return
            }
            if (voteCache.containsKey(voteId)) {
                return
            }
            delay(50)
        }
    }

    /**
     * Suspends the caller, possibly indefinitely; cancel its scope to stop waiting.
     */
    suspend fun waitForVote(voteId: Int) {
        awaitVoteRemoval(voteId)
    }
}
