/*
 * Routes social login, sign-out and disconnect requests to a per-provider manager chosen by
 * RegisterType. All four managers are built once in init from the same FragmentActivity. login
 * wraps the caller's LoginCallback in LoginCallbackAdapter, which tags each success with the
 * register type the login was started for. onActivityResult forwards results only to the Facebook
 * and Google managers.
 */
package kr.co.dralero.valrazo.presentation.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import kr.co.dralero.valrazo.presentation.thirdparty.FacebookManager
import kr.co.dralero.valrazo.presentation.thirdparty.GoogleManager
import kr.co.dralero.valrazo.presentation.thirdparty.KakaoManager
import kr.co.dralero.valrazo.presentation.thirdparty.NaverManager
import kr.co.dralero.valrazo.presentation.thirdparty.ThirdPartyFailure
import kr.co.dralero.valrazo.presentation.thirdparty.ThirdPartyLoginCallback
import app.register.RegisterType
import rj.KakaoSession
import logging.AppLogger

class SocialLoginManager(fragmentActivity: FragmentActivity) {
    private val activity: FragmentActivity
    private var facebookManager: FacebookManager
    private var googleManager: GoogleManager
    private var naverManager: NaverManager
    private var kakaoManager: KakaoManager
    /**
     * Only Google and Naver have a sign-out step; every other type is ignored.
     */
    fun signOut(registerType: RegisterType) {
        when (registerType) {
            RegisterType.GOOGLE -> googleManager.signOut()
            RegisterType.NAVER -> naverManager.logout()
            else -> {
            }
        }
    }

    /**
     * Google access is revoked and Naver disconnected; every other register type is a no-op.
     */
    fun disconnect(registerType: RegisterType) {
        when (registerType) {
            RegisterType.GOOGLE -> googleManager.revoke()
            RegisterType.NAVER -> naverManager.disconnect()
            else -> {
            }
        }
    }

    /**
     * Results are not filtered by requestCode here, so both managers receive every result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookManager.onActivityResult(requestCode, resultCode, data)
        googleManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Facebook and Google receive the activity argument rather than the stored field, while Naver
     * and Kakao get only the callback. An unsupported type logs a warning, and the callback is
     * never invoked.
     */
    fun login(registerType: RegisterType, activity: Activity, callback: LoginCallback) {
        val loginCallback = LoginCallbackAdapter(callback, registerType)
        when (registerType) {
            RegisterType.FACEBOOK -> facebookManager.login(loginCallback, activity)
            RegisterType.GOOGLE -> googleManager.login(loginCallback, activity)
            RegisterType.NAVER -> naverManager.login(loginCallback)
            RegisterType.KAKAO -> kakaoManager.login(loginCallback)
            else -> AppLogger.tree.w("$registerType registerType is not supported.")
        }
    }

    /**
     * Adapts the provider-side ThirdPartyLoginCallback to LoginCallback. Failures and auth intents
     * pass through unchanged, and success gains the registerType the adapter was built with.
     */
    internal class LoginCallbackAdapter(
        private val callback: LoginCallback,
        private val registerType: RegisterType
    ) : ThirdPartyLoginCallback {
        override fun onSuccess(email: String, userId: String?, accessToken: String?) {
            callback.onSuccess(registerType, email, userId, accessToken)
        }

        override fun onFailure(failure: ThirdPartyFailure) {
            callback.onFailure(failure)
        }

        override fun onIntent(authIntent: Intent, requestCode: Int) {
            callback.onIntent(authIntent, requestCode)
        }
    }

    /**
     * onFailure and onIntent accept nullable arguments, though the adapter only forwards non-null
     * values.
     */
    interface LoginCallback {
        fun onSuccess(registerType: RegisterType, email: String, userId: String?, accessToken: String?)
        fun onFailure(failure: ThirdPartyFailure?)
        fun onIntent(authIntent: Intent?, requestCode: Int)
    }

    init {
        activity = fragmentActivity
        facebookManager = FacebookManager(fragmentActivity)
        googleManager = GoogleManager(fragmentActivity)
        naverManager = NaverManager(fragmentActivity)
        // Each SocialLoginManager gives its KakaoManager a fresh KakaoSession.
        kakaoManager = KakaoManager(fragmentActivity, KakaoSession())
    }
}
