package kr.co.dralero.valrazo.presentation.signup.model

import app.register.RegisterType
import ei.User2
import on.UserResponse

/** The member that a sign-up made: the user to keep, with the e-mail and type it signed up with. */
class SignupUser(val user: User2, val email: String?, val registerType: RegisterType) {
    companion object {
        fun from(response: UserResponse, email: String?, registerType: RegisterType): SignupUser {
            val signedUp = response.user
            val user = User2(
                id = checkNotNull(signedUp.id),
                nickname = signedUp.nickname,
                gender = signedUp.gender,
                birthYear = signedUp.birthYear,
                sessionId = signedUp.token,
            )
            return SignupUser(user, email, registerType)
        }
    }
}
