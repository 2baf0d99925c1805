/*
 * Picks where the app goes on launch by checking three link sources in turn: a deferred Facebook
 * app link, then an af_dp query parameter on the intent data, then the intent itself. Each check
 * is launched and joined before the next starts, so they run one after another and share the uri
 * and moved variables. handleSignInState is separate and routes by sign-in state, either opening
 * the entrance screen or auto-signing in and then resuming a pending link.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.applinks.AppLinkData
import cr.SignInManager
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel2
import kr.co.dralero.valrazo.presentation.util.awaitValue
import logging.AppLogger
import ei.User2
import app.navigation.LoginIntentFactory
import signin.SignInState
import nj.SignInType

/**
 * 앱 진입 시 들어오는 딥링크(Facebook, AppsFlyer, Intent)를 순서대로 확인하여 이동하고,
 * 로그인 상태에 따른 진입 플로우를 처리합니다.
 */
class DeepLinkHandler(
    private val internalLinkManager: InternalLinkManager,
    private val signInManager: SignInManager,
    private val createEntranceIntent: LoginIntentFactory,
) {
    /**
     * Facebook 앱 링크 데이터 조회
     */
    private suspend fun getFacebookAppLinkData(context: Context): AppLinkData? = suspendCancellableCoroutine { cont ->
        AppLinkData.fetchDeferredAppLinkData(
            context,
            object : AppLinkData.CompletionHandler {
                override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
                    // Resumes the suspended caller with whatever the SDK returns, which is null
                    // when there is no deferred link.
                    cont.resume(appLinkData)
                }
            },
        )
    }

    /**
     * AppsFlyer Deeplink for forwarded internal url navigation(af_dp Query)
     */
    private suspend fun getAppsFlyerLinkUri(intent: Intent): Uri? = suspendCancellableCoroutine { cont ->
        val uri = intent.data?.getQueryParameter("af_dp")?.let { Uri.parse(it) }
        // Nothing here is asynchronous, so the coroutine resumes at once; the result is null when
        // the intent has no data or no af_dp parameter.
        cont.resume(uri)
    }

    suspend fun checkDeepLink(
        tag: String,
        context: Context,
        intent: Intent,
        user: User2?,
    ): Boolean = coroutineScope {
        AppLogger.withTag(tag).info("== Check Deeplink ==")

        // Clearing first stops a pending intent from an earlier check being resumed after this
        // one.
        internalLinkManager.clearPendingIntent()

        var uri: Uri? = null

        // Holds the result of the last source that ran; for example, if the Facebook link moves
        // (true) but the AppsFlyer deepLink then returns false, the method returns false.
        var moved = false

        // Facebook SDK 체크 및 딥링크 이동
        launch {
            getFacebookAppLinkData(context)?.targetUri?.let { linkUri ->
                AppLogger.withTag(tag).debug("Facebook App link uri: $linkUri")

                uri = linkUri

                // The third argument is true only when no user is signed in.
                moved = internalLinkManager.deepLink(context, linkUri, user == null)

                internalLinkManager.trackDeepLinkOpen(context, linkUri)
            }
        }.join()

        // appsflyer 체크 및 딥링크 이동(af_dp로 전달될 내부 딥링크)
        launch {
            getAppsFlyerLinkUri(intent)?.let { linkUri ->
                AppLogger.withTag(tag).debug("Appsflyer link uri: $linkUri")

                uri = linkUri
                moved = internalLinkManager.deepLink(context, linkUri, user == null)
            }
        }.join()

        // 기존 intent data에 대해 처리
        launch {
            // uri is set by either earlier block even when deepLink returned false, so the intent
            // is checked only when neither source supplied a URI at all.
            if (uri == null) {
                val isIntentLink = internalLinkManager.handleIntentLink(context, intent, user)

                AppLogger.withTag(tag).info("Intent link : $isIntentLink")

                moved = isIntentLink
            }
        }.join()

        AppLogger.withTag(tag).info("== Check Deeplink End ==")

        moved
    }

    /**
     * User 정보를 이용한 자동 로그인 요청
     */
    private fun Context.signInWithUser(user: User2) {
        signInManager.onSignIn(this, user, SignInType.SIGN_IN_AUTO)
    }

    private fun Context.openEntrance() {
        startActivity(createEntranceIntent.create(this, false, null))
    }

    /**
     * 로그인 상태에 따라 진입 화면을 열거나, 자동 로그인 후 대기 중인 링크를 처리합니다.
     */
    suspend fun Context.handleSignInState(signInViewModel: SignInViewModel2) {
        coroutineScope {
            val (state, user) = signInViewModel.fetchSignInState().awaitValue()
            when (state) {
                SignInState.NONE -> openEntrance()
                SignInState.MULTIPLE -> {
                    // A MULTIPLE state is logged out before the entrance screen opens.
                    signInManager.logout(this@handleSignInState, false)
                    openEntrance()
                }
                SignInState.NORMAL -> {
                    // NORMAL assumes the fetched user is non-null, and a null user throws here.
                    // Signing in comes first, so the pending link is resumed after the auto
                    // sign-in request.
                    signInWithUser(user!!)
                    internalLinkManager.resumePendingIntent(this@handleSignInState)
                }
                else -> {
                    // 그 외 상태는 처리하지 않음
                }
            }
        }
    }
}
