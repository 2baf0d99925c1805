package usercontent

/**
 * Model of the app's REST API (see app.api.ApiService): a user's profile: skin type and concerns,
 * and the profile image.
 */
class UserProfile(
    val skinType: String? = null,
    val skinConcerns: List<String>? = null,
    val profileImageUrl: String? = null,
)
