package login

/**
 * Model of the app's REST API (see app.api.ApiService): a sign-in with an e-mail and password, or
 * with a sign-in service's account ([registerType] and its [snsId]).
 */
class SignInRequest(
    val email: String,
    val password: String? = null,
    val registerType: String,
    val snsId: String? = null,
    val encryptedPhoneNumber: String? = null,
)
