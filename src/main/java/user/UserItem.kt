package user

import app.model.FollowedUser

/** A row of the member's followed users: whom, their photo, skin type, reviews and grade badge. */
data class UserItem(
    val userId: String,
    val nickname: String,
    val profileImageUrl: String?,
    val skinType: String?,
    val reviewCount: Int,
    val badge: String?,
    val isFollowing: Boolean,
) {
    companion object {
        fun from(user: FollowedUser) = UserItem(
            user.id.toString(), user.nickname.orEmpty(), user.imageUrl, user.skinType, user.reviewCount, user.grade, true,
        )
    }
}
