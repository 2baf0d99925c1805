package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteActionUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteListResult
import base.BaseViewModel
import vote.state.VoteListState
import logging.AppLogger
import zk.VoteRepository

class FreeWriteViewModel(
    private val voteUseCase: VoteActionUseCase,
    private val deleteCommunityBoardUseCase: VoteRepository,
    private val getEventProfileRemainedDayUseCase: GetUserIdUseCase
) : BaseViewModel() {

    private var isLoading = false

    val uiStateFlow: StateFlow<VoteListState> = uiState.asStateFlow()

    private val eventChannel = MutableSharedFlow<FreeWriteEvent>()

    val eventFlow: SharedFlow<FreeWriteEvent> = eventChannel.asSharedFlow()

    private val valueMap = mutableMapOf<Any, Any>()

    companion object {}

    enum class ActionResult {
        REPORT_SUCCESS,
        REPORT_DUPLICATE,
        DELETE_SUCCESS,
        CREATE_SUCCESS
    }

    fun loadFeed(categoryId: Int?, showPostSnackbar: Boolean, showWriteSelect: Boolean, pullToRefresh: Boolean) {
        viewModelScope.launch {
            try {
                clearStateBridge()

                if (pullToRefresh) {
                    uiState.update { currentState ->
                        when (currentState) {
                            is VoteListState.VoteListSuccessState -> currentState.copy(refreshing = true)
                            is VoteListState.VoteListErrorState -> currentState.copy(isRefreshing = true)
                            is VoteListState.VoteListIdleState -> currentState.copy(isRefreshing = true)
                        }
                    }
                }

                loadCommunityList(categoryId, pullToRefresh, showWriteSelect)

                if (showPostSnackbar) {
                    // Emitted only after the list load returns. With no replay or buffer, the
                    // event is lost if nothing is collecting at that moment.
                    eventChannel.emit(FreeWriteEvent.ShowSnackBar(ActionResult.CREATE_SUCCESS))
                }

                if (pullToRefresh) {
                    uiState.update { currentState ->
                        when (currentState) {
                            is VoteListState.VoteListSuccessState -> currentState.copy(refreshing = false)
                            is VoteListState.VoteListErrorState -> currentState.copy(isRefreshing = false)
                            is VoteListState.VoteListIdleState -> currentState.copy(isRefreshing = false)
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogger.e(e)
                // Replaces the whole state, including any loaded votes, with a new error state.
                uiState.update { VoteListState.VoteListErrorState(isRefreshing = false) }
            } finally {
                // Clear the refreshing flag again after a short delay
                if (pullToRefresh) {
                    // The delay lets the flag be cleared once more after the steps above settle.
                    // If the coroutine was cancelled, delay throws and this clear does not run.
                    delay(100)
                    uiState.update { currentState ->
                        when (currentState) {
                            is VoteListState.VoteListSuccessState -> currentState.copy(refreshing = false)
                            is VoteListState.VoteListErrorState -> currentState.copy(isRefreshing = false)
                            is VoteListState.VoteListIdleState -> currentState.copy(isRefreshing = false)
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        clearState()
    }

    fun submitVote(voteId: Int) {
        viewModelScope.launch {
            requestVote(voteId)
            loadDetail(voteId)
            refreshVoteItem(voteId)
        }
    }

    fun loadNextPage() {
        val pagingState = voteFilter
        // A null paging state always permits a load; otherwise the paging state must report that
        // more can be loaded.
        if (!isLoading && (pagingState == null || pagingState.canLoadMore())) {
            // Set before launching, so a second call made before the coroutine starts is rejected.
            isLoading = true
            syncCanSubmit()

            viewModelScope.launch {
                try {
                    // Without a success state, the category id passed on is null.
                    val currentUiState = uiState.value as? VoteListState.VoteListSuccessState
                    val category = currentUiState?.selectedCategory
                    val result = getCommunityListUseCase(category?.id, pagingState)
                    if (result is VoteListResult.Success) {
                        val newItems = mapItems(result)
                        (uiState.value as? VoteListState.VoteListSuccessState)?.let { successState ->
                            uiState.update {
                                // The copy is built from the snapshot taken just above, not from
                                // the value that update passes in.
                                successState.copy(
                                    votes = successState.votes + newItems,
                                    pagingState = result.pagingState
                                )
                            }
                        }
                    } else if (result is VoteListResult.Failure) {
                        AppLogger.f(result.throwable, "Failed to load more community list")
                        reportError(result.throwable)
                    }
                } finally {
                    setSubmitting(false)
                    resetSelection()
                }
            }
        }
    }

    fun selectTab(tab: Int) {
        markDeleted(tab)
    }
}
