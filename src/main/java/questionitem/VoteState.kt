package questionitem

import community.CommunityPost
import vote.UserVote

/** One item of the reader's own list: a vote question they asked ([PickOne]) or a post they wrote ([FreePost]). */
sealed class VoteState {
    abstract val id: Int
    abstract val title: String
    abstract val isPost: Boolean

    data class PickOne(val vote: UserVote) : VoteState() {
        override val id: Int get() = vote.id
        override val title: String get() = vote.title.orEmpty()
        override val isPost: Boolean get() = false
    }

    data class FreePost(val post: CommunityPost) : VoteState() {
        override val id: Int get() = post.id
        override val title: String get() = post.title.orEmpty()
        override val isPost: Boolean get() = true
    }
}
