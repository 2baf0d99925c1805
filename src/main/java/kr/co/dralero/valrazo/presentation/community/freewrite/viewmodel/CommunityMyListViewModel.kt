/*
 * Lists the reader's own votes and posts by loading one page from each source, merging the two and
 * ordering them by creation time taken as text. Each source keeps its own cursor and has-more
 * flag, so the next page only asks the sources that still have more. Screen intents and activity
 * actions both end in load, delete or remove, which replace the whole list state. One-off results
 * go to the activity through a buffered channel, while the delete prompt and the snackbar are
 * state values carrying a fresh key. A delete is prompted first and confirmed through a separate
 * intent; the item leaves the list only after the server has deleted it, or after a not-found has
 * been confirmed.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import questionitem.VoteState
import retrofit2.HttpException
import vote.state.MyQuestionListState

/**
 * The reader's own vote questions (`GET users/me/votes`) and posts (`GET community/posts?user_id=`),
 * page by page, newest first; deleting one (after the prompt) and opening one.
 */
class CommunityMyListViewModel(
    private val apiService: ApiService,
    private val getUserId: GetUserIdUseCase2,
    private val pageSize: Int = 20,
) : BaseViewModel() {

    /** What the list's screen sends. */
    sealed interface VoteMyQuestionIntent {
        data object Back : VoteMyQuestionIntent
        data object TopBarWriteClick : VoteMyQuestionIntent
        data object GoToWrite : VoteMyQuestionIntent
        data object GoToVoteWrite : VoteMyQuestionIntent
        data object GoToFreeWrite : VoteMyQuestionIntent
        data object Refresh : VoteMyQuestionIntent
        /** The first page, or with [nextPage] the next one of each source that has more. */
        data class Load(val nextPage: Boolean = false) : VoteMyQuestionIntent
        data class DeleteClick(val question: VoteState) : VoteMyQuestionIntent
        data class DeleteConfirm(val question: VoteState) : VoteMyQuestionIntent
        data class Impression(val question: VoteState) : VoteMyQuestionIntent
        data class ClickDetail(val question: VoteState) : VoteMyQuestionIntent
    }

    /** What the activity sends, from the screens it opened. */
    sealed interface Action {
        data class RefreshVotes(val created: Boolean) : Action
        data object WriteCompleted : Action
        data class ConfirmNotFound(val state: VoteState) : Action
    }

    /** What the activity does: open a screen, log, or show a dialog. */
    sealed interface UiEvent {
        data object NavigateBack : UiEvent
        data object OpenTerms : UiEvent
        data class ShowNotFound(val state: VoteState) : UiEvent
        data object CreateVote : UiEvent
        data object CreatePost : UiEvent
        data object ShowError : UiEvent
        data class RemoveItem(val state: VoteState) : UiEvent
        data class OpenItem(val state: VoteState) : UiEvent
        data class ItemImpression(val state: VoteState) : UiEvent
    }

    /**
     * The nanoTime key makes each prompt a new value, so asking again about the same item opens
     * the dialog again.
     */
    data class DeleteDialogState(val key: Long, val question: VoteState)

    /**
     * A fresh key makes each event distinct, so the same type shows again even though a StateFlow
     * skips equal values.
     */
    data class SnackBarEvent(val type: Type?, val key: Long = System.nanoTime()) {
        enum class Type { DELETE_SUCCESS, CREATE_SUCCESS }
    }

    /**
     * Starts IDLE until the first load; a load then leaves a list, EMPTY or Error here.
     */
    private val mutableViewState = MutableStateFlow<MyQuestionListState>(MyQuestionListState.IDLE)
    val viewState: StateFlow<MyQuestionListState> = mutableViewState.asStateFlow()

    private val mutableDeleteDialog = MutableStateFlow<DeleteDialogState?>(null)
    val deleteDialogState: StateFlow<DeleteDialogState?> = mutableDeleteDialog.asStateFlow()

    private val mutableSnackBar = MutableStateFlow<SnackBarEvent?>(null)
    val snackBarState: StateFlow<SnackBarEvent?> = mutableSnackBar.asStateFlow()

    /**
     * Exposes the base class's loading value, which delete turns on and off through showLoading
     * and hideLoading.
     */
    val isLoading: LiveData<Boolean> get() = loading

    /**
     * On only for the Refresh intent, and cleared when that load ends either way.
     */
    private val mutableRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = mutableRefreshing.asStateFlow()

    private val events = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<UiEvent> = events.receiveAsFlow()

    fun dispatchIntent(intent: VoteMyQuestionIntent) {
        when (intent) {
            VoteMyQuestionIntent.Back -> events.trySend(UiEvent.NavigateBack)
            // All three intents open the vote editor.
            VoteMyQuestionIntent.TopBarWriteClick, VoteMyQuestionIntent.GoToWrite, VoteMyQuestionIntent.GoToVoteWrite ->
                events.trySend(UiEvent.CreateVote)
            VoteMyQuestionIntent.GoToFreeWrite -> events.trySend(UiEvent.CreatePost)
            VoteMyQuestionIntent.Refresh -> load(nextPage = false, refreshing = true)
            is VoteMyQuestionIntent.Load -> load(intent.nextPage, refreshing = false)
            is VoteMyQuestionIntent.DeleteClick -> {
                // The item only goes to the activity here; the list changes only after
                // DeleteConfirm succeeds.
                events.trySend(UiEvent.RemoveItem(intent.question))
                mutableDeleteDialog.value = DeleteDialogState(System.nanoTime(), intent.question)
            }
            is VoteMyQuestionIntent.DeleteConfirm -> delete(intent.question)
            is VoteMyQuestionIntent.Impression -> events.trySend(UiEvent.ItemImpression(intent.question))
            is VoteMyQuestionIntent.ClickDetail -> events.trySend(UiEvent.OpenItem(intent.question))
        }
    }

    fun dispatch(action: Action) {
        when (action) {
            is Action.RefreshVotes -> {
                // Only a newly created vote shows the success snackbar; the first page is reloaded
                // either way.
                if (action.created) mutableSnackBar.value = SnackBarEvent(SnackBarEvent.Type.CREATE_SUCCESS)
                load(nextPage = false, refreshing = false)
            }
            Action.WriteCompleted -> load(nextPage = false, refreshing = false)
            is Action.ConfirmNotFound -> remove(action.state)
        }
    }

    /**
     * The list is read once at the start; the coroutine builds the next state from this snapshot,
     * so changes made while it runs are overwritten.
     */
    private fun load(nextPage: Boolean, refreshing: Boolean) {
        val current = mutableViewState.value as? MyQuestionListState.VoteMyQuestionList
        // A next page needs a list that is not already loading a page; so current is not null
        // wherever nextPage is true below.
        if (nextPage && (current == null || current.isLoading)) return
        if (nextPage) mutableViewState.value = current!!.copy(isLoading = true)
        mutableRefreshing.value = refreshing
        viewModelScope.launch {
            try {
                // The first page always asks both sources without a cursor; a next page asks only
                // the sources with more, and a skipped source gives null.
                val votes = if (!nextPage || current!!.hasMoreVotePages) {
                    apiService.getUserVotes(current?.currentVoteCursor.takeIf { nextPage }, pageSize)
                } else null
                val posts = if (!nextPage || current!!.hasMoreFreePages) {
                    // The reader's id is turned into an Int, and is null when it isn't a number.
                    apiService.getCommunityPosts(getUserId().toIntOrNull(), null, current?.currentFreeCursor.takeIf { nextPage }, pageSize)
                } else null
                // Only this page's items are sorted, newest first by comparing createdAt as text;
                // an item without a time gets an empty string and sorts last.
                val loaded = (votes?.first.orEmpty().map { it.createdAt.orEmpty() to VoteState.PickOne(it) } +
                    posts?.first.orEmpty().map { it.createdAt.orEmpty() to VoteState.FreePost(it) })
                    .sortedByDescending { it.first }.map { it.second }
                // A next page is appended after what is already listed, so earlier pages are never
                // re-sorted with it.
                val all = (if (nextPage) current!!.votes else emptyList()) + loaded
                // With nothing loaded the state becomes EMPTY. A source has more only when it
                // returned a next cursor; a skipped source is marked done and keeps its old
                // cursor.
                mutableViewState.value = if (all.isEmpty()) MyQuestionListState.EMPTY else MyQuestionListState.VoteMyQuestionList(
                    votes = all,
                    hasMoreVotePages = votes?.second?.nextCursor != null,
                    hasMoreFreePages = posts?.second?.nextCursor != null,
                    currentVoteCursor = votes?.second?.nextCursor ?: current?.currentVoteCursor,
                    currentFreeCursor = posts?.second?.nextCursor ?: current?.currentFreeCursor,
                )
            } catch (e: Exception) {
                // A failed next page keeps the list, clears its loading flag and shows an error. A
                // failed first page or refresh replaces everything with Error.
                if (nextPage) {
                    mutableViewState.value = current!!.copy(isLoading = false)
                    events.trySend(UiEvent.ShowError)
                } else {
                    mutableViewState.value = MyQuestionListState.Error
                }
            } finally {
                mutableRefreshing.value = false
            }
        }
    }

    private fun delete(question: VoteState) {
        // The prompt is closed before the request starts.
        mutableDeleteDialog.value = null
        viewModelScope.launch {
            showLoading()
            try {
                // isPost picks which endpoint deletes the item.
                if (question.isPost) apiService.deletePost(question.id) else apiService.deleteUserVote(question.id)
                remove(question)
                mutableSnackBar.value = SnackBarEvent(SnackBarEvent.Type.DELETE_SUCCESS)
            } catch (e: HttpException) {
                // A 404 asks the activity to show not-found; its ConfirmNotFound action then takes
                // the item off the list.
                events.trySend(if (e.code() == 404) UiEvent.ShowNotFound(question) else UiEvent.ShowError)
            } catch (e: Exception) {
                events.trySend(UiEvent.ShowError)
            } finally {
                hideLoading()
            }
        }
    }

    private fun remove(question: VoteState) {
        // Outside a list state there is nothing to remove.
        val current = mutableViewState.value as? MyQuestionListState.VoteMyQuestionList ?: return
        // An item matches only when both its kind and its id match, so a vote and a post with the
        // same id are kept apart.
        val rest = current.votes.filterNot { it.isPost == question.isPost && it.id == question.id }
        // Removing the last item turns the state into EMPTY.
        mutableViewState.value = if (rest.isEmpty()) MyQuestionListState.EMPTY else current.copy(votes = rest)
    }
}
