package usercontent

/**
 * Model of the app's REST API (see app.api.ApiService): a user's profile: skin type and concerns,
 * the profile image, the counts of reviews and follows, and the reader's follow or block of them.
 */
class UserProfile(
    val skinType: String? = null,
    val skinConcerns: List<String>? = null,
    val profileImageUrl: String? = null,
    val nickname: String? = null,
    val reviewCount: Int = 0,
    val followerCount: Int = 0,
    val followingCount: Int = 0,
    val isFollowing: Boolean = false,
    val blockId: Int? = null,
)
