package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import base.BaseViewModel
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.CheckVoteUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.GetVoteListUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteActionUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteFilter
import kr.co.dralero.valrazo.domain.votes.usecase.VoteListResult
import kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteCategory
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import vote.state.VoteListState
import so.VoteState
import logging.AppLogger
import zk.PostRepository

class FreeWriteViewModel(
    private val getCommunityListUseCase: GetVoteListUseCase,
    private val getCommunityCategoriesUseCase: PostRepository,
    private val voteUseCase: VoteActionUseCase,
    private val commentsUseCase: CheckVoteUseCase,
    private val getEventProfileRemainedDayUseCase: GetUserIdUseCase
) : BaseViewModel() {

    /**
     * Starts as a success state, so the first page load finds a selected tab and a list to append
     * to.
     */
    private val uiState =
        MutableStateFlow<VoteListState>(VoteListState.VoteListSuccessState())

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * until every current collector has taken it.
     */
    private val eventChannel = MutableSharedFlow<FreeWriteEvent>()

    companion object {}

    enum class ActionResult {
        REPORT_SUCCESS,
        REPORT_DUPLICATE,
        DELETE_SUCCESS,
        CREATE_SUCCESS
    }

    fun onWriteClick() {
        viewModelScope.launch {
            eventChannel.emit(FreeWriteEvent.OpenWrite)
        }
    }

    fun onVoteClick(voteState: VoteState) {
        viewModelScope.launch {
            eventChannel.emit(FreeWriteEvent.OpenVoteDetail(voteState))
        }
    }

    fun onVoteMoreClick(voteState: VoteState) {
        viewModelScope.launch {
            eventChannel.emit(FreeWriteEvent.ShowVoteMenu(voteState))
        }
    }

    fun onVoteShareClick(voteState: VoteState) {
        viewModelScope.launch {
            eventChannel.emit(FreeWriteEvent.ShareVote(voteState))
        }
    }

    suspend fun loadVoteList(
        categoryId: Int?,
        isLoadFirstPage: Boolean,
        showWriteSelect: Boolean
    ) {
        // A first-page load sends no filter so paging restarts. Later loads continue from the
        // pagingState saved by the previous success.
        val filter = if (isLoadFirstPage) null else getVoteFilter()
        when (
            val result = getCommunityListUseCase(
                categoryId = categoryId,
                pagingHelper = filter
            )
        ) {
            is VoteListResult.Success -> {
                val votes =
                    toUiModels(result).let { newVotes ->
                        if (isLoadFirstPage) {
                            newVotes
                        } else {
                            // New items are appended to the loaded list only while the state is a
                            // success. After an error, the next page starts from an empty list.
                            // For example, 20 loaded plus 20 new gives 40.
                            when (val success = uiState.value) {
                                is VoteListState.VoteListSuccessState -> success.votes
                                else -> emptyList()
                            } + newVotes
                        }
                    }

                val showEventProfileDate = getEventProfileRemainedDayUseCase()

                // Keeps the user's tab across reloads and falls back to ALL.
                val selectedTab = (uiState.value as? VoteListState.VoteListSuccessState)
                    ?.selectedTab
                    ?: FreeWriteCategory.ALL

                uiState.update {
                    val categories = getCommunityCategoriesUseCase()
                    VoteListState.VoteListSuccessState(
                        showEventProfileBanner = RemoteConfigManager.instance.isProfileEventAvailable() &&
                                showEventProfileDate > 0,
                        showEventProfileDate = showEventProfileDate,
                        showPointBanner = commentsUseCase(),
                        showPopularBanner = RemoteConfigManager.instance.showCommunityPopularBanner() && selectedTab == FreeWriteCategory.ALL,
                        canRegisterQuestion = showWriteSelect,
                        categories = categories,
                        category = categoryId?.let { id ->
                            categories.find { it.id == id }
                        },
                        selectedTab = selectedTab,
                        votes = votes,
                        isLoading = false,
                        pagingState = result.voteFilter
                    )
                }
            }

            is VoteListResult.Failure -> {
                AppLogger.error(result.throwable, "Failed to load community list")
                // Replaces the whole state, which drops the loaded votes and pagingState.
                // getVoteFilter then returns null.
                uiState.value = VoteListState.VoteListErrorState()
            }
        }
    }

    fun getVoteFilter(): VoteFilter? =
        (uiState.value as? VoteListState.VoteListSuccessState)?.pagingState

}
