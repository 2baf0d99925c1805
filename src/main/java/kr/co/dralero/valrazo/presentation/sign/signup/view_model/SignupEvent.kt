package kr.co.dralero.valrazo.presentation.sign.signup.view_model

import app.register.RegisterType
import ei.User2

/** What the sign-up flow tells its screen. */
sealed class SignupEvent {
    /** The member signed up and is kept as the signed-in [user]. */
    data class SignupResult(val user: User2, val email: String?, val registerType: RegisterType) : SignupEvent()

    /** Show the privacy policy's agreement sheet. */
    object CheckBoxSimulator : SignupEvent()
}
