package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.votes.usecase.VoteActionUseCase
import kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteCategory
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import repository.VoteRepository
import vote.VoteState
import vote.state.VoteListState
import vote.state.VoteListState.VoteListSuccessState

/**
 * Turns FreeWriteIntent values into one-off events, edits of the shared VoteListState, or vote and
 * feed calls. Most intents only emit an event, each from its own coroutine in viewModelScope.
 */
@HiltViewModel
class FreeWriteViewModel @Inject constructor(
    private val getVoteResultUseCase: VoteActionUseCase,
    private val voteRepository: VoteRepository,
) : BaseViewModel() {

    private val stateFlow: MutableStateFlow<VoteListState>

    enum class ActionResult { REPORT_SUCCESS, REPORT_DUPLICATE, DELETE_SUCCESS, CREATE_SUCCESS }

    // 각 FreeWriteIntent를 이벤트, 상태 갱신, UseCase 호출로 연결
    fun handleIntent(intent: FreeWriteIntent) {
        when (intent) {
            FreeWriteIntent.OnBackPressed -> viewModelScope.launch { eventChannel.emit(FreeWriteEvent.OnBackPressed) }
            FreeWriteIntent.OnSharePressed -> viewModelScope.launch { eventChannel.emit(FreeWriteEvent.OnSharePressed) }
            is FreeWriteIntent.GetUserVoteList ->
                loadFeed(
                    intent.categoryId,
                    intent.showPostSnackBar,
                    intent.showWriteSelect,
                    false,
                )

            is FreeWriteIntent.PostVote -> postVote(intent.readyState, intent.selectedOption)

            is FreeWriteIntent.ProgressEnd -> submitVote(intent.voteId)

            // 종료 애니메이션 완료 → promoted 표시 후 선택 상태 초기화
            is FreeWriteIntent.EndedAnimationCompleted -> {
                viewModelScope.launch {
                    // If the state is not a success state, no badge is set, but the selection is
                    // still reset.
                    val current = stateFlow.value as? VoteListSuccessState ?: run {
                        resetSelection(); return@launch
                    }
                    // The badge is set only on a PostEntry or PostGroup with the matching id. If
                    // votes is null, it stays null.
                    val updatedVotes = current.votes?.map { item ->
                        when {
                            item is VoteState.PostEntry && item.id == intent.voteId ->
                                item.copy(showPromotedBadge = true)

                            item is VoteState.PostGroup && item.id == intent.voteId ->
                                item.copy(showPromotedBadge = true)

                            else -> item
                        }
                    }
                    stateFlow.update {
                        current.copy(votes = updatedVotes)
                    }
                    // This runs after the badge is written, so both happen in one pass.
                    resetSelection()
                }
            }

            is FreeWriteIntent.OnImpression -> viewModelScope.launch {
                eventChannel.emit(
                    FreeWriteEvent.OnImpression(
                        vote = intent.vote,
                        filterType = intent.filterType,
                        index = intent.index,
                    ),
                )
            }

            is FreeWriteIntent.OnDetailItemClick -> viewModelScope.launch {
                eventChannel.emit(
                    FreeWriteEvent.OnDetailItemClick(
                        vote = intent.vote,
                        filterType = intent.filterType,
                        index = intent.index,
                    ),
                )
            }

            is FreeWriteIntent.OnReadyClick -> viewModelScope.launch {
                eventChannel.emit(
                    FreeWriteEvent.OnReadyClick(
                        vote = intent.vote,
                        optionName = intent.optionName,
                        kind = intent.kind,
                        filterType = intent.filterType,
                        index = intent.index,
                    ),
                )
            }

            FreeWriteIntent.OnMyQuestionClick ->
                viewModelScope.launch { eventChannel.emit(FreeWriteEvent.OnMyQuestionClick) }

            is FreeWriteIntent.OnReportClick ->
                viewModelScope.launch { eventChannel.emit(FreeWriteEvent.ShowReportDialog(voteState = intent.voteState)) }

            is FreeWriteIntent.OnDeleteClick ->
                viewModelScope.launch { eventChannel.emit(FreeWriteEvent.ShowDeleteDialog(voteState = intent.voteState)) }

            is FreeWriteIntent.PostVoteReport -> {
                emitVoteDeleted(intent.voteState)
                requestVoteReport(intent.voteState)
            }

            is FreeWriteIntent.PostVoteDelete -> {
                emitVoteUpdated(intent.voteState)
                requestVoteDelete(intent.voteState)
            }

            is FreeWriteIntent.OnRefreshVote -> viewModelScope.launch {
                // Does nothing unless the state is a success state that holds a vote with this id.
                val currentState = stateFlow.value as? VoteListSuccessState ?: return@launch
                val updatedVote = currentState.votes?.find { it.id == intent.voteId }
                    ?: return@launch
                // Re-adds the vote as it is now stored in the list.
                addItem(updatedVote)
            }

            FreeWriteIntent.OnClickWriteVote -> viewModelScope.launch {
                eventChannel.emit(FreeWriteEvent.OnClickWriteVote(getVotePointAvailableUseCase.execute()))
            }

            is FreeWriteIntent.DeleteVote ->
                deleteVote(intent.voteState)

            is FreeWriteIntent.DeleteVoteById ->
                deselectVote(intent.voteId)

            FreeWriteIntent.RefreshList -> {
                // Same as GetUserVoteList, except the category comes from the current state and
                // the last argument is true. If there is no success state or no category, this
                // passes null.
                val categoryId = (stateFlow.value as? VoteListSuccessState)?.selectedCategory?.id
                loadFeed(categoryId, false, false, true)
            }

            is FreeWriteIntent.ShowVotePoint -> viewModelScope.launch {
                eventChannel.emit(FreeWriteEvent.ShowVotePoint(intent.point, intent.totalPoint))
            }

            // This intent is accepted but does nothing. Point availability is fetched when
            // OnClickWriteVote is handled.
            FreeWriteIntent.GetVotePointAvailable -> Unit

            FreeWriteIntent.LoadMoreVotes -> loadNextPage()

            is FreeWriteIntent.SelectCategory -> viewModelScope.launch {
                clearStateBridge()
                submitVoteDefault(intent.categoryId)
                // The category is looked up only after the two calls above have run.
                val category = (stateFlow.value as? VoteListSuccessState)
                    ?.categories
                    ?.find { it.id == intent.categoryId }
                // If the id is not in the list, filterId is null and the label falls back to "전체".
                val filterId = category?.id
                val filterName = category?.name ?: "전체"
                eventChannel.emit(
                    FreeWriteEvent.SelectFilter(
                        filterId = filterId,
                        filterName = filterName,
                        filterOptionOf = "community_category_filter_option",
                    ),
                )
            }

            is FreeWriteIntent.SelectTab -> {
                // The tab state changes only in a success state. The filter event below is emitted
                // in every state.
                val current = stateFlow.value as? VoteListSuccessState
                if (current != null) {
                    stateFlow.update {
                        // The banner shows only when remote config enables it and the tab is ALL.
                        current.copy(
                            // 🔥 ALL 탭일 때만 인기 배너 표시 적용
                            showCommunityPopularBanner = RemoteConfigManager.instance.showCommunityPopularBanner() && intent.tab == FreeWriteCategory.ALL,
                            selectedTab = intent.tab,
                        )
                    }
                }
                viewModelScope.launch {
                    eventChannel.emit(
                        FreeWriteEvent.SelectFilter(
                            filterId = intent.tab.ordinal,
                            filterName = intent.tab.displayName,
                            filterOptionOf = "community_type_filter_option",
                        ),
                    )
                }
            }

            FreeWriteIntent.ClickEventProfileBanner -> viewModelScope.launch {
                eventChannel.emit(FreeWriteEvent.NavigateToEventProfile)
            }

            FreeWriteIntent.ImpressionEventProfileBanner -> viewModelScope.launch {
                eventChannel.emit(FreeWriteEvent.OnImpressionEventProfileBanner)
            }

            // This and DismissWriteSelect only act in a success state. In any other state the
            // intent is dropped.
            FreeWriteIntent.ShowWriteSelect -> (stateFlow.value as? VoteListSuccessState)
                ?.copy(showWriteSelect = true)
                ?.let { s -> stateFlow.update { s } }

            FreeWriteIntent.DismissWriteSelect -> (stateFlow.value as? VoteListSuccessState)
                ?.copy(showWriteSelect = false)
                ?.let { s -> stateFlow.update { s } }
        }
    }

    companion object
}
