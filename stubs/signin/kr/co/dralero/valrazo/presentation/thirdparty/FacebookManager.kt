/*
 * Stand-in for the app's Facebook sign-in: the Facebook SDK (served, but it starts only with an
 * app id and client token that Facebook issues for a registered app) is not run here. A sign-in
 * attempt reports a failure; nobody is ever signed in through it.
 */
package kr.co.dralero.valrazo.presentation.thirdparty

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity

class FacebookManager(private val activity: FragmentActivity) {

    fun login(callback: ThirdPartyLoginCallback, activity: Activity) {
        callback.onFailure(ThirdPartyFailure(NOT_AVAILABLE))
    }

    /** No Facebook screen is ever started, so no result is for it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    private companion object {
        const val NOT_AVAILABLE = "Facebook sign-in is not available in this build."
    }
}
