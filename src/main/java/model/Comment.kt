package model

import androidx.compose.ui.graphics.Color

/**
 * One comment row of a community post or vote as its screens show it: a deleted comment keeps only
 * its [profile] and [timeLabel].
 */
data class Comment(
    val id: Int,
    val parentId: Int?,
    val profile: Profile,
    val nickname: String?,
    val timeLabel: String,
    val text: String,
    val taggedNick: String?,
    val isWriter: Boolean,
    val isMine: Boolean,
    val isDeleted: Boolean = false,
) {
    /** A writer's picture ([imageUrl], or the app's own picture) on [backgroundColor]. */
    data class Profile(val imageUrl: Any?, val backgroundColor: Color)
}
