package kr.co.dralero.valrazo.presentation.authentication

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The event apply form's identity verification: registers the verification screen with the
 * screen's result registry once the screen is created, opens it on [requestAuthentication] and
 * hands how it ended to [callback] (a verified member, a failure to retry, or a cancel).
 */
class AuthHelper(
    private val registry: ActivityResultRegistry,
    private val callback: AuthenticationResultCallback
) : DefaultLifecycleObserver {

    private var launcher: ActivityResultLauncher<String?>? = null

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register("event_apply_authentication", owner, AuthenticationResultContract(object : AuthenticationResultCallback {
            override fun onSuccess(email: String?, phoneNumber: String?, identityVerificationRequest: Int?) =
                callback.onAuthSuccess(null, null, null)

            override fun onRetry(email: String?) = callback.onAuthFailure(null)

            override fun onCancel() = callback.onAuthCancel()
        })) {}
    }

    fun requestAuthentication() {
        launcher?.launch(null)
    }
}
