/*
 * Wraps a Google sign-in client that asks for the e-mail. login keeps the callback and hands it
 * the sign-in intent with REQUEST_CODE_SIGN_IN to start. The host must then pass its activity
 * result to onActivityResult, where the kept callback gets one success or one failure and is
 * dropped.
 */
package kr.co.dralero.valrazo.presentation.thirdparty

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/**
 * Google sign-in over Google Play services: [login] hands the sign-in screen to the callback to
 * start, and [onActivityResult] reads the account that it returns.
 */
class GoogleManager(activity: Activity) {

    private val client: GoogleSignInClient = GoogleSignIn.getClient(
        activity,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build(),
    )
    private var callback: ThirdPartyLoginCallback? = null

    fun login(callback: ThirdPartyLoginCallback, activity: Activity) {
        this.callback = callback
        callback.onIntent(client.signInIntent, REQUEST_CODE_SIGN_IN)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code belong to someone else and are ignored.
        if (requestCode != REQUEST_CODE_SIGN_IN) return
        // A result that arrives with no pending login is dropped. The callback is cleared before
        // it is told anything, so a second result with the same code reports nothing.
        val callback = callback ?: return
        this.callback = null
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            val email = account?.email
            // An account without an e-mail counts as a failure, because onSuccess needs a non-null
            // e-mail.
            if (account == null || email.isNullOrEmpty()) {
                callback.onFailure(ThirdPartyFailure("Google sign-in gave no e-mail"))
            } else {
                callback.onSuccess(email, account.id, account.idToken)
            }
        } catch (e: ApiException) {
            // The status code of the ApiException goes on as errorCode, and the exception itself
            // as the cause.
            callback.onFailure(ThirdPartyFailure(e.message ?: "Google sign-in failed", e.statusCode, e))
        }
    }

    fun signOut() {
        client.signOut()
    }

    fun revoke() {
        client.revokeAccess()
    }

    companion object {
        const val REQUEST_CODE_SIGN_IN = 9001
    }
}
