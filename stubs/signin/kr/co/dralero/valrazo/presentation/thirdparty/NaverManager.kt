/*
 * Stand-in for the app's Naver sign-in: the Naver login SDK is not served. A sign-in attempt
 * reports a failure; nobody is ever signed in through it, so there is no session to end.
 */
package kr.co.dralero.valrazo.presentation.thirdparty

import androidx.fragment.app.FragmentActivity

class NaverManager(private val activity: FragmentActivity) {

    fun login(callback: ThirdPartyLoginCallback) {
        callback.onFailure(ThirdPartyFailure(NOT_AVAILABLE))
    }

    fun logout() = Unit

    fun disconnect() = Unit

    private companion object {
        const val NOT_AVAILABLE = "Naver sign-in is not available in this build."
    }
}
