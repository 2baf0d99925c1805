/*
 * Drives the community free-write feed screen. The screen sends FreeWriteAction values to
 * handleIntent, and each one ends in one of three ways: a one-off FreeWriteEvent on the events
 * flow, an edit of the VoteListState held in uiState, or a repository or use-case call whose
 * result is written back into that state. The feed is loaded through loadFeed, loadVoteList and
 * loadNextPage, which page with the VoteFilter stored in the success state. A vote cast goes
 * through the two-argument submitVote, which keeps the running job in casts and the result entry
 * in cache. ProgressEnd later waits on that job, swaps the cached entry into the list and reads
 * the card again. Most list edits read _uiState.value once, build a modified copy and write it
 * back, so they only act when the state is Success.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import community.PostRepository
import community.ReportCommunityBoardRepository
import community.VoteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetEventProfileRemainedDayUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.domain.votes.usecase.CheckVoteUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.GetVoteListUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteActionUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteFilter
import kr.co.dralero.valrazo.domain.votes.usecase.VoteListResult
import kr.co.dralero.valrazo.domain.votes.usecase.VoteReportUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteSelectUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteSubmitUseCase
import kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteCategory
import kr.co.dralero.valrazo.presentation.retrofit.handleRetrofitError
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import logging.AppLogger
import model.Vote
import vote.ProgressState
import vote.VoteState
import vote.state.VoteListState
import votemodel.VoteDetailItem
import votemodel.VoteSuggestionItem
import wn.VoteDeleteResult
import wn.VoteSelectResult
import wn.VoteSubmitResult
import xk.VoteRemoveResult
import zp.ViewIntent

/**
 * Turns FreeWriteAction values into one-off events, edits of the shared VoteListState, or vote and
 * feed calls. Most intents only emit an event, each from its own coroutine in viewModelScope.
 */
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
    private val getEventProfileRemainedDayUseCase: GetEventProfileRemainedDayUseCase,
) : BaseViewModel() {

    companion object {}

    /**
     * Snackbar outcomes sent through ShowSnackBar. The two report results come from
     * requestVoteReport, DELETE_SUCCESS comes from deleteVote, and CREATE_SUCCESS comes from
     * loadFeed when showPostSnackbar is set.
     */
    enum class ActionResult {
        REPORT_SUCCESS,
        REPORT_DUPLICATE,
        DELETE_SUCCESS,
        CREATE_SUCCESS,
    }

    sealed class FreeWriteEvent {
        data object Idle : FreeWriteEvent()

        data class ShowSnackBar(val type: ActionResult) : FreeWriteEvent()

        data class ShowVotePoint(val point: Int, val totalPoint: Int) : FreeWriteEvent()

        /**
         * key defaults to the current time in milliseconds, so two requests for the same vote made
         * at different milliseconds are unequal values.
         */
        data class ShowReportDialog(
            val key: Long = System.currentTimeMillis(),
            val voteState: VoteState
        ) : FreeWriteEvent()

        /**
         * The key default works the same way as in ShowReportDialog.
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

        /**
         * For the category filter, index carries a category id, which may be null. For the type
         * filter it carries the tab's ordinal. uiName tells the two filters apart.
         */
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

        /**
         * Carries the point-availability answer read at the moment the write button is tapped.
         */
        data class OnClickWriteVote(val isPointAvailable: Boolean) : FreeWriteEvent()

        data object OnMyQuestionClick : FreeWriteEvent()

        data object OnSharePressed : FreeWriteEvent()

        data object OpenWrite : FreeWriteEvent()

        data class OpenVoteDetail(val voteState: VoteState) : FreeWriteEvent()

        data class ShowVoteMenu(val voteState: VoteState) : FreeWriteEvent()

        data class ShareVote(val voteState: VoteState) : FreeWriteEvent()
    }

    // Intents that the free-write screen sends to this view model.
    sealed class FreeWriteAction : ViewIntent {
        /**
         * Updates the selected tab and the popular banner flag in place, without reloading the
         * list.
         */
        data class SelectTab(
            val tab: FreeWriteCategory,
        ) : FreeWriteAction()

        /**
         * Reloads the first page for this category and then reports the filter choice. A null id
         * selects no category.
         */
        data class SelectCategory(
            val categoryId: Int?,
        ) : FreeWriteAction()

        data object RefreshList : FreeWriteAction()

        /**
         * Handled by loadFeed with pullToRefresh false, which loadFeed forwards as isLoadFirstPage
         * false. The request therefore uses whatever filter the state holds after clearStateBridge
         * has reset it.
         */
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

        /**
         * Casts selectedOption on the ready vote. The cast runs in a job kept in casts under the
         * card's id.
         */
        data class PostVote(
            val readyState: VoteState.ReadyState,
            val selectedOption: VoteState.ReadyState.SelectedOption,
        ) : FreeWriteAction()

        data class ShowVotePoint(
            val point: Int,
            val totalPoint: Int,
        ) : FreeWriteAction()

        /**
         * Only a Success state can show the write selector. In other states this intent and its
         * dismissal change nothing.
         */
        data object ShowWriteSelect : FreeWriteAction()

        data object DismissWriteSelect : FreeWriteAction()

        data object ClickEventProfileBanner : FreeWriteAction()

        /**
         * handleIntent takes no action for this intent. Point availability is read during each
         * list load and again when the write button is tapped.
         */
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

        /**
         * Sent when a card's progress ends. It is handled by the one-argument submitVote, which
         * first waits for that vote's cast job.
         */
        data class ProgressEnd(
            val voteId: Int,
        ) : FreeWriteAction()

        /**
         * Sets the promoted badge on the matching post card, then swaps every cached cast result
         * into the list.
         */
        data class EndedAnimationCompleted(
            val voteId: Int,
        ) : FreeWriteAction()

        /**
         * Reads one vote again from the server and replaces its card.
         */
        data class OnRefreshVote(
            val voteId: Int,
        ) : FreeWriteAction()

        data object ImpressionEventProfileBanner : FreeWriteAction()

        data class DeleteVote(
            val voteState: VoteState,
        ) : FreeWriteAction()

        /**
         * Removes the card locally through deselectVote, without any server call.
         */
        data class DeleteVoteById(
            val voteId: Int,
        ) : FreeWriteAction()

        /**
         * Emits VoteReportEvent and then sends the report. Which repository receives it depends on
         * whether the card is a free-write post.
         */
        data class PostVoteReport(
            val voteState: VoteState,
        ) : FreeWriteAction()

        /**
         * Emits VoteDeleteEvent and then deletes through deleteVote, which reloads the list
         * afterwards.
         */
        data class PostVoteDelete(
            val voteState: VoteState,
        ) : FreeWriteAction()

        /** The first item the list shows; the board list keeps no state of it. */
        data class UpdateVisibleIndex(
            val index: Int,
        ) : FreeWriteAction()
    }

    /**
     * Starts as a Success built with default values. clearState moves it to IDLE, and
     * clearStateBridge moves it back to a loading Success when a tab was selected.
     */
    private val _uiState = MutableStateFlow<VoteListState>(VoteListState.Success())
    val uiState: StateFlow<VoteListState> = _uiState.asStateFlow()

    /**
     * Built with no replay and no buffer. emit suspends until every collector has taken the value,
     * and a value emitted while nothing collects is lost. That is why each emit runs in its own
     * launched coroutine.
     */
    private val _events = MutableSharedFlow<FreeWriteEvent>()
    val events = _events.asSharedFlow()

    /**
     * Mirrored into the success state's isRefreshing by syncCanSubmit. It is set by setSubmitting
     * and cleared by clearState and resetInput.
     */
    private var canSubmit: Boolean = false

    // 게시글 데이터 저장 (key: id, value: PostEntry)
    private val cache = mutableMapOf<Int, VoteState.PostEntry>()

    /**
     * Guards loadNextPage against a second page request while one is running. It is set to true
     * there and returned to false by setSubmitting in that method's finally block.
     */
    private var isLoading = false

    /** Each vote's cast still being answered: its card's progress waits for it. */
    private val casts = mutableMapOf<Int, Job>()

    private val valueMap = mutableMapOf<Any, Any>()

    /**
     * Logs the throwable, then passes it to handleRetrofitError with a callback that emits
     * NetworkError through emitReportSuccess. When that callback runs is decided by
     * handleRetrofitError.
     */
    private fun showError(e: Throwable) {
        AppLogger.e(e)

        handleRetrofitError(e) {
            emitReportSuccess()
        }
    }

    /**
     * Drops the list to IDLE and forgets the cached cast results. The casts jobs and the isLoading
     * guard are left as they are.
     */
    fun clearState() {
        _uiState.value = VoteListState.IDLE()
        cache.clear()
        canSubmit = false
    }

    // Puts the ready vote with the given id back into the idle progress state.
    fun markDeleted(voteId: Int) {
        // Outside Success nothing changes.
        val current = _uiState.value as? VoteListState.Success ?: return
        val updated = current.votes.map { vote ->
            if (vote is VoteState.ReadyState && vote.id == voteId) {
                vote.copy(progress = ProgressState.Idle)
            } else vote
        }
        // update ignores its argument and writes the copy built from the snapshot read above. A
        // change made to the state in between is therefore overwritten.
        _uiState.update { current.copy(votes = updated) }
    }

    /**
     * Maps each result item by its kind and keeps the order. Detail items go through the VoteState
     * factory with the current user id and two remote feature flags. Suggestion items go through
     * createVoteItem, which builds a free-write post card.
     */
    private fun toUiModels(result: VoteListResult.Success): List<VoteState> {
        return result.items.map {
            when (it) {
                is VoteDetailItem -> {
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

    // 각 FreeWriteAction을 이벤트, 상태 갱신, UseCase 호출로 연결
    fun handleIntent(intent: FreeWriteAction) {
        // Each branch returns at once. Any work that suspends or emits runs in a coroutine
        // launched in viewModelScope, so the caller never waits for the load or event it triggers.
        when (intent) {
            // Launching keeps handleIntent non-suspending, because emit itself waits until every
            // collector has taken the event.
            FreeWriteAction.OnBackPressed -> viewModelScope.launch { _events.emit(FreeWriteEvent.OnBackPressed) }
            FreeWriteAction.OnSharePressed -> viewModelScope.launch { _events.emit(FreeWriteEvent.OnSharePressed) }
            is FreeWriteAction.GetUserVoteList ->
                loadFeed(
                    intent.categoryId,
                    intent.showPostSnackbar,
                    intent.showWriteSelect,
                    false,
                )

            is FreeWriteAction.PostVote -> submitVote(intent.readyState, intent.selectedOption)

            is FreeWriteAction.ProgressEnd -> submitVote(intent.voteId)

            // 종료 애니메이션 완료 → promoted 표시 후 선택 상태 초기화
            is FreeWriteAction.EndedAnimationCompleted -> {
                viewModelScope.launch {
                    // Without a Success state there is no card to badge. resetSelection still
                    // runs, and because replaceVoteItem then finds no list, it only empties the
                    // cache.
                    val current = _uiState.value as? VoteListState.Success ?: run {
                        resetSelection(); return@launch
                    }
                    // The badge is set only on a PostEntry or PostGroup with the matching id.
                    val updatedVotes = current.votes.map { item ->
                        when {
                            item is VoteState.PostEntry && item.id == intent.voteId ->
                                item.copy(showPromotedBadge = true)

                            item is VoteState.PostGroup && item.id == intent.voteId ->
                                item.copy(showPromotedBadge = true)

                            else -> item
                        }
                    }
                    _uiState.update {
                        current.copy(votes = updatedVotes)
                    }
                    // Runs after the badge is written. If the cache holds an entry with the same
                    // id, swapping it in replaces the badged card.
                    resetSelection()
                }
            }

            is FreeWriteAction.OnImpression -> viewModelScope.launch {
                _events.emit(
                    FreeWriteEvent.OnImpression(
                        vote = intent.vote,
                        filterType = intent.filterType,
                        index = intent.index,
                    ),
                )
            }

            is FreeWriteAction.OnDetailItemClick -> viewModelScope.launch {
                _events.emit(
                    FreeWriteEvent.OnDetailItemClick(
                        vote = intent.vote,
                        filterType = intent.filterType,
                        index = intent.index,
                    ),
                )
            }

            is FreeWriteAction.OnReadyClick -> viewModelScope.launch {
                _events.emit(
                    FreeWriteEvent.OnReadyClick(
                        vote = intent.vote,
                        optionName = intent.optionName,
                        kind = intent.kind,
                        filterType = intent.filterType,
                        index = intent.index,
                    ),
                )
            }

            FreeWriteAction.OnMyQuestionClick ->
                viewModelScope.launch { _events.emit(FreeWriteEvent.OnMyQuestionClick) }

            is FreeWriteAction.OnReportClick ->
                viewModelScope.launch { _events.emit(FreeWriteEvent.ShowReportDialog(voteState = intent.voteState)) }

            is FreeWriteAction.OnDeleteClick ->
                viewModelScope.launch { _events.emit(FreeWriteEvent.ShowDeleteDialog(voteState = intent.voteState)) }

            is FreeWriteAction.PostVoteReport -> {
                // The event is sent from its own coroutine, so the report request below is not
                // held back by it.
                emitVoteDeleted(intent.voteState)
                requestVoteReport(intent.voteState)
            }

            is FreeWriteAction.PostVoteDelete -> {
                // Same pattern as the report branch. The VoteDeleteEvent goes out first, and then
                // deleteVote runs with its own reload.
                emitVoteUpdated(intent.voteState)
                requestVoteDelete(intent.voteState)
            }

            is FreeWriteAction.OnRefreshVote -> viewModelScope.launch {
                val currentState = _uiState.value as? VoteListState.Success ?: return@launch
                val updatedVote = currentState.votes?.find { it.id == intent.voteId }
                    ?: return@launch
                // Reads the vote again and puts the fresh copy in place of its card.
                runCatching {
                    // Submitted puts the new card in place through addItem, which matches both id
                    // and free-write kind. Success leaves the list as it is. Failure and any
                    // thrown exception go to showError.
                    when (val detail = getVoteDetailUseCase.submit(updatedVote.voteId)) {
                        is VoteSubmitResult.Submitted -> addItem(detail.payload.createVoteItem(false))
                        VoteSubmitResult.Success -> Unit
                        is VoteSubmitResult.Failure -> showError(detail.error)
                    }
                }.onFailure { showError(it) }
            }

            FreeWriteAction.OnClickWriteVote -> viewModelScope.launch {
                // The use case is called at tap time rather than read from the state's
                // isPointAvailable, so the event carries a freshly read answer.
                _events.emit(FreeWriteEvent.OnClickWriteVote(getVotePointAvailableUseCase()))
            }

            is FreeWriteAction.DeleteVote ->
                deleteVote(intent.voteState)

            is FreeWriteAction.DeleteVoteById ->
                deselectVote(intent.voteId)

            // The category is read before loadFeed runs, because clearStateBridge keeps only the
            // selected tab. pullToRefresh true makes loadVoteList request the first page.
            FreeWriteAction.RefreshList -> {
                val categoryId = (_uiState.value as? VoteListState.Success)?.selectedCategory?.id
                loadFeed(categoryId, false, false, true)
            }

            is FreeWriteAction.ShowVotePoint -> viewModelScope.launch {
                _events.emit(FreeWriteEvent.ShowVotePoint(intent.point, intent.totalPoint))
            }

            FreeWriteAction.GetVotePointAvailable -> Unit

            is FreeWriteAction.UpdateVisibleIndex -> Unit

            // The guard against overlapping or exhausted paging lives in loadNextPage.
            FreeWriteAction.LoadMoreVotes -> loadNextPage()

            is FreeWriteAction.SelectCategory -> viewModelScope.launch {
                // Clears the list first, so the category lookup below reads categories from the
                // newly loaded state.
                clearStateBridge()
                // Suspends until the first page for the category has loaded or failed. An
                // exception here ends the coroutine before the filter event is sent.
                submitVoteDefault(intent.categoryId)
                // After a failed load the state is Error and category is null, so the event
                // carries a null index and the fallback name.
                val category = (_uiState.value as? VoteListState.Success)
                    ?.categories
                    ?.find { it.id == intent.categoryId }
                val filterId = category?.id
                // The fixed fallback name is used when no category has the id, which includes a
                // null id.
                val filterName = category?.name ?: "전체"
                _events.emit(
                    FreeWriteEvent.SelectFilter(
                        index = filterId,
                        name = filterName,
                        uiName = "community_category_filter_option",
                    ),
                )
            }

            is FreeWriteAction.SelectTab -> {
                // Only a Success state records the tab. In other states the filter event is still
                // sent, but the tab is not stored.
                val current = _uiState.value as? VoteListState.Success
                if (current != null) {
                    _uiState.update {
                        current.copy(
                            // 🔥 ALL 탭일 때만 인기 배너 표시 적용
                            showPopularBanner = RemoteConfigManager.instance.showCommunityPopularBanner() && intent.tab == FreeWriteCategory.ALL,
                            selectedTab = intent.tab,
                        )
                    }
                }
                // index is the tab's enum ordinal; for example, the first FreeWriteCategory
                // constant sends 0.
                viewModelScope.launch {
                    _events.emit(
                        FreeWriteEvent.SelectFilter(
                            index = intent.tab.ordinal,
                            name = intent.tab.displayName,
                            uiName = "community_type_filter_option",
                        ),
                    )
                }
            }

            FreeWriteAction.ClickEventProfileBanner -> viewModelScope.launch {
                _events.emit(FreeWriteEvent.NavigateToEventProfile)
            }

            FreeWriteAction.ImpressionEventProfileBanner -> viewModelScope.launch {
                _events.emit(FreeWriteEvent.OnImpressionEventProfileBanner)
            }

            // Outside Success the flag is not set, because the safe call yields null.
            FreeWriteAction.ShowWriteSelect -> (_uiState.value as? VoteListState.Success)
                ?.copy(showWriteSelect = true)
                ?.let { s -> _uiState.update { s } }

            FreeWriteAction.DismissWriteSelect -> (_uiState.value as? VoteListState.Success)
                ?.copy(showWriteSelect = false)
                ?.let { s -> _uiState.update { s } }
        }
    }

    /**
     * Sends OpenWrite in the same launch-and-emit pattern as handleIntent's event branches. The
     * three methods below do the same for their events.
     */
    fun onWriteClick() {
        viewModelScope.launch {
            _events.emit(FreeWriteEvent.OpenWrite)
        }
    }

    fun onVoteClick(voteState: VoteState) {
        viewModelScope.launch {
            _events.emit(FreeWriteEvent.OpenVoteDetail(voteState))
        }
    }

    fun onVoteMoreClick(voteState: VoteState) {
        viewModelScope.launch {
            _events.emit(FreeWriteEvent.ShowVoteMenu(voteState))
        }
    }

    fun onVoteShareClick(voteState: VoteState) {
        viewModelScope.launch {
            _events.emit(FreeWriteEvent.ShareVote(voteState))
        }
    }

    /**
     * Fetches one page for categoryId and rebuilds the whole Success state from it. With
     * isLoadFirstPage the request carries no paging filter and the result replaces the list.
     * Otherwise the stored filter is sent and the new cards are appended. The banners, point
     * availability and categories are recomputed on every call. selectedTab is carried over and
     * defaults to ALL. On Failure the state becomes Error. Exceptions thrown by the calls
     * propagate to the caller.
     */
    suspend fun loadVoteList(
        categoryId: Int?,
        isLoadFirstPage: Boolean,
        showWriteSelect: Boolean
    ) {
        // A null filter means the first page.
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
                            // For example, two cards already shown plus three fetched give five,
                            // with the old cards first. Outside Success the old list counts as
                            // empty.
                            when (val success = _uiState.value) {
                                is VoteListState.Success -> success.votes
                                else -> emptyList()
                            } + newVotes
                        }
                    }

                // A remaining-day count above zero, together with the remote profile-event switch,
                // turns the event banner on. A count of 0 hides it.
                val showEventProfileDate = getEventProfileRemainedDayUseCase()

                // Read after the suspending list request, so a tab picked while that request ran
                // is kept.
                val selectedTab = (_uiState.value as? VoteListState.Success)
                    ?.selectedTab
                    ?: FreeWriteCategory.ALL

                val categories = getCommunityCategoriesUseCase()
                // The lambda ignores the current state and writes a new Success. isRefreshing and
                // any other field not set here take their defaults. selectedCategory is null when
                // no category has the id.
                _uiState.update {
                    VoteListState.Success(
                        showEventProfileBanner = RemoteConfigManager.instance.isProfileEventAvailable() &&
                                showEventProfileDate > 0,
                        remainedEventProfileDay = showEventProfileDate,
                        isPointAvailable = getVotePointAvailableUseCase(),
                        showPopularBanner = RemoteConfigManager.instance.showCommunityPopularBanner() && selectedTab == FreeWriteCategory.ALL,
                        showWriteSelect = showWriteSelect,
                        categories = categories,
                        selectedCategory = categoryId?.let { id ->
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
                // Replaces the whole state, which drops the list and the paging filter.
                _uiState.value = VoteListState.Error()
            }
        }
    }

    /**
     * Returns null outside Success. loadNextPage treats null as permission to load.
     */
    fun getVoteFilter(): VoteFilter? =
        (_uiState.value as? VoteListState.Success)?.pagingState

    /**
     * Clears the list, optionally marks it refreshing, loads, and optionally emits the create
     * snackbar. A refresh flag is cleared both after the load and again 100 ms later in finally.
     * Any exception turns the state into a non-refreshing Error.
     */
    fun loadFeed(categoryId: Int?, showPostSnackbar: Boolean, showWriteSelect: Boolean, pullToRefresh: Boolean) {
        viewModelScope.launch {
            try {
                // Resets to an empty list before the request, keeping only the selected tab.
                clearStateBridge()

                if (pullToRefresh) {
                    // The when must cover every VoteListState subtype because its value becomes
                    // the new state. Each branch sets only isRefreshing.
                    _uiState.update { currentState ->
                        when (currentState) {
                            is VoteListState.Success -> currentState.copy(isRefreshing = true)
                            is VoteListState.Error -> currentState.copy(isRefreshing = true)
                            is VoteListState.IDLE -> currentState.copy(isRefreshing = true)
                        }
                    }
                }

                // pullToRefresh is passed as isLoadFirstPage. A refresh fetches from the first
                // page, while the other callers send the stored filter.
                loadVoteList(categoryId, pullToRefresh, showWriteSelect)

                // Emitted after the load, even when the load ended in Error, because a Failure
                // result does not throw.
                if (showPostSnackbar) {
                    _events.emit(FreeWriteEvent.ShowSnackBar(ActionResult.CREATE_SUCCESS))
                }

                if (pullToRefresh) {
                    _uiState.update { currentState ->
                        when (currentState) {
                            is VoteListState.Success -> currentState.copy(isRefreshing = false)
                            is VoteListState.Error -> currentState.copy(isRefreshing = false)
                            is VoteListState.IDLE -> currentState.copy(isRefreshing = false)
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogger.e(e)
                // Replaces the state with an Error that is not refreshing, whatever the state was
                // before.
                _uiState.update { VoteListState.Error(isRefreshing = false) }
            } finally {
                // Clear the refreshing flag again after a short delay
                if (pullToRefresh) {
                    // For example, a refresh that finished with isRefreshing false is written
                    // false again 100 ms later. A refresh started within that window has its flag
                    // cleared too.
                    delay(100)
                    _uiState.update { currentState ->
                        when (currentState) {
                            is VoteListState.Success -> currentState.copy(isRefreshing = false)
                            is VoteListState.Error -> currentState.copy(isRefreshing = false)
                            is VoteListState.IDLE -> currentState.copy(isRefreshing = false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the state and the cache. Coroutines in viewModelScope are cancelled by the framework
     * when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        clearState()
    }

    /**
     * Completes a cast once its card's progress ends. requestVote waits for the cast job and swaps
     * in the cached entry. loadDetail reads the vote again only if a ReadyState card with that id
     * remains. refreshVoteItem then sets any such remaining card back to Idle. loadDetail's check
     * depends on running after the swap.
     */
    fun submitVote(voteId: Int) {
        viewModelScope.launch {
            requestVote(voteId)
            loadDetail(voteId)
            refreshVoteItem(voteId)
        }
    }

    /**
     * Appends the next page unless a page load is running or the stored filter says there is
     * nothing more. A null filter, as outside Success, still allows a request.
     */
    fun loadNextPage() {
        val pagingState = getVoteFilter()
        if (!isLoading && (pagingState == null || pagingState.canLoadMore())) {
            // Set before the coroutine starts, so a second call is refused until the finally block
            // runs.
            isLoading = true
            // Writes canSubmit into isRefreshing before the request starts.
            syncCanSubmit()

            viewModelScope.launch {
                try {
                    val currentUiState = _uiState.value as? VoteListState.Success
                    val category = currentUiState?.selectedCategory
                    val result = getCommunityListUseCase(category?.id, pagingState)
                    if (result is VoteListResult.Success) {
                        val newItems = toUiModels(result)
                        (_uiState.value as? VoteListState.Success)?.let { successState ->
                            _uiState.update {
                                // Appends to the list as it stands after the request and stores
                                // the returned filter for the next call. A non-Success state at
                                // that point skips the append.
                                successState.copy(
                                    votes = successState.votes + newItems,
                                    pagingState = result.voteFilter
                                )
                            }
                        }
                    } else if (result is VoteListResult.Failure) {
                        AppLogger.f(result.throwable, "Failed to load more community list")
                        showError(result.throwable)
                    }
                } finally {
                    // Clears isLoading and canSubmit and writes isRefreshing false, whatever the
                    // result or exception.
                    setSubmitting(false)
                    // Swaps the cached cast results into their cards after each page load.
                    resetSelection()
                }
            }
        }
    }

    /**
     * Passes the number on as a vote id, so the ReadyState card with that id goes back to Idle
     * progress.
     */
    fun selectTab(tab: Int) {
        markDeleted(tab)
    }

    /**
     * Deletes through one of two repositories chosen by isMyVote and maps the result to a list
     * edit or an event. Then it reloads the first page whatever the outcome. Thrown errors go to
     * showError before the reload.
     */
    fun deleteVote(voteState: VoteState) {
        viewModelScope.launch {
            resetInput()
            runCatching {
                // isMyVote true uses deleteCommunityBoardUseCase, whose results include NotFound.
                // false uses deleteVoteMyQuestionUseCase.
                if (voteState.isMyVote) {
                    when (deleteCommunityBoardUseCase.delete(voteState.voteId)) {
                        // Success goes to handleResult: a ReadyState card is read again, and any
                        // other card emits NotFoundQuestionError.
                        VoteRemoveResult.Success -> handleResult(voteState)
                        is VoteRemoveResult.Failure -> notifyChanged()
                        VoteRemoveResult.Removed -> {
                            // removeItemState edits the list in a coroutine of its own, so the
                            // edit may not be finished when this line returns.
                            removeItemState(voteState)
                            _events.emit(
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
                            _events.emit(
                                FreeWriteEvent.ShowSnackBar(ActionResult.DELETE_SUCCESS)
                            )
                        }
                    }
                }
            }.onFailure { showError(it) }
            // The reload rebuilds the list from the server, replacing the local edits made above.
            reload()
        }
    }

    /**
     * Sends a report for the vote's voteId. The returned value is not read, and only thrown errors
     * reach showError.
     */
    fun reportVote(voteState: VoteState) {
        viewModelScope.launch {
            runCatching {
                postVoteReportUseCase.report(voteState.voteId)
            }.onFailure { showError(it) }
        }
    }

    /**
     * Starts a cast and stores its job in casts under the card's id, replacing any earlier job for
     * that id without cancelling it. The card first shows progress, then the select call runs.
     * Submitted stores a PostEntry built from the result in cache for the later swap. Success
     * reads the card again through handleResult. Failure and exceptions go to showError.
     */
    fun submitVote(
        readyState: VoteState.ReadyState,
        selectedOption: VoteState.ReadyState.SelectedOption
    ) {
        casts[readyState.id] = viewModelScope.launch {
            runCatching {
                // Puts the ReadyState card into ProgressStateActive with readyState.count as its
                // value.
                updateLikes(readyState.id, readyState.count)
                when (val voteSubmit = postVoteUseCase(readyState.id, selectedOption.optionId)) {
                    is VoteSelectResult.Failure -> showError(voteSubmit.error)
                    VoteSelectResult.Success -> handleResult(readyState)
                    is VoteSelectResult.Submitted -> {
                        // The entry waits in cache until requestVote or resetSelection swaps it
                        // in. A second cast for the same id overwrites it.
                        cache[readyState.id] =
                            VoteState.PostEntry.create(voteSubmit, readyState)
                    }
                }
            }.onFailure { showError(it) }
        }

    }

    /**
     * Swaps the cached entry for id into the list and then drops it from the cache. With no entry
     * nothing happens. The entry is dropped even when the list is not Success and nothing was
     * replaced.
     */
    suspend fun removeVoteItem(id: Int) {
        // 기존의 아이템을 되돌리는 작업
        val originItem = cache[id] ?: return
        replaceVoteItem(id, originItem)
        cache.remove(id)
    }


    // 투표 상세를 다시 받아 목록의 해당 항목을 교체함.
    fun updateVote(voteState: VoteState) {
        viewModelScope.launch {
            // Clears canSubmit before the request.
            resetInput()
            runCatching {
                when (val votePost = getVoteDetailUseCase.submit(voteState.voteId)) {
                    is VoteSubmitResult.Failure -> showError(votePost.error)
                    // Success goes to handleResult, as in deleteVote.
                    VoteSubmitResult.Success -> handleResult(voteState)
                    is VoteSubmitResult.Submitted -> {
                        val newItem = votePost.payload.createVoteItem(false)
                        val currentState = _uiState.value as? VoteListState.Success
                        currentState?.let {
                            // Every card with the matching voteId is replaced, whatever its kind.
                            val data = it.votes.map { item ->
                                if (item.voteId == voteState.voteId) newItem else item
                            }
                            _uiState.update { currentState.copy(votes = data) }
                        }

                    }
                }
            }.onFailure { showError(it) }
            // The first page is then reloaded, replacing the list again.
            reload()
        }
    }


    // 해당 함수는 local 상태값을 기준으로 사용자가 적용한 리스트에 변경을 반영함.
    fun filterVotesByState(voteState: VoteState) {
        viewModelScope.launch {
            val currentState = _uiState.value as? VoteListState.Success ?: return@launch
            // Only cards with the same ownership as voteState are removed. For example, removing
            // someone else's vote 7 keeps the user's own card with voteId 7.
            val resultVote = if (voteState.isMyVote) {
                currentState.votes.filterNot { it.isMyVote && (it.voteId == voteState.voteId) }
            } else {
                currentState.votes.filterNot { !it.isMyVote && (it.voteId == voteState.voteId) }
            }
            _uiState.update { currentState.copy(votes = resultVote) }
        }
    }

    /**
     * Removes the card with voteId from the list only, with no server call. The first card with
     * that id decides whether groups or single cards are filtered, so a group and a single card
     * sharing an id are kept apart.
     */
    fun deselectVote(voteId: Int) {
        viewModelScope.launch {
            val currentState = _uiState.value as? VoteListState.Success ?: return@launch
            // With no card for the id, nothing changes.
            val selectedVote = currentState.votes.find { it.id == voteId } ?: return@launch
            val newVotes = if (selectedVote.isGroup) {
                currentState.votes.filterNot { it.isGroup && it.id == selectedVote.id }
            } else {
                currentState.votes.filterNot { !it.isGroup && it.id == selectedVote.id }
            }

            _uiState.update { currentState.copy(votes = newVotes) }
        }
    }

    /**
     * Vote.isGroup() picks the factory: PostGroup for groups and the plain VoteState factory
     * otherwise. Both factories receive true and the caller's isFirst.
     */
    private fun Vote.createVoteItem(
        isFirst: Boolean
    ): VoteState {
        return if (isGroup()) {
            VoteState.PostGroup.create(this, true, isFirst)
        } else {
            VoteState.create(this, true, isFirst)
        }
    }

    /**
     * Writes canSubmit into isRefreshing, and only in a Success state.
     */
    private fun syncCanSubmit() {
        _uiState.update { state ->
            if (state is VoteListState.Success) {
                // isRefreshing mirrors canSubmit. Other states pass through untouched.
                state.copy(isRefreshing = canSubmit)
            } else {
                state
            }
        }
    }

    /**
     * Sets ProgressStateActive(reportType) on the ReadyState card with reportId. Cards of other
     * kinds with the same id are left alone.
     */
    private fun updateVoteReportType(reportId: Int, reportType: Int) {
        val currentState = _uiState.value as? VoteListState.Success ?: return
        val next = currentState.votes.map { item ->
            if (item is VoteState.ReadyState && item.id == reportId) {
                item.copy(progress = ProgressState.ProgressStateActive(reportType))
            } else {
                item
            }
        }
        _uiState.update { currentState.copy(votes = next) }
    }

    /**
     * Writes the snapshot copy. Nothing happens outside Success.
     */
    private fun replaceVoteItem(fromId: Int, replacement: VoteState.PostEntry) {
        val currentState = _uiState.value as? VoteListState.Success ?: return
        val next = currentState.votes.map { item ->
            // A post may share the vote's id: only the vote's card is replaced.
            if (item.id == fromId && !item.isFreeWrite()) replacement else item
        }
        _uiState.update { currentState.copy(votes = next) }
    }

    /**
     * 목록 또는 캐시에 해당 투표가 나타날 때까지 50ms 간격으로 대기
     */
    private suspend fun awaitVoteRemoval(voteId: Int) {
        // Polls every 50 ms and returns once the id is in the list or in the cache. If neither
        // ever happens, it runs until the calling coroutine is cancelled. Outside the success
        // state the list counts as empty, so only the cache can end the wait.
        while (currentCoroutineContext().isActive) {
            val state = _uiState.value as? VoteListState.Success
            val votes = state?.votes.orEmpty()
            if (votes.any { it.id == voteId }) {
                return
            }
            if (cache.containsKey(voteId)) {
                return
            }
            // The list and cache are checked at 0, 50, 100 and 150 ms and so on. For example, an
            // id that appears at 120 ms is seen on the fourth check.
            delay(50)
        }
    }

    /**
     * Hands off to awaitVoteRemoval; the caller's scope decides how long it may wait.
     */
    suspend fun waitForVote(voteId: Int) {
        awaitVoteRemoval(voteId)
    }

    // The members below are named by the lines above and written from their calls.

    private fun emitReportSuccess() {
        // Emits NetworkError in a new coroutine, so the callback given to handleRetrofitError does
        // not need to suspend.
        viewModelScope.launch { _events.emit(FreeWriteEvent.NetworkError) }
    }

    /**
     * Builds a free-write post card from the suggestion's post, using the current user id and the
     * two remote feature flags.
     */
    private fun createVoteItem(item: VoteSuggestionItem, isFirst: Boolean): VoteState =
        VoteState.FreeWriteUiState.create(
            item.post, getUserIdUseCase(), RemoteConfigManager.isFeatShowReplyCount(), RemoteConfigManager.isFeatShowHitCount(),
        )

    /** A new load starts from no list. */
    private fun clearStateBridge() {
        // The tab is read before clearState, which drops it.
        val tab = (_uiState.value as? VoteListState.Success)?.selectedTab
        clearState()
        // With a tab, the list restarts as a loading Success that keeps only that tab. Without
        // one, as when the state was not Success, it stays IDLE.
        if (tab != null) _uiState.value = VoteListState.Success(selectedTab = tab, isLoading = true)
    }

    /** The first page of the category's list. */
    private suspend fun submitVoteDefault(categoryId: Int?) {
        // Suspends until the load ends. Exceptions from loadVoteList propagate into the calling
        // coroutine.
        loadVoteList(categoryId, true, false)
    }

    /**
     * Sets the paging guard and canSubmit together, then mirrors them into isRefreshing.
     */
    private fun setSubmitting(submitting: Boolean) {
        isLoading = submitting
        canSubmit = submitting
        syncCanSubmit()
    }

    /** Puts the votes cast since the last reset in place of their cards. */
    private suspend fun resetSelection() {
        // The keys are copied first because removeVoteItem removes from the cache during the loop.
        // Iterating the live key set while removing from it would throw
        // ConcurrentModificationException.
        cache.keys.toList().forEach { removeVoteItem(it) }
    }

    private fun resetInput() {
        canSubmit = false
    }

    /** The vote's card shows its option being cast. */
    private fun updateLikes(voteId: Int, count: Int) {
        // count becomes the progress value; for example, a card with count 3 gets
        // ProgressStateActive(3).
        updateVoteReportType(voteId, count)
    }

    /** The vote's cast result takes its card's place, once the server has answered the cast. */
    private suspend fun requestVote(voteId: Int) {
        // remove takes the job out, so a later call for the same id no longer waits. join suspends
        // until that cast coroutine finishes, so its cache entry is in place before the swap. With
        // no job, the swap runs at once.
        casts.remove(voteId)?.join()
        removeVoteItem(voteId)
    }

    /** Reads the vote again, after a cast that the server had already (a second vote). */
    private suspend fun loadDetail(voteId: Int) {
        val current = _uiState.value as? VoteListState.Success ?: return
        // Returns without a request unless a ReadyState card with the id is in the list.
        if (current.votes.none { it is VoteState.ReadyState && it.id == voteId }) return
        when (val detail = getVoteDetailUseCase.submit(voteId)) {
            is VoteSubmitResult.Submitted -> addItem(detail.payload.createVoteItem(false))
            // Success emits NotFoundQuestionError for the first card with the id, taken from the
            // snapshot read before the request.
            VoteSubmitResult.Success -> current.votes.find { it.id == voteId }?.let { _events.emit(FreeWriteEvent.NotFoundQuestionError(it)) }
            is VoteSubmitResult.Failure -> showError(detail.error)
        }
    }

    /**
     * Any ReadyState card still in the list with this id goes back to Idle progress.
     */
    private fun refreshVoteItem(voteId: Int) {
        markDeleted(voteId)
    }

    /** Puts [vote] in place of the list's card with its id and kind. */
    private fun addItem(vote: VoteState) {
        val current = _uiState.value as? VoteListState.Success ?: return
        // A card is matched only when both id and isFreeWrite agree. For example, a post and a
        // vote that both have id 12 stay apart. When nothing matches, the list is unchanged.
        _uiState.update { current.copy(votes = current.votes.map { if (it.id == vote.id && it.isFreeWrite() == vote.isFreeWrite()) vote else it }) }
    }

    /** A cast that the server refused as a repeat, or a question that is gone: the card is read again. */
    private suspend fun handleResult(voteState: VoteState) {
        // A ReadyState card gets loadDetail, which itself requires that card to still be a
        // ReadyState in the list.
        if (voteState is VoteState.ReadyState) loadDetail(voteState.id)
        else _events.emit(FreeWriteEvent.NotFoundQuestionError(voteState))
    }

    private suspend fun notifyChanged() {
        // Suspends until collectors have taken the event.
        _events.emit(FreeWriteEvent.NetworkError)
    }

    private fun removeItemState(voteState: VoteState) {
        // Returns before the edit is done, because filterVotesByState launches its own coroutine.
        filterVotesByState(voteState)
    }

    /** The list again from its first page, in the selected category. */
    private suspend fun reload() {
        // Reads the category from the current state. Outside Success the reload runs with a null
        // category.
        loadVoteList((_uiState.value as? VoteListState.Success)?.selectedCategory?.id, true, false)
    }

    private fun emitVoteDeleted(voteState: VoteState) {
        // Used for PostVoteReport. It emits VoteReportEvent from a new coroutine.
        viewModelScope.launch { _events.emit(FreeWriteEvent.VoteReportEvent(voteState)) }
    }

    private fun emitVoteUpdated(voteState: VoteState) {
        // Used for PostVoteDelete. It emits VoteDeleteEvent from a new coroutine.
        viewModelScope.launch { _events.emit(FreeWriteEvent.VoteDeleteEvent(voteState)) }
    }

    /** Reports the post or question; a second report is answered as a duplicate. */
    private fun requestVoteReport(voteState: VoteState) {
        viewModelScope.launch {
            runCatching {
                // Free-write posts go to the board report repository and other cards to the vote
                // report use case, both by id. The Boolean result picks the success or duplicate
                // snackbar. A thrown error goes to showError and then also emits NetworkError.
                if (voteState.isFreeWrite()) reportCommunityBoardUseCase.report(voteState.id)
                else postVoteReportUseCase.report(voteState.id)
            }.onSuccess { reported ->
                _events.emit(FreeWriteEvent.ShowSnackBar(if (reported) ActionResult.REPORT_SUCCESS else ActionResult.REPORT_DUPLICATE))
            }.onFailure { showError(it); notifyChanged() }
        }
    }

    private fun requestVoteDelete(voteState: VoteState) {
        // The deletion runs through deleteVote, including its closing reload.
        deleteVote(voteState)
    }
}
