package kr.co.dralero.valrazo.presentation.authentication

/**
 * Hears how an identity verification ended. [AuthenticationResultContract] calls the first three
 * (result codes 100, 101 and 102 of the verification screen); the event apply form's helper names
 * the other three. Each does nothing unless its hearer overrides it.
 */
interface AuthenticationResultCallback {
    fun onSuccess(email: String?, phoneNumber: String?, identityVerificationRequest: Int?) {}

    fun onRetry(email: String?) {}

    fun onCancel() {}

    fun onAuthSuccess(name: String?, otauthCi: String?, age: Int?) {}

    fun onAuthFailure(message: String?) {}

    fun onAuthCancel() {}
}
