package signup

/**
 * Model of the app's REST API (see app.api.ApiService): the body of a sign-up.
 */
class SignUpRequest(
    val email: String?,
    val password: String?,
    val registerType: String,
    val nickname: String?,
    val snsId: String?,
    val birthYear: Int?,
    val gender: String?,
)
