package vote

import androidx.compose.ui.graphics.Color
import community.CommunityPost
import kr.co.dralero.valrazo.presentation.util.DateUtils

/** A board card as the post card (`FreeWritePost`) draws it: its counts already as text. */
sealed class VoteItem {
    data class FreeWrite(
        val nickname: String,
        val createdAt: String?,
        val profileImageUrl: String?,
        val profileColor: Color?,
        val isDeletable: Boolean,
        val categoryName: String?,
        val title: String,
        val content: String,
        val imageUrl: String?,
        val replyCount: String,
        val hitCount: String,
        val showReplyCount: Boolean,
        val showHitCount: Boolean,
        val id: Int = 0,
    ) : VoteItem() {
        companion object {
            /** A free post of the board; a count that the board hides is not shown. */
            fun from(post: VoteState.FreeWriteUiState) = FreeWrite(
                post.writerName, post.createdAt, post.profileImageUrl, null, post.isMyVote, post.categoryName, post.title,
                post.content, post.imageUrl, post.commentCount?.toString().orEmpty(), post.viewCount?.toString().orEmpty(),
                post.commentCount != null, post.viewCount != null, post.id,
            )

            /** One of the reader's own posts (their list's): theirs to delete, with its counts. */
            fun from(post: CommunityPost) = FreeWrite(
                post.user?.nickname.orEmpty(), post.createdAt, post.user?.imageUrl, null, true, post.categoryName,
                post.title.orEmpty(), post.content.orEmpty(), post.images?.firstOrNull()?.url, post.commentCount.toString(),
                post.viewCount.toString(), true, true, post.id,
            )
        }
    }

    companion object {
        fun formatDate(createdAt: String?): String = createdAt?.let { DateUtils.format(it, "yyyy.MM.dd HH:mm") }.orEmpty()
    }
}
