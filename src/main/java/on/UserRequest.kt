package on

import app.register.RegisterType
import signup.SignUpRequest

/**
 * A request to the user service: a sign-up with an e-mail (and password), or with a sign-in
 * service's account ([registerType] and its [snsId]), and the member's nickname, birth year and
 * gender.
 */
data class UserRequest(
    val email: String?,
    val password: String?,
    val registerType: RegisterType,
    val nickname: String? = null,
    val snsId: String? = null,
    val birthYear: Int? = null,
    val gender: String? = null,
) {
    fun toSignUpRequest() = SignUpRequest(email, password, registerType.name, nickname, snsId, birthYear, gender)
}
