package nj

import app.register.RegisterType
import kr.co.dralero.valrazo.data.signin.model.SignInUser

/**
 * The answer to a sign-in: its [status], the service [account] that was used, the [email] shown in
 * the confirmation dialogs, the account's own [registerType], the [user] once signed in, and
 * whether it is an old user's.
 */
data class SignInResult(
    val status: SignInStatus,
    val account: Account,
    val email: String? = null,
    val registerType: RegisterType? = null,
    val user: SignInUser? = null,
    val isOldUser: Boolean = false
) {
    data class Account(
        val registerType: RegisterType,
        val email: String?,
        val userId: String?,
        val accessToken: String?
    )
}
