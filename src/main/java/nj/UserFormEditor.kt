package nj

import app.register.RegisterType

/**
 * Collects the registration details that are submitted with a sign-up.
 */
class UserFormEditor {
    data class Submit(
        val email: String,
        val thirdPartyUserId: String,
        val registerType: RegisterType,
        val encryptedPhoneNumber: String
    )

    var submitted: Submit? = null
        private set

    fun submit(submit: Submit) {
        submitted = submit
    }
}
