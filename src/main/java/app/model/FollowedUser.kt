package app.model

/**
 * Model of the app's REST API (see app.api.ApiService): a user whom the member follows, with their
 * skin type, profile photo and how many reviews they wrote.
 */
class FollowedUser(
    val id: Int = 0,
    val nickname: String? = null,
    val skinType: String? = null,
    val imageUrl: String? = null,
    val reviewCount: Int = 0,
    val grade: String? = null,
)
