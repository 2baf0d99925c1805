package usercontent

/**
 * Model of the app's REST API (see app.api.ApiService): a user's account information, with the
 * service the account signed up with.
 */
class UserInfo(
    val id: String = "",
    val registerType: String? = null,
    val nickname: String? = null,
    val gender: String? = null,
    val birthYear: Int? = null,
    val isAdult: Boolean = false,
    val grade: String? = null,
)
