package model

/**
 * The comment field under a post or a vote: the typed [text], the nickname of the comment that a
 * reply answers, and whether a comment is being sent.
 */
data class CommentInputUiState(
    val profile: Comment.Profile,
    val text: String = "",
    val tagNickName: String? = null,
    val isCommentPostLoading: Boolean = false,
)
