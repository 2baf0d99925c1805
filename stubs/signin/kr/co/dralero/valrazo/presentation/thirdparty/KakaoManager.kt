/*
 * Stand-in for the app's Kakao sign-in: the Kakao SDK is not served. A sign-in attempt reports a
 * failure; nobody is ever signed in through it.
 */
package kr.co.dralero.valrazo.presentation.thirdparty

import androidx.fragment.app.FragmentActivity
import rj.KakaoSession

class KakaoManager(private val activity: FragmentActivity, private val session: KakaoSession) {

    fun login(callback: ThirdPartyLoginCallback) {
        callback.onFailure(ThirdPartyFailure(NOT_AVAILABLE))
    }

    private companion object {
        const val NOT_AVAILABLE = "Kakao sign-in is not available in this build."
    }
}
