/*
 * Holds the state of a community post's detail screen and runs every server call behind it:
 * loading the post, loading its comments in pages, writing and deleting comments, and deleting or
 * reporting the post and its comments. Every request goes through dispatchIntent, which maps each
 * intent to a state change, a dialog event, an effect or a coroutine. The raw comments are kept in
 * loadedComments and rebuilt into display rows by showComments whenever a page or the post
 * arrives, so rows can be marked as the writer's or the reader's own. The post id and comment
 * count live in their own flow. They are changed locally on writes and deletes and replaced by the
 * server's numbers when the post loads. Results reach the screen in three ways: a buffered effect
 * channel, a dialog event flow, and a snackbar value that changes on every call.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import board.CommunityBoard.BoardImage
import community.CommunityPost
import community.CreatePostCommentRequest
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.presentation.util.DateUtils
import model.Comment
import model.CommentInputUiState
import profile.ProfileImage.RandomProfile
import profilemapper.RandomProfileMapper
import retrofit2.HttpException
import vote.CommunityComment

/**
 * A community post's detail: the post, its comments page by page, writing, deleting and reporting
 * comments, and deleting or reporting the post itself.
 */
class CommunityBoardDetailViewModel(
    private val apiService: ApiService,
    private val getUserId: GetUserIdUseCase2,
) : BaseViewModel() {

    /** What the screen's owner asks for. */
    sealed interface CommunityBoardDetailIntent {
        data class LoadBoard(val boardId: Int) : CommunityBoardDetailIntent
        data class LoadComments(val boardId: Int) : CommunityBoardDetailIntent
    }

    /** What the screen itself sends. */
    sealed interface CommunityBoardDetailViewIntent : CommunityBoardDetailIntent {
        data object BackClick : CommunityBoardDetailViewIntent
        data class ReportClick(val boardId: Int) : CommunityBoardDetailViewIntent
        data class DeleteClick(val boardId: Int) : CommunityBoardDetailViewIntent
        data class ReportBoard(val boardId: Int) : CommunityBoardDetailViewIntent
        data class DeleteBoard(val boardId: Int) : CommunityBoardDetailViewIntent
        data class CommentOption(val commentId: Int) : CommunityBoardDetailViewIntent
        data class CommentDeleteClick(val commentId: Int) : CommunityBoardDetailViewIntent
        data class ReportComment(val boardId: Int, val commentId: Int) : CommunityBoardDetailViewIntent
        data class DeleteComment(val boardId: Int, val commentId: Int) : CommunityBoardDetailViewIntent
        data class TrackReport(val id: Int, val type: String) : CommunityBoardDetailViewIntent
        data class TrackDelete(val id: Int, val type: String) : CommunityBoardDetailViewIntent
        data class ReplyClick(val commentId: Int, val nickname: String?) : CommunityBoardDetailViewIntent
        data class UpdateComment(val text: String) : CommunityBoardDetailViewIntent
        data object CommentInputClick : CommunityBoardDetailViewIntent
        data class WriteComment(val boardInfo: BoardInfo, val commentInput: CommentInputUiState) :
            CommunityBoardDetailViewIntent
        data class LoadMoreComments(val boardInfo: BoardInfo) : CommunityBoardDetailViewIntent
    }

    /**
     * replyCount starts from the server's comment count, rises by one after each written comment
     * and falls by one after each deletion.
     */
    data class BoardInfo(val boardId: Int = 0, val replyCount: Int = 0)

    data class BoardContent(
        val boardId: Int = 0,
        val userNickname: String = "",
        val writeTime: String = "",
        val userProfileUrl: String? = null,
        val userRandomProfile: RandomProfile? = null,
        val viewCount: Int = 0,
        val isMine: Boolean = false,
        val categoryName: String? = null,
        val title: String = "",
        val content: String = "",
        val images: ImmutableList<BoardImage>? = null,
    )

    /** The comment field's state; a reply keeps the id of the comment it answers. */
    data class CommentInputState(val commentInput: CommentInputUiState, val replyTo: Int? = null)

    /** The comments loaded so far; [isCommentLoading] is on while a page is asked for. */
    data class CommentState(
        val comments: ImmutableList<Comment> = persistentListOf(),
        val isCommentLoading: StateFlow<Boolean>,
        val isLastPage: Boolean = false,
    )

    /**
     * boardInfo is likewise a flow inside the state, so changes to the id or count do not emit a
     * new state either.
     */
    data class CommunityBoardDetailViewState(
        val isLoading: Boolean = false,
        val boardInfo: StateFlow<BoardInfo>,
        val boardContent: BoardContent = BoardContent(),
        val commentInputState: CommentInputState,
        val comment: CommentState,
    )

    /**
     * Each event takes a fresh nanoTime key by default, so two prompts for the same post or
     * comment are never equal.
     */
    sealed interface DialogEvent {
        val key: Long
        data class DeleteBoard(val boardId: Int, override val key: Long = System.nanoTime()) : DialogEvent
        data class ReportBoard(val boardId: Int, override val key: Long = System.nanoTime()) : DialogEvent
        data class DeleteComment(val boardId: Int, val commentId: Int, override val key: Long = System.nanoTime()) :
            DialogEvent
        data class ReportComment(val boardId: Int, val commentId: Int, override val key: Long = System.nanoTime()) :
            DialogEvent
    }

    /** The snackbar to show; each event is a new value, so the same message can show again. */
    data class SnackBarEvent(val type: Type? = null, val key: Long = System.nanoTime()) {
        enum class Type { DELETE_SUCCESS, REPORT_SUCCESS, REPORT_DUPLICATE, FETCH_ERROR, COMMENT_EMPTY, INVALID_COMMENT }
    }

    sealed interface Effect {
        data object NotFoundBoard : Effect
        data object NetworkError : Effect
        data object Finish : Effect
        data object BackPressed : Effect
        data object ScrollToTop : Effect
        data class WriteComment(val boardId: Int, val commentId: Int) : Effect
        data class Report(val id: Int, val type: String) : Effect
        data class Delete(val id: Int, val type: String) : Effect
    }

    /**
     * Set to the post's id as soon as LoadBoard arrives, before the post itself loads; comment
     * dialogs take their post id from here.
     */
    private val boardInfo = MutableStateFlow(BoardInfo())
    /**
     * Also read by LoadMoreComments to turn away a second page while one is in flight.
     */
    private val commentLoading = MutableStateFlow(false)
    /**
     * The comment field starts with the profile picture that profileOf gives for no writer.
     */
    private val mutableState = MutableStateFlow(
        CommunityBoardDetailViewState(
            boardInfo = boardInfo.asStateFlow(),
            commentInputState = CommentInputState(CommentInputUiState(profile = profileOf(null))),
            comment = CommentState(isCommentLoading = commentLoading.asStateFlow()),
        )
    )
    val state: StateFlow<CommunityBoardDetailViewState> = mutableState.asStateFlow()

    /**
     * With no collector, an emitted event is not kept. The one extra slot lets tryEmit succeed
     * without suspending while a collector is still busy with the previous event.
     */
    private val mutableDialogEvent = MutableSharedFlow<DialogEvent>(extraBufferCapacity = 1)
    val dialogEvent: Flow<DialogEvent> = mutableDialogEvent.asSharedFlow()

    private val mutableSnackBarEvent = MutableStateFlow(SnackBarEvent())
    val snackBarEvent: StateFlow<SnackBarEvent> = mutableSnackBarEvent.asStateFlow()

    /** Kept until the screen takes them: a load may end before the screen collects. */
    private val mutableEffects = Channel<Effect>(Channel.BUFFERED)
    val effects: Flow<Effect> = mutableEffects.receiveAsFlow()

    /** The post as loaded: its writer marks the writer's comments. */
    private var post: CommunityPost? = null
    /**
     * Raw comments in server order, grown page by page; their count is the offset of the next
     * page.
     */
    private val loadedComments = mutableListOf<CommunityComment>()

    /**
     * Every intent is handled without suspending: the result is either set at once or started in
     * viewModelScope.
     */
    fun dispatchIntent(intent: CommunityBoardDetailIntent) {
        when (intent) {
            is CommunityBoardDetailIntent.LoadBoard -> loadBoard(intent.boardId)
            is CommunityBoardDetailIntent.LoadComments -> loadComments(intent.boardId, reset = true)
            // Sent with trySend, so the event waits in the channel's buffer until the screen
            // collects it.
            CommunityBoardDetailViewIntent.BackClick -> mutableEffects.trySend(Effect.BackPressed)
            is CommunityBoardDetailViewIntent.ReportClick -> mutableDialogEvent.tryEmit(DialogEvent.ReportBoard(intent.boardId))
            is CommunityBoardDetailViewIntent.DeleteClick -> mutableDialogEvent.tryEmit(DialogEvent.DeleteBoard(intent.boardId))
            is CommunityBoardDetailViewIntent.CommentOption ->
                mutableDialogEvent.tryEmit(DialogEvent.ReportComment(boardInfo.value.boardId, intent.commentId))
            is CommunityBoardDetailViewIntent.CommentDeleteClick ->
                mutableDialogEvent.tryEmit(DialogEvent.DeleteComment(boardInfo.value.boardId, intent.commentId))
            is CommunityBoardDetailViewIntent.TrackReport -> mutableEffects.trySend(Effect.Report(intent.id, intent.type))
            is CommunityBoardDetailViewIntent.TrackDelete -> mutableEffects.trySend(Effect.Delete(intent.id, intent.type))
            is CommunityBoardDetailViewIntent.ReportBoard -> report { apiService.reportPost(intent.boardId) }
            is CommunityBoardDetailViewIntent.ReportComment ->
                report { apiService.reportPostComment(intent.boardId, intent.commentId) }
            is CommunityBoardDetailViewIntent.DeleteBoard -> deleteBoard(intent.boardId)
            is CommunityBoardDetailViewIntent.DeleteComment -> deleteComment(intent.boardId, intent.commentId)
            is CommunityBoardDetailViewIntent.ReplyClick -> updateInput(intent.commentId) {
                // Opening a reply stores the answered comment's id as replyTo and tags its writer;
                // a null nickname becomes an empty tag.
                it.copy(tagNickName = intent.nickname ?: "")
            }
            is CommunityBoardDetailViewIntent.UpdateComment -> updateInput(currentReplyTo()) { it.copy(text = intent.text) }
            // With nothing typed, a backspace in the field drops the reply's nickname.
            CommunityBoardDetailViewIntent.CommentInputClick ->
                if (mutableState.value.commentInputState.commentInput.text.isEmpty()) {
                    // Passing null here also ends the reply, not just the tag.
                    updateInput(null) { it.copy(tagNickName = null) }
                }
            is CommunityBoardDetailViewIntent.WriteComment -> writeComment(intent.boardInfo.boardId, intent.commentInput.text)
            is CommunityBoardDetailViewIntent.LoadMoreComments ->
                if (!commentLoading.value && !mutableState.value.comment.isLastPage) {
                    loadComments(intent.boardInfo.boardId, reset = false)
                }
        }
    }

    /**
     * The id of the comment being answered, or null for a top-level comment.
     */
    private fun currentReplyTo() = mutableState.value.commentInputState.replyTo

    /**
     * Builds a new CommentInputState from the changed input and the given replyTo, so whatever
     * reply target the caller passes replaces the old one.
     */
    private fun updateInput(replyTo: Int?, change: (CommentInputUiState) -> CommentInputUiState) {
        mutableState.update {
            it.copy(commentInputState = CommentInputState(change(it.commentInputState.commentInput), replyTo))
        }
    }

    /**
     * The id is stored and isLoading is set before the request starts, so the screen shows loading
     * and dialogs have the id at once.
     */
    private fun loadBoard(boardId: Int) {
        boardInfo.update { it.copy(boardId = boardId) }
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // A response without a body is thrown and caught below as a general exception,
                // which shows a network error.
                val loaded = apiService.getPost(boardId).body ?: throw IllegalStateException("No post $boardId")
                post = loaded
                val writerId = loaded.user?.id
                // The whole BoardInfo is replaced, so the server's comment count overrides any
                // local change made before the post arrived.
                boardInfo.value = BoardInfo(boardId, loaded.commentCount)
                mutableState.update {
                    it.copy(
                        boardContent = BoardContent(
                            boardId = loaded.id,
                            userNickname = loaded.user?.nickname.orEmpty(),
                            writeTime = timeLabel(loaded.createdAt),
                            userProfileUrl = loaded.user?.imageUrl?.takeIf { url -> url.isNotBlank() },
                            userRandomProfile = RandomProfileMapper.map(writerId ?: 0, gender.Gender.FEMALE),
                            viewCount = loaded.viewCount,
                            isMine = writerId != null && writerId.toString() == getUserId(),
                            categoryName = loaded.categoryName,
                            title = loaded.title.orEmpty(),
                            content = loaded.content.orEmpty(),
                            images = loaded.images?.toImmutableList(),
                        ),
                        commentInputState = it.commentInputState.copy(
                            commentInput = it.commentInputState.commentInput.copy(profile = profileOf(null))
                        ),
                    )
                }
                // Comments loaded before the post learn now which of them are the writer's.
                showComments()
            } catch (e: HttpException) {
                // Only a 404 means the post is gone; every other HTTP failure is treated as a
                // network error.
                mutableEffects.trySend(if (e.code() == 404) Effect.NotFoundBoard else Effect.NetworkError)
            } catch (e: Exception) {
                mutableEffects.trySend(Effect.NetworkError)
            } finally {
                // Runs on success and on every failure, so loading never stays on.
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * The flag is set before the coroutine starts, so a LoadMoreComments arriving straight after
     * is already turned away.
     */
    private fun loadComments(boardId: Int, reset: Boolean) {
        commentLoading.value = true
        viewModelScope.launch {
            try {
                // A reset asks from offset 0; otherwise the offset is the number already held, for
                // example 40 after two full pages.
                val offset = if (reset) 0 else loadedComments.size
                val page = apiService.getPostComments(boardId, PAGE_SIZE, offset).body.orEmpty()
                // The old list is cleared only once the new page has arrived, so the earlier
                // comments stay on screen while the request runs.
                if (reset) loadedComments.clear()
                loadedComments += page
                // A short page ends the list: 13 comments means the last page. A full page of 20
                // keeps it open, even if the next request brings nothing.
                mutableState.update { it.copy(comment = it.comment.copy(isLastPage = page.size < PAGE_SIZE)) }
                showComments()
            } catch (e: Exception) {
                // On failure the comments already loaded stay as they were.
                showSnackBar(SnackBarEvent.Type.FETCH_ERROR)
            } finally {
                commentLoading.value = false
            }
        }
    }

    /**
     * Rebuilds every display row from the raw list, so it must run again whenever the comments or
     * the post change.
     */
    private fun showComments() {
        // A reply's tagged nickname is found only when its parent is among the loaded comments;
        // otherwise it stays null.
        val byId = loadedComments.associateBy { it.id }
        val me = getUserId()
        // Until the post has loaded this is null, and no comment is marked as the writer's.
        val writerId = post?.user?.id
        val rows = loadedComments.map { c ->
            Comment(
                id = c.id,
                parentId = c.parentId,
                profile = profileOf(c.user),
                nickname = c.user?.nickname,
                timeLabel = timeLabel(c.createdAt),
                text = c.content.orEmpty(),
                taggedNick = c.parentId?.let { byId[it]?.user?.nickname },
                isWriter = writerId != null && c.user?.id == writerId,
                isMine = c.user != null && c.user.id.toString() == me,
            )
        }
        mutableState.update { it.copy(comment = it.comment.copy(comments = rows.toImmutableList())) }
    }

    /**
     * Blank text never reaches the server and only shows the empty-comment snackbar.
     */
    private fun writeComment(boardId: Int, text: String) {
        if (text.isBlank()) {
            showSnackBar(SnackBarEvent.Type.COMMENT_EMPTY)
            return
        }
        // The reply target is read before the request, so the comment answers the comment chosen
        // at send time.
        val replyTo = currentReplyTo()
        // The sending flag is set while keeping the reply target, so the field still shows the
        // reply.
        updateInput(replyTo) { it.copy(isCommentPostLoading = true) }
        viewModelScope.launch {
            try {
                // The text is sent trimmed, with the reply target or null for a top-level comment.
                val written = apiService.createPostComment(boardId, CreatePostCommentRequest(text.trim(), replyTo)).body
                // Success empties the field and ends the reply, since null is passed as the
                // target.
                updateInput(null) { it.copy(text = "", tagNickName = null, isCommentPostLoading = false) }
                boardInfo.update { it.copy(replyCount = it.replyCount + 1) }
                // The new comment's id goes to the screen, or 0 when the response carries no body.
                mutableEffects.trySend(Effect.WriteComment(boardId, written?.id ?: 0))
                // The comments are reloaded from the first page so the new one appears in its
                // server position.
                loadComments(boardId, reset = true)
            } catch (e: HttpException) {
                // On failure the typed text and the reply target are kept and only the sending
                // flag is cleared; a 400 means the server refused the comment itself.
                updateInput(replyTo) { it.copy(isCommentPostLoading = false) }
                when (e.code()) {
                    404 -> mutableEffects.trySend(Effect.NotFoundBoard)
                    400 -> showSnackBar(SnackBarEvent.Type.INVALID_COMMENT)
                    else -> mutableEffects.trySend(Effect.NetworkError)
                }
            } catch (e: Exception) {
                updateInput(replyTo) { it.copy(isCommentPostLoading = false) }
                mutableEffects.trySend(Effect.NetworkError)
            }
        }
    }

    /**
     * Success ends the screen through Finish; a 404 reports the post as gone.
     */
    private fun deleteBoard(boardId: Int) {
        viewModelScope.launch {
            try {
                apiService.deletePost(boardId)
                mutableEffects.trySend(Effect.Finish)
            } catch (e: HttpException) {
                mutableEffects.trySend(if (e.code() == 404) Effect.NotFoundBoard else Effect.NetworkError)
            } catch (e: Exception) {
                mutableEffects.trySend(Effect.NetworkError)
            }
        }
    }

    /**
     * Every failure, including an HTTP error, is shown as a network error.
     */
    private fun deleteComment(boardId: Int, commentId: Int) {
        viewModelScope.launch {
            try {
                apiService.deleteComment(boardId, commentId)
                // The count never goes below zero: at 0 it stays 0.
                boardInfo.update { it.copy(replyCount = (it.replyCount - 1).coerceAtLeast(0)) }
                showSnackBar(SnackBarEvent.Type.DELETE_SUCCESS)
                loadComments(boardId, reset = true)
            } catch (e: Exception) {
                mutableEffects.trySend(Effect.NetworkError)
            }
        }
    }

    /** A second report of the same post or comment is answered with a conflict. */
    private fun report(send: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                send()
                showSnackBar(SnackBarEvent.Type.REPORT_SUCCESS)
            } catch (e: HttpException) {
                if (e.code() == 409) showSnackBar(SnackBarEvent.Type.REPORT_DUPLICATE)
                else mutableEffects.trySend(Effect.NetworkError)
            } catch (e: Exception) {
                mutableEffects.trySend(Effect.NetworkError)
            }
        }
    }

    /**
     * Each call makes a new event with a fresh key, so the same type shows again.
     */
    private fun showSnackBar(type: SnackBarEvent.Type) {
        mutableSnackBarEvent.value = SnackBarEvent(type)
    }

    /**
     * A missing time gives an empty label.
     */
    private fun timeLabel(createdAt: String?): String =
        createdAt?.let { DateUtils.format(it, "yyyy.MM.dd HH:mm") }.orEmpty()

    private companion object {
        // Both the page request and the last-page test use this size.
        const val PAGE_SIZE = 20
    }
}

/** A comment writer's picture: their own, or the random profile picked by their id. */
internal fun profileOf(writer: CommunityComment.Writer?): Comment.Profile {
    val url = writer?.imageUrl?.takeIf { it.isNotBlank() }
    val random = RandomProfileMapper.map(writer?.id ?: 0, gender.Gender.FEMALE)
    // With its own picture the profile gets a transparent background; otherwise it shows the
    // random profile's id and its background color.
    return Comment.Profile(url ?: random.id, if (url == null) random.backgroundColor else Color.Transparent)
}
