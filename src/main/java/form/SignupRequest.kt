package form

import app.register.RegisterType
import on.UserRequest

/** The sign-up form as the member filled it in; the e-mail, password and type come from the flow. */
data class SignupRequest(
    val email: String? = null,
    val password: String? = null,
    val registerType: RegisterType = RegisterType.EMAIL,
    val nickname: String? = null,
    val snsId: String? = null,
    val birthYear: Int? = null,
    val gender: String? = null,
) {
    fun toUserRequest() = UserRequest(email, password, registerType, nickname, snsId, birthYear, gender)
}
