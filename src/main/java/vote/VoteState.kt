package vote

import community.CommunityPost
import model.Vote
import votemodel.VoteDetailItem
import wn.VoteSelectResult

/**
 * One card of the community's board list: a vote question still to be voted on ([ReadyState]),
 * one the reader has voted on ([PostEntry]), the reader's own question ([PostGroup]) or a free
 * post ([FreeWriteUiState]).
 */
sealed class VoteState {
    abstract val id: Int
    abstract val title: String
    abstract val categoryName: String?
    abstract val writerName: String
    abstract val isMyVote: Boolean

    val voteId: Int get() = id
    val isGroup: Boolean get() = this is PostGroup

    fun id(): Int = id

    fun isFreeWrite(): Boolean = this is FreeWriteUiState

    /** The card's key in the board, as the board keys its items: a post and a question may share an id. */
    val index: String get() = (if (isFreeWrite()) "free_" else "vote_") + id

    /** No option of the card is being cast (its progress card, `DetailVotes`'s overlay, has nothing to wait for). */
    val isTimerEnded: Boolean get() = this !is ReadyState || progress !is ProgressState.ProgressStateActive

    /** The kind that the board's logs name: the reader's own post ("my_vote") or else "user". */
    fun itemType(): String = if (isMyVote) "my_vote" else "user"

    /** A vote's option with its votes so far. */
    data class Option(val optionId: Int, val text: String, val voteCount: Int)

    data class ReadyState(
        override val id: Int,
        override val title: String,
        override val categoryName: String?,
        override val writerName: String,
        val options: List<Option>,
        val count: Int,
        val commentCount: Int?,
        val progress: ProgressState = ProgressState.Idle,
        override val isMyVote: Boolean = false,
    ) : VoteState() {
        data class SelectedOption(val optionId: Int, val text: String) {
            fun name(): String = text
        }
    }

    data class PostEntry(
        override val id: Int,
        override val title: String,
        override val categoryName: String?,
        override val writerName: String,
        val options: List<Option>,
        val count: Int,
        val myOptionId: Int?,
        val commentCount: Int?,
        val showPromotedBadge: Boolean = false,
        override val isMyVote: Boolean = false,
    ) : VoteState() {
        companion object {
            /** The card once the reader's vote is in: the counts that the vote answered with. */
            fun create(submitted: VoteSelectResult.Submitted, ready: ReadyState): PostEntry = PostEntry(
                ready.id, ready.title, ready.categoryName, ready.writerName,
                submitted.options, submitted.totalVoteCount, submitted.myOptionId, ready.commentCount,
            )
        }
    }

    data class PostGroup(
        override val id: Int,
        override val title: String,
        override val categoryName: String?,
        override val writerName: String,
        val options: List<Option>,
        val count: Int,
        val commentCount: Int?,
        val showPromotedBadge: Boolean = false,
        override val isMyVote: Boolean = false,
    ) : VoteState() {
        companion object {
            /** The reader's own question. */
            fun create(vote: Vote, showCounts: Boolean, isFirst: Boolean): PostGroup = with(vote.userVote) {
                PostGroup(id, title.orEmpty(), null, user?.nickname.orEmpty(), options(), totalVoteCount, commentCount)
            }
        }
    }

    data class FreeWriteUiState(
        override val id: Int,
        override val title: String,
        override val categoryName: String?,
        override val writerName: String,
        val content: String,
        val imageUrl: String?,
        val commentCount: Int?,
        val viewCount: Int?,
        override val isMyVote: Boolean,
        val profileImageUrl: String? = null,
        val createdAt: String? = null,
    ) : VoteState() {
        companion object {
            fun create(post: CommunityPost, currentUserId: String, featShowReplyCount: Boolean, featShowHitCount: Boolean) =
                FreeWriteUiState(
                    post.id, post.title.orEmpty(), post.categoryName, post.user?.nickname.orEmpty(),
                    post.content.orEmpty(), post.images?.firstOrNull()?.url,
                    post.commentCount.takeIf { featShowReplyCount }, post.viewCount.takeIf { featShowHitCount },
                    post.user?.id?.toString() == currentUserId, post.user?.imageUrl, post.createdAt,
                )
        }
    }

    /** A card with nothing to show. */
    data object Empty : VoteState() {
        override val id = 0
        override val title = ""
        override val categoryName: String? = null
        override val writerName = ""
        override val isMyVote = false
    }

    object Factory {
        /** The card of a vote question: the reader's own, one they voted on, or one to vote on. */
        fun create(
            progressState: VoteDetailItem,
            currentUserId: String,
            featShowReplyCount: Boolean,
            featShowHitCount: Boolean,
        ): VoteState = with(progressState.vote) {
            val comments = commentCount.takeIf { featShowReplyCount }
            val writer = user?.nickname.orEmpty()
            when {
                user?.id?.toString() == currentUserId ->
                    PostGroup(id, title.orEmpty(), null, writer, options(), totalVoteCount, comments)
                myOptionId != null ->
                    PostEntry(id, title.orEmpty(), null, writer, options(), totalVoteCount, myOptionId, comments)
                else -> ReadyState(id, title.orEmpty(), null, writer, options(), totalVoteCount, comments)
            }
        }
    }

    companion object {
        fun create(vote: Vote, showCounts: Boolean, isFirst: Boolean): VoteState = with(vote.userVote) {
            if (myOptionId != null) {
                PostEntry(id, title.orEmpty(), null, user?.nickname.orEmpty(), options(), totalVoteCount, myOptionId, commentCount)
            } else {
                ReadyState(id, title.orEmpty(), null, user?.nickname.orEmpty(), options(), totalVoteCount, commentCount)
            }
        }

        internal fun UserVote.options(): List<Option> =
            options.orEmpty().map { Option(it.id, it.text.orEmpty(), it.voteCount) }
    }
}
