package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.votes.usecase.CheckVoteUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteActionUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteSelectUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteSubmitUseCase
import base.BaseViewModel
import vote.state.VoteListState
import so.VoteState
import wn.VoteDeleteResult
import wn.VoteSelectResult
import wn.VoteSubmitResult
import xk.VoteRemoveResult
import zk.VoteRepository

class FreeWriteViewModel(
    private val getVoteDetailUseCaseOf: VoteSubmitUseCase,
    private val reportVoteUseCase: VoteActionUseCase,
    private val deleteVoteMyQuestionUseCase: VoteActionUseCase,
    private val postVoteUseCase: VoteSelectUseCase,
    private val deleteCommunityBoardUseCase: VoteRepository,
    private val commentsUseCase: CheckVoteUseCase
) : BaseViewModel() {
    private val uiState = MutableStateFlow<VoteListState>(VoteListState.VoteListInitState)
    val voteListState: StateFlow<VoteListState> = uiState.asStateFlow()
    /**
     * With no replay, an event emitted while nothing is collecting is dropped.
     */
    private val uiState2 = MutableSharedFlow<FreeWriteEvent>()
    val events: SharedFlow<FreeWriteEvent> = uiState2.asSharedFlow()

    // 게시글 데이터 저장 (key: id, value: PostEntry)
    private val cache = mutableMapOf<Int, VoteState.PostEntry>()

    var canSubmit = false


    fun deleteVote(voteState: VoteState) {
        viewModelScope.launch {
            resetInput()
            runCatching {
                // Ownership decides which use case deletes the vote and which result type comes
                // back.
                if (voteState.isMyVote) {
                    when (deleteCommunityBoardUseCase.delete(voteState.voteId)) {
                        VoteRemoveResult.Success -> handleResult(voteState)
                        is VoteRemoveResult.Failure -> notifyChanged()
                        VoteRemoveResult.Removed -> {
                            removeItemState(voteState)
                            uiState2.emit(
                                FreeWriteEvent.ShowSnackBar(ActionResult.DELETE_SUCCESS)
                            )
                        }

                        VoteRemoveResult.NotFound -> notifyChanged()
                    }
                } else {
                    when (deleteVoteMyQuestionUseCase.delete(voteState.voteId)) {
                        VoteDeleteResult.Success -> handleResult(voteState)
                        is VoteDeleteResult.Failure -> notifyChanged()
                        VoteDeleteResult.Removed -> {
                            removeItemState(voteState)
                            uiState2.emit(
                                FreeWriteEvent.ShowSnackBar(ActionResult.DELETE_SUCCESS)
                            )
                        }
                    }
                }
            }.onFailure { reportError(it) }
            // This runs after runCatching, so the list reloads whether the delete succeeded,
            // returned a failure or threw.
            reload()
        }
    }

    fun reportVote(voteState: VoteState) {
        viewModelScope.launch {
            runCatching {
                reportVoteUseCase.report(voteState.voteId)
            }.onFailure { reportError(it) }
        }
    }

    fun submitVote(
        readyState: VoteState.ReadyState,
        selectedOption: VoteState.ReadyState.SelectedOption
    ) {
        viewModelScope.launch {
            runCatching {
                // This runs before the select call, so if it throws, the select is never sent.
                updateLikes(readyState.id, readyState.count)
                when (val voteSubmit = postVoteUseCase(readyState.id, selectedOption.optionId)) {
                    is VoteSelectResult.Failure -> reportError(voteSubmit.error)
                    VoteSelectResult.Success -> handleResult(readyState)
                    is VoteSelectResult.Submitted -> {
                        // Kept so removeVoteItem can put this entry back later. A later Submitted
                        // result for the same id overwrites it.
                        cache[readyState.id] =
                            VoteState.PostEntry.create(voteSubmit, readyState)
                    }
                }
            }.onFailure { reportError(it) }
        }

    }

    suspend fun removeVoteItem(id: Int) {
        // 기존의 아이템을 되돌리는 작업
        val originItem = cache[id] ?: return
        replaceVoteItem(id, originItem)
        // Removing the entry after the restore makes a second call for the same id do nothing.
        cache.remove(id)
    }


    // 투표 상세를 다시 받아 목록의 해당 항목을 교체함.
    fun updateVote(voteState: VoteState) {
        viewModelScope.launch {
            resetInput()
            runCatching {
                when (val votePost = getVoteDetailUseCaseOf.submit(voteState.voteId)) {
                    is VoteSubmitResult.Failure -> reportError(votePost.error)
                    VoteSubmitResult.Success -> handleResult(voteState)
                    is VoteSubmitResult.Submitted -> {
                        val newItem = createItem(votePost.payload, false)
                        // If the list is not loaded, the fetched item is discarded.
                        val currentState = uiState.value as? VoteListState.VoteListSuccessState
                        currentState?.let {
                            val data = it.votes.map { item ->
                                if (item.voteId == voteState.voteId) newItem else item
                            }
                            uiState.update { currentState.copy(votes = data) }
                        }

                    }
                }
            }.onFailure { reportError(it) }
            // Reloads after every outcome, including a thrown error.
            reload()
        }
    }


    // 해당 함수는 local 상태값을 기준으로 사용자가 적용한 리스트에 변경을 반영함.
    fun filterVotesByState(voteState: VoteState) {
        viewModelScope.launch {
            // Filtering only applies to a loaded list. In any other state the call does nothing.
            val currentState = uiState.value as? VoteListState.VoteListSuccessState ?: return@launch
            val resultVote = if (voteState.isMyVote) {
                // Removal matches both the id and the ownership flag, so with your own vote 5 and
                // another user's vote 5 in the list, filtering your own vote 5 keeps the other
                // one.
                currentState.votes.filterNot { it.isMyVote && (it.voteId == voteState.voteId) }
            } else {
                currentState.votes.filterNot { !it.isMyVote && (it.voteId == voteState.voteId) }
            }
            uiState.update { currentState.copy(votes = resultVote) }
        }
    }

    companion object {}

    enum class ActionResult {
        REPORT_SUCCESS,
        REPORT_DUPLICATE,
        DELETE_SUCCESS,
        CREATE_SUCCESS
    }

}
