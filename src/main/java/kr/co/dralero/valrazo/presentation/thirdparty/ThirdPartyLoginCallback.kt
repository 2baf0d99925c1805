package kr.co.dralero.valrazo.presentation.thirdparty

import android.content.Intent

/** What a sign-in with another service reports. */
interface ThirdPartyLoginCallback {
    fun onSuccess(email: String, userId: String?, accessToken: String?)

    fun onFailure(failure: ThirdPartyFailure)

    /** The service's sign-in screen to start for a result. */
    fun onIntent(authIntent: Intent, requestCode: Int)
}
