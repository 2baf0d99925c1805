/*
 * Turns the screen's VoteAction values, all passed through onAction, into ApiService calls run in
 * viewModelScope, and writes their results into one VoteDetailState flow and their one-off
 * outcomes into an Event flow. Load has to come first: it records the vote id that voting, comment
 * paging and the confirm dialogs read later, and then starts the first comment page. Comments are
 * kept in their raw API form across pages and rebuilt into display rows after each page arrives.
 * Report and delete go through a two-button dialog whose confirm button feeds a second action back
 * into onAction.
 */
package kr.co.dralero.valrazo.presentation.community.vote.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.profileOf
import kr.co.dralero.valrazo.presentation.util.DateUtils
import kr.co.dralero.valrazo.presentation.util.ResourceProvider
import kr.co.valrazo.designsystem.component.dialog.DialogContent
import model.Comment
import model.CommentInputUiState
import resources.R
import retrofit2.HttpException
import snackbar.SnackBarType
import vote.CastVoteRequest
import vote.CommunityComment
import vote.CommunityCommentRequest
import vote.UserVote

/** The vote detail screen's state: the vote, its comments and the comment field. */
data class VoteDetailState(
    val vote: UserVote? = null,
    val isMine: Boolean = false,
    val comments: ImmutableList<Comment> = persistentListOf(),
    val commentCount: Int = 0,
    val hasMore: Boolean = false,
    val commentInput: CommentInputUiState,
    val replyTo: Int? = null,
    val hasError: Boolean = false,
) {
    /** Before the reader votes, the options are choices; after it, they show the counts. */
    val hasVoted: Boolean get() = vote?.myOptionId != null
}

/**
 * One member's vote question: its options (a vote once, then the counts), its comments page by
 * page (write, reply, delete one's own, report others'), through the app's REST API.
 */
class VoteDetailViewModel(
    private val apiService: ApiService,
    private val getUserId: GetUserIdUseCase2,
    private val resources: ResourceProvider,
) : BaseViewModel() {

    /**
     * Everything the screen can ask for; DeleteCommentAction and ReportCommentAction are also what
     * the confirm dialogs send back, with the vote id as it stands when the dialog is confirmed.
     */
    sealed interface VoteAction {
        data class Load(val voteId: Int) : VoteAction
        data class SelectVote(val optionId: Int) : VoteAction
        data class SubmitTextEvent(val text: String) : VoteAction
        /** A backspace in the empty field: the reply's nickname goes. */
        data object CancelClickEvent : VoteAction
        data class WriteCommentEvent(val voteId: Int) : VoteAction
        data object LoadMoreComments : VoteAction
        /**
         * A null nickname becomes an empty tag, and the comment id becomes the parent that the
         * next written comment is sent under.
         */
        data class ReplyClick(val commentId: Int, val nickname: String?) : VoteAction
        data class CommentMoreClick(val commentId: Int) : VoteAction
        data class CommentDeleteClick(val commentId: Int) : VoteAction
        data class DeleteCommentAction(val commentId: Int, val voteId: Int) : VoteAction
        data class ReportCommentAction(val commentId: Int, val voteId: Int) : VoteAction
    }

    /** A snackbar's message, as text or as a string resource. */
    data class SnackBar(val text: String? = null, val textResId: Int? = null, val icon: SnackBarType? = null)

    /** One-off events; each has its own key, so the same event shows again. */
    sealed class Event {
        val key: Long = System.nanoTime()

        class ShowSnackBar(val snackBar: SnackBar) : Event()
        class ShowDialog(val dialog: DialogContent) : Event()
        class HideDialog : Event()
        class ScrollToTop : Event()
        class ShowApiError : Event()
        class ShowAlreadyDeleted(val voteId: Int) : Event()
    }

    /**
     * commentInput has no default in VoteDetailState, so the start state supplies one, with the
     * profile built for no user.
     */
    private val mutableState = MutableStateFlow(VoteDetailState(commentInput = CommentInputUiState(profile = profileOf(null))))
    val uiState: StateFlow<VoteDetailState> = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    /**
     * Backed by the base class's loading flag; in this class only load switches it, through
     * showLoading and hideLoading.
     */
    val isLoading: LiveData<Boolean> get() = loading

    /**
     * Set by load and read by voting, comment paging and the confirm dialogs; it is 0 until a Load
     * arrives.
     */
    private var voteId = 0
    /**
     * The raw comments of every page fetched so far, in order; its size is the next page's offset,
     * and showComments maps all of it to rows each time.
     */
    private val loadedComments = mutableListOf<CommunityComment>()
    /**
     * Guards only LoadMoreComments against a second page request; the reset loads started by load,
     * write and delete do not check it.
     */
    private var commentsLoading = false

    fun onAction(action: VoteAction) {
        when (action) {
            is VoteAction.Load -> load(action.voteId)
            is VoteAction.SelectVote -> castVote(action.optionId)
            is VoteAction.SubmitTextEvent -> updateInput(mutableState.value.replyTo) { it.copy(text = action.text) }
            // Only an empty field drops the tag, and the reply target goes with it; while there is
            // text, the event does nothing.
            VoteAction.CancelClickEvent ->
                if (mutableState.value.commentInput.text.isEmpty()) updateInput(null) { it.copy(tagNickName = null) }
            is VoteAction.WriteCommentEvent -> writeComment(action.voteId)
            // No request while a page is in flight, or once the last page came back short.
            VoteAction.LoadMoreComments ->
                if (!commentsLoading && mutableState.value.hasMore) loadComments(reset = false)
            is VoteAction.ReplyClick -> updateInput(action.commentId) { it.copy(tagNickName = action.nickname.orEmpty()) }
            is VoteAction.CommentMoreClick -> confirm(
                title = resources.getString(R.string.detail_vote_dialog_report_title),
                message = resources.getString(R.string.detail_vote_dialog_report_description),
                confirm = resources.getString(R.string.do_accuse),
            ) { onAction(VoteAction.ReportCommentAction(action.commentId, voteId)) }
            is VoteAction.CommentDeleteClick -> confirm(
                title = null,
                message = resources.getString(R.string.community_comment_delete_dialog_description),
                confirm = resources.getString(R.string.do_delete),
            ) { onAction(VoteAction.DeleteCommentAction(action.commentId, voteId)) }
            is VoteAction.DeleteCommentAction -> deleteComment(action.voteId, action.commentId)
            is VoteAction.ReportCommentAction -> reportComment(action.voteId, action.commentId)
        }
    }

    /**
     * The vote and its first comment page load in two coroutines: hideLoading runs once the vote
     * is in, even if comments are still on their way, and a comment failure shows a snackbar
     * instead of setting hasError.
     */
    private fun load(id: Int) {
        voteId = id
        showLoading()
        viewModelScope.launch {
            try {
                // An empty body throws here, and the generic catch below turns it into hasError.
                val vote = apiService.getUserVote(id).body ?: throw IllegalStateException("No vote $id")
                mutableState.update {
                    it.copy(
                        vote = vote,
                        isMine = vote.user != null && vote.user.id.toString() == getUserId(),
                        commentCount = vote.commentCount,
                        hasError = false,
                    )
                }
                loadComments(reset = true)
            } catch (e: HttpException) {
                // A 404 sends the already-deleted event and leaves hasError as it was.
                if (e.code() == 404) emit(Event.ShowAlreadyDeleted(id)) else mutableState.update { it.copy(hasError = true) }
            } catch (e: Exception) {
                mutableState.update { it.copy(hasError = true) }
            } finally {
                hideLoading()
            }
        }
    }

    /** A member votes once: after it, the options show the counts and a tap changes nothing. */
    private fun castVote(optionId: Int) {
        val state = mutableState.value
        // There is nothing to vote on before the vote loads, and after a vote further taps are
        // ignored.
        if (state.vote == null || state.hasVoted) return
        viewModelScope.launch {
            try {
                // An empty response leaves the state untouched, with no message.
                val counts = apiService.castVote(voteId, CastVoteRequest(optionId)).body ?: return@launch
                // Only the counts and the chosen option are merged into the loaded vote; its other
                // fields stay as loaded.
                mutableState.update {
                    it.copy(
                        vote = it.vote?.copy(
                            options = counts.options,
                            totalVoteCount = counts.totalVoteCount,
                            myOptionId = counts.myOptionId,
                        )
                    )
                }
            } catch (e: HttpException) {
                when (e.code()) {
                    404 -> emit(Event.ShowAlreadyDeleted(voteId))
                    // Voted already (elsewhere): the counts as they stand now.
                    409 -> load(voteId)
                    else -> emit(Event.ShowApiError())
                }
            } catch (e: Exception) {
                emit(Event.ShowApiError())
            }
        }
    }

    /**
     * Asks for PAGE_SIZE comments from offset 0 on a reset, otherwise after those already held:
     * with 40 held, the next request starts at offset 40. A null body counts as an empty page.
     */
    private fun loadComments(reset: Boolean) {
        commentsLoading = true
        viewModelScope.launch {
            try {
                val offset = if (reset) 0 else loadedComments.size
                val page = apiService.getVoteComments(voteId, PAGE_SIZE, offset).body.orEmpty()
                // The old list is cleared only after the new page arrives, so a failed reset keeps
                // the comments already shown.
                if (reset) loadedComments.clear()
                loadedComments += page
                // A full page means there may be more: if exactly 20 remain, hasMore stays true,
                // and the next request returns an empty page, which sets it false.
                mutableState.update { it.copy(hasMore = page.size >= PAGE_SIZE) }
                showComments()
            } catch (e: Exception) {
                emit(Event.ShowSnackBar(SnackBar(textResId = R.string.comment_fetch_error)))
            } finally {
                // Cleared on success and failure alike, so a failed page does not block later
                // load-more requests.
                commentsLoading = false
            }
        }
    }

    private fun showComments() {
        // Index for reply tags: a reply names its parent's author only when the parent is among
        // the loaded comments; a parent on a page not yet fetched gives no tag.
        val byId = loadedComments.associateBy { it.id }
        val me = getUserId()
        // Comments by the vote's author are marked as the writer's; with no author known, none
        // are.
        val writerId = mutableState.value.vote?.user?.id
        // Every row is rebuilt from all loaded comments; the date is formatted as year.month.day
        // hour:minute, and a missing date or content gives an empty label or text.
        val rows = loadedComments.map { c ->
            Comment(
                id = c.id,
                parentId = c.parentId,
                profile = profileOf(c.user),
                nickname = c.user?.nickname,
                timeLabel = c.createdAt?.let { DateUtils.format(it, "yyyy.MM.dd HH:mm") }.orEmpty(),
                text = c.content.orEmpty(),
                taggedNick = c.parentId?.let { byId[it]?.user?.nickname },
                isWriter = writerId != null && c.user?.id == writerId,
                isMine = c.user != null && c.user.id.toString() == me,
            )
        }
        mutableState.update { it.copy(comments = rows.toImmutableList()) }
    }

    /** A blank comment is not sent; a comment on a vote that is gone says that the vote is gone. */
    private fun writeComment(id: Int) {
        val state = mutableState.value
        val text = state.commentInput.text
        // isCommentPostLoading stops a second send while one is in flight.
        if (text.isBlank() || state.commentInput.isCommentPostLoading) return
        // The reply target is read before the request, so the comment goes under the comment
        // chosen when send was pressed; the text is sent trimmed.
        val replyTo = state.replyTo
        updateInput(replyTo) { it.copy(isCommentPostLoading = true) }
        viewModelScope.launch {
            try {
                apiService.createVoteComment(id, CommunityCommentRequest(text.trim(), replyTo))
                // Success empties the field and drops the tag and the reply target, then raises
                // the count locally and reloads the comments from the start.
                updateInput(null) { it.copy(text = "", tagNickName = null, isCommentPostLoading = false) }
                mutableState.update { it.copy(commentCount = it.commentCount + 1) }
                loadComments(reset = true)
            } catch (e: HttpException) {
                // On failure the typed text and reply target stay, so the comment can be sent
                // again.
                updateInput(replyTo) { it.copy(isCommentPostLoading = false) }
                emit(if (e.code() == 404) Event.ShowAlreadyDeleted(id) else Event.ShowApiError())
            } catch (e: Exception) {
                updateInput(replyTo) { it.copy(isCommentPostLoading = false) }
                emit(Event.ShowApiError())
            }
        }
    }

    private fun deleteComment(id: Int, commentId: Int) {
        viewModelScope.launch {
            try {
                apiService.deleteVoteComment(id, commentId)
                // The local count never goes below 0: at 0 it stays 0.
                mutableState.update { it.copy(commentCount = (it.commentCount - 1).coerceAtLeast(0)) }
                emit(Event.ShowSnackBar(SnackBar(textResId = R.string.reply_delete_complete)))
                loadComments(reset = true)
            } catch (e: Exception) {
                // Any failure, a 404 included, shows the general API error.
                emit(Event.ShowApiError())
            }
        }
    }

    /** A member reports a comment once; a second report is answered as a duplicate. */
    private fun reportComment(id: Int, commentId: Int) {
        viewModelScope.launch {
            try {
                apiService.reportVoteComment(id, commentId)
                emit(Event.ShowSnackBar(SnackBar(textResId = R.string.vote_detail_report_success_message)))
            } catch (e: HttpException) {
                if (e.code() == 409) {
                    emit(Event.ShowSnackBar(SnackBar(textResId = R.string.community_detail_report_duplicate_message)))
                } else {
                    emit(Event.ShowApiError())
                }
            } catch (e: Exception) {
                emit(Event.ShowApiError())
            }
        }
    }

    /**
     * Both confirm dialogs are built here: the primary button runs onConfirm, the secondary uses
     * the cancel text, and dismissing emits HideDialog.
     */
    private fun confirm(title: String?, message: String, confirm: String, onConfirm: () -> Unit) {
        emit(
            Event.ShowDialog(
                DialogContent.TwoButton(
                    title = title,
                    description = message,
                    primaryButtonText = confirm,
                    primaryButtonAction = onConfirm,
                    secondaryButtonText = resources.getString(R.string.vote_report_dialog_cancel),
                    dismissAction = { emit(Event.HideDialog()) },
                )
            )
        )
    }

    /**
     * replyTo is set on every call along with the input change, so a caller that passes null also
     * clears the reply target.
     */
    private fun updateInput(replyTo: Int?, change: (CommentInputUiState) -> CommentInputUiState) {
        mutableState.update { it.copy(commentInput = change(it.commentInput), replyTo = replyTo) }
    }

    private fun emit(event: Event) {
        // tryEmit does not suspend: with no collector the event is dropped, and once 8 events wait
        // in the buffer for a slow collector, further ones are dropped too.
        mutableEvents.tryEmit(event)
    }

    private companion object {
        /**
         * Both the limit of each page request and the threshold that sets hasMore.
         */
        const val PAGE_SIZE = 20
    }
}
