/*
 * Coordinates sign-in, sign-up, logout and withdrawal for the app. handleSignInResult routes an
 * auth result by its status. Success saves the register email and type, then either opens the
 * old-user modify screen or hands the user to the listener. Other statuses start registration or
 * show a dialog or toast. onSignIn and completeSignUp both end in applySignIn, which identifies
 * the user to the analytics and marketing SDKs and logs the event. logout and withdraw share
 * clearUserSession. withdraw also wipes the shared preferences but restores the app id, device key
 * and version code.
 */
package kr.co.dralero.valrazo.presentation.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import compare.CompareProductRepository
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.zoyi.channel.plugin.android.ChannelIO
import cr.SignInListener
import ei.User2
import appinfo.AppInfo
import jh.DeviceInfo
import km.PigmentReviewRepository
import kr.co.dralero.valrazo.data.review.ReviewRepository
import kr.co.dralero.valrazo.data.user.UserDataManager
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.LogManager
import kr.co.dralero.valrazo.presentation.thirdparty.ThirdPartyManager
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import nj.SignInResult
import nj.SignInStatus
import nj.SignInType
import app.register.RegisterType
import app.navigation.LoginIntentFactory
import app.navigation.ProductIntentFactory2
import app.navigation.SignInUserIntentFactory
import app.navigation.SurveyIntentFactory
import ui.AuthRequest
import ui.onFailure
import ui.onSuccess
import up.NoticePopupState
import androidx.core.os.bundleOf
import logging.AppLogger

class SignInManager(
    private val userRepository: UserRepositoryImpl,
    private val reviewRepository: ReviewRepository,
    private val userDataManager: UserDataManager,
    private val compareProductRepository: CompareProductRepository,
    private val pigmentReviewRepository: PigmentReviewRepository,
    private val createSignUpIntent: ProductIntentFactory2,
    private val braze: BrazeTracker,
    private val createLoginEmailIntent: SurveyIntentFactory,
    private val sharedPreferences: SharedPreferences,
    private val noticePopupState: NoticePopupState,
    private val createOldUserModifyIntent: SignInUserIntentFactory,
    private val applicationUtil: ApplicationUtil,
    private val createEntranceIntent: LoginIntentFactory,
    private val configurationProvider: AppInfo,
) : cr.SignInManager {

    /**
     * Receives non-old-user sign-ins and social-login requests from the e-mail check dialog. While
     * null, those outcomes are dropped without effect.
     */
    override var listener: SignInListener? = null

    /**
     * With a null authRequest, the safe calls skip everything and onFailure is not invoked.
     * onFailure runs for DIFFERENT_REGISTER_TYPE, OTHERS and a failed request, but not for SUCCESS
     * or NEEDS_SIGN_UP.
     */
    override fun handleSignInResult(
        context: Context,
        authRequest: AuthRequest<SignInResult>?,
        onFailure: () -> Unit
    ) {
        AppLogger.tree.d("AN-6096 : handleSignInResult()")
        authRequest
            ?.onSuccess { authResult ->
                checkNotNull(authResult)
                // The result is logged before branching, so statuses that fall into the else
                // branch are still recorded. success is true only for SUCCESS.
                cr.SignInManager.logSignInResult(
                    context = context,
                    success = SignInStatus.SUCCESS == authResult.status,
                    signInStatus = authResult.status,
                    registerType = authResult.account.registerType
                )

                when (authResult.status) {
                    SignInStatus.SUCCESS -> processSignInResult(context, authResult, authResult.account)
                    SignInStatus.NEEDS_SIGN_UP -> launchRegisterIntent(
                        context,
                        authResult.account,
                        authResult.email
                    )
                    // Both email and registerType must be present for this status, or checkNotNull
                    // throws IllegalStateException. The email is used as the dialog's message
                    // text.
                    SignInStatus.DIFFERENT_REGISTER_TYPE -> {
                        showEmailCheckDialog(
                            context,
                            checkNotNull(authResult.email),
                            checkNotNull(authResult.registerType)
                        )
                        onFailure()
                    }
                    SignInStatus.OTHERS -> {
                        showToast(context, checkNotNull(authResult.email))
                        onFailure()
                    }
                    else -> Unit
                }
            }?.onFailure {
                AppRestarter.restart(context)
                onFailure()
            }
    }

    /**
     * Binds the user id to ThirdPartyManager, Braze and Firebase, then sends one AppsFlyer event
     * chosen by signInType. Only the "register" event carries user_id. Any other sign-in type
     * still gets the user binding and the LogManager and Analytics logging, but no Braze or
     * AppsFlyer event.
     */
    fun applySignIn(
        context: Context,
        user: User2,
        signInType: SignInType
    ) {
        val id = user.id
        val birth = user.birthYear
        val gender = user.gender

        ThirdPartyManager.setUser(id, context)
        braze.setUser(context, id)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserId(id)
        firebaseAnalytics.setUserProperty("app_id", applicationUtil.getAppId())
        firebaseAnalytics.setUserProperty("device_id", DeviceInfo.getDeviceId(context))

        when (signInType) {
            SignInType.SIGN_UP -> {
                braze.trackSignUp(context)
                AppsFlyerLib.getInstance().logEvent(
                    context,
                    "register",
                    mapOf(
                        Pair("user_birth", birth),
                        Pair("gender", gender),
                        Pair("user_id", id)
                    )
                )
            }
            SignInType.SIGN_IN -> {
                braze.trackSignIn(context)
                AppsFlyerLib.getInstance().logEvent(
                    context,
                    "login",
                    mapOf(
                        Pair("user_birth", birth),
                        Pair("gender", gender)
                    )
                )
            }
            SignInType.SIGN_IN_OLD_USER -> {
                braze.trackSignIn(context)
                AppsFlyerLib.getInstance().logEvent(
                    context,
                    "login_old_user",
                    mapOf(
                        Pair("user_birth", birth),
                        Pair("gender", gender)
                    )
                )
            }
            else -> { }
        }
        // signInType.logAction is sent both to LogManager and as the login_type bundle parameter
        // of the LOGIN event.
        val sessionId = LogManager.get(context).sessionId
        val logAction = signInType.logAction
        val appId = applicationUtil.getAppId()
        val versionName = configurationProvider.versionName
        LogManager.get(context).logSignIn(appId, sessionId, logAction, versionName, id)

        AnalyticsLogger.logEvent(
            context,
            LogEvent.LogEventName.LOGIN,
            bundleOf(Pair("login_type", signInType.logAction))
        )
    }

    override fun completeSignUp(
        activity: Activity,
        user: User2,
        email: String,
        registerType: RegisterType,
        onFinish: () -> Unit
    ) {
        // The result code is set before anything else, and the register email and type are saved
        // before onSignIn logs the user. onFinish runs only after all of this.
        activity.setResult(Activity.RESULT_OK)
        saveRegisterEmail(registerType, email)
        saveRegisterType(registerType)
        onSignIn(activity, user, SignInType.SIGN_UP)
        onFinish()
    }

    // Only e-mail sign-ups keep the address; every other register type stores an empty one
    private fun saveRegisterEmail(registerType: RegisterType, email: String?) {
        // email may be null when it comes from account.email in processSignInResult. For EMAIL it
        // is passed on unchanged.
        if (RegisterType.EMAIL == registerType) {
            userDataManager.saveLoginEmail(sharedPreferences, email)
        } else {
            userDataManager.saveLoginEmail(sharedPreferences, "")
        }
    }

    private fun saveRegisterType(registerType: RegisterType) {
        userRepository.saveRegisterType(registerType)
    }

    /**
     * Requires result.registerType and result.user to be non-null; otherwise checkNotNull or !!
     * throws. The saved email follows account.registerType, while the saved type comes from
     * result.registerType. Old users get their id stored and the modify screen opened without the
     * listener being called. Others reach the listener with a User2 built from the userId alone.
     */
    private fun processSignInResult(context: Context, result: SignInResult, account: SignInResult.Account) {
        saveRegisterEmail(account.registerType, account.email)
        saveRegisterType(checkNotNull(result.registerType))

        val user = result.user!!

        if (result.isOldUser) {
            userRepository.saveUserId(user.userId)
            context.startActivity(createOldUserModifyIntent.create(context, user))
        } else {
            listener?.onSignIn(User2(user.userId))
        }
    }

    private fun showEmailCheckDialog(
        context: Context,
        message: String,
        registerType: RegisterType
    ) {
        // Declining the dialog does nothing. Confirming opens the e-mail login screen with true
        // for EMAIL, and hands any other type back to the listener to start that social login.
        AppRestarter.showDialog(context, message) { positive ->
            if (positive) {
                if (registerType == RegisterType.EMAIL) context.startActivity(
                    createLoginEmailIntent.create(
                        context,
                        true
                    )
                )
                else listener?.onSocialLogin(registerType)
            }
        }
    }

    private fun launchRegisterIntent(
        context: Context,
        account: SignInResult.Account,
        email: String?
    ) {
        // The sign-up intent is built up front. E-mail registration asks for confirmation first,
        // using the email as the message, so email must be non-null on that path. Social
        // registration starts at once.
        val intent = createSignUpIntent.create(
            context, account.registerType, account.email,
            account.userId, account.accessToken,
        )
        if (account.registerType == RegisterType.EMAIL)
            AppRestarter.showDialog(context, checkNotNull(email)) { positive ->
                if (positive) context.startActivity(intent)
            }
        else
            context.startActivity(intent)
    }

    private fun showToast(context: Context, message: String) {
        AppRestarter.showToast(context, message)
    }

    override fun logout(context: Context, redirect: Boolean) {
        AppLogger.tree.d("AN-6096 : logout()")
        // Braze is cleared and ChannelIO shut down on top of the shared session wipe. With
        // redirect false, no navigation happens.
        braze.clear(context)
        clearUserSession(context)
        ChannelIO.shutdown()

        if (redirect) {
            context.startActivity(createEntranceIntent.create(context))
        }
    }

    /**
     * Unlike logout, this neither clears Braze nor shuts down ChannelIO. It does wipe every stored
     * preference and always navigates to the entrance screen, passing true.
     */
    override fun withdraw(context: Context) {
        AppLogger.tree.d("AN-6096 : withdrawal()")
        clearUserSession(context)

        // These values survive the preferences reset below
        val oldAppId = applicationUtil.getAppId()
        val oldVersionCode = applicationUtil.versionCode
        val oldDeviceKey = applicationUtil.getDeviceKey()

        // clear() with apply() removes every key from this SharedPreferences file. apply() updates
        // memory at once and writes to disk in the background.
        sharedPreferences.edit().run {
            clear()
            apply()
        }

        applicationUtil.setAppId(oldAppId)
        // The id is read back after setAppId. A mismatch is only logged as an error and does not
        // stop the withdrawal.
        val newAppId = applicationUtil.getAppId()
        if (oldAppId != newAppId) AppLogger.tree.e(Exception("SignInManager: has different application id { old=$oldAppId, new=$newAppId }"))

        applicationUtil.setDeviceKey(oldDeviceKey)
        applicationUtil.versionCode = oldVersionCode

        context.startActivity(createEntranceIntent.create(context, true))
    }

    /**
     * Shared by logout and withdraw. It unbinds the user from ThirdPartyManager and Firebase by
     * setting the user id and properties to null. It then clears stored user and sign-in data plus
     * repository data and caches, and marks the notice popup as not shown.
     */
    private fun clearUserSession(context: Context) {
        ThirdPartyManager.clear(context)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserId(null)
        firebaseAnalytics.setUserProperty("app_id", null)
        firebaseAnalytics.setUserProperty("device_id", null)

        userDataManager.clearUserData()
        userDataManager.clearSignInData()

        compareProductRepository.clear()
        userRepository.clearUser()
        userRepository.clearUserCache()

        pigmentReviewRepository.clear()
        pigmentReviewRepository.clearCache()

        noticePopupState.setShown(false)
        userRepository.clearSessionData()
    }

    /**
     * Called from completeSignUp and through the cr.SignInManager interface. It adds a tagged
     * debug log and delegates everything else to applySignIn.
     */
    override fun onSignIn(
        context: Context,
        user: User2,
        signInType: SignInType
    ) {
        AppLogger.tree.tag("User").d("User: $signInType")
        applySignIn(context, user, signInType)
    }
}
