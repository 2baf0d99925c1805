/*
 * Runs the entrance screen: it turns UI events from the screen's view model into social logins,
 * email login, email sign-up and FAQ navigation, and passes third-party auth results on into the
 * sign-in flow. A button event is collected in observeUiEvents and sent to a login method, which
 * logs an analytics click and then calls socialLoginHelper.login with the shared loginCallback. On
 * success the callback calls signInWithThirdParty, which watches signInViewModel.signIn and hands
 * any result to signInManager. onActivityResult must forward to the helper so that auth intents
 * started through onIntent can finish. onCreate registers both observers before building content,
 * then reads the extras that IntentFactory writes.
 */
package kr.co.dralero.valrazo.presentation.home.view

import ei.User2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import cr.SignInListener
import cr.SignInManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.EntranceViewModel as HomeViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel2
import kr.co.dralero.valrazo.presentation.thirdparty.ThirdPartyFailure
import kr.co.dralero.valrazo.presentation.util.SocialLoginManager
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import nj.SignInType
import app.navigation.LoginIntentFactory
import app.navigation.MyPageIntentFactory
import app.navigation.ProductIntentFactory2
import app.navigation.SurveyIntentFactory
import app.register.RegisterType
import resources.StringResources

class EntranceActivity : EntranceActivityBase() {

    /**
     * Kept so that a second withdrawal dialog, or onDestroy, can dismiss the one already showing;
     * only showWithdrawalDialog assigns it.
     */
    private var withdrawalDialog: AlertDialog? = null
    /**
     * Built lazily on first use; the same instance serves login, result forwarding and signOut.
     */
    private val socialLoginHelper by lazy {
        SocialLoginManager(this)
    }
    private val homeViewModel: HomeViewModel by viewModels()
    private val signInViewModel: SignInViewModel2 by viewModels()

    /**
     * One callback instance shared by every login route, including the one started from the
     * signInManager listener.
     */
    private val loginCallback by lazy { SocialLoginCallback(this) }
    /**
     * A nested class, not an inner one, so it reaches the activity only through the reference
     * passed in.
     */
    private class SocialLoginCallback(private val activity: EntranceActivity) :
        SocialLoginManager.LoginCallback {
        override fun onIntent(authIntent: Intent?, requestCode: Int) {
            // A null intent is dropped; a launched intent returns through onActivityResult with
            // the same requestCode.
            authIntent?.let { activity.startActivityForResult(it, requestCode) }
        }

        override fun onSuccess(
            registerType: RegisterType,
            email: String,
            thirdPartyUserId: String?,
            encryptedPhoneNumber: String?
        ) {
            activity.signInWithThirdParty(
                email,
                thirdPartyUserId,
                registerType,
                encryptedPhoneNumber
            )
        }

        override fun onFailure(thirdPartyFailure: ThirdPartyFailure?) {
            // thirdPartyFailure may be null, and then both the logged cause and the dialog message
            // are null.
            val throwable = thirdPartyFailure?.cause
            SignInManager.logSignInFailure(activity, false, cause = throwable)
            AlertDialogBuilder.show(
                activity,
                thirdPartyFailure?.message,
            )
        }
    }

    @Inject
    lateinit var createSignInFaqIntent: MyPageIntentFactory

    @Inject
    lateinit var createLoginEmailIntent: SurveyIntentFactory

    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    @Inject
    lateinit var signInManager: SignInManager

    @Inject
    lateinit var createSignUpIntent: ProductIntentFactory2

    companion object

    /**
     * Replaces whatever listener signInManager held, so sign-in events reach this activity only
     * after this runs.
     */
    private fun observeSignInEvents() {

        signInManager.listener = object : SignInListener {
            // This route starts login directly and does not call logLoginBegin, unlike the button
            // routes.
            override fun onSocialLogin(registerType: RegisterType) {
                // signInManager가 requestType을 알려줌
                socialLoginHelper.login(
                    registerType = registerType,
                    activity = this@EntranceActivity,
                    callback = loginCallback
                )
            }

            override fun onSignIn(user: User2) {
                // Each onSignIn adds a new observer tied to this activity's lifecycle; a null
                // payload is ignored.
                signInViewModel.refreshUser(user).observe(this@EntranceActivity) { signInPayload ->
                    signInPayload?.let { payload ->
                        signInManager.onSignIn(this@EntranceActivity, payload, SignInType.SIGN_IN)
                        // Pending intents resume only after signInManager.onSignIn has handled the
                        // payload.
                        internalLinkManager.resumePendingIntent(this@EntranceActivity)
                    }
                }
            }
        }
    }

    /**
     * The four social login methods differ only in the RegisterType they log and pass on.
     */
    private fun loginWithFacebook() {
        val registerType = RegisterType.FACEBOOK
        logLoginBegin(registerType)
        startSocialLogin(registerType)
    }

    private fun loginWithGoogle() {
        val registerType = RegisterType.GOOGLE
        logLoginBegin(registerType)
        startSocialLogin(registerType)
    }

    private fun loginWithKakao() {
        val registerType = RegisterType.KAKAO
        logLoginBegin(registerType)
        startSocialLogin(registerType)
    }

    private fun loginWithNaver() {
        val registerType = RegisterType.NAVER
        logLoginBegin(registerType)
        startSocialLogin(registerType)
    }

    override fun getToolbar(): Toolbar? = null

    /**
     * Example: a Google tap logs UI_CLICK with event_name_hint "login_begin" and ui_name set to
     * RegisterType.GOOGLE.eventLogName.
     */
    private fun logLoginBegin(registerType: RegisterType) {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf(
                "event_name_hint" to "login_begin",
                "ui_name" to registerType.eventLogName
            )
        )
    }

    /**
     * Logs the same begin event as the social routes but opens a separate screen instead of using
     * socialLoginHelper.
     */
    private fun openEmailLogin() {
        logLoginBegin(RegisterType.EMAIL)
        startActivity(createLoginEmailIntent.create(this))
    }

    /**
     * Unlike logLoginBegin, this logs "sign_up_begin" and adds a "method" key.
     */
    private fun openEmailSignUp() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf(
                "event_name_hint" to "sign_up_begin",
                "ui_name" to RegisterType.EMAIL.eventLogName,
                "method" to "email"
            )
        )
        startActivity(createSignUpIntent.create(this, RegisterType.EMAIL))
    }

    private fun openSignInFaq() {
        startActivity(createSignInFaqIntent.create(this))
    }

    private fun startSocialLogin(registerType: RegisterType) {
        socialLoginHelper.login(
            registerType = registerType,
            activity = this,
            callback = loginCallback
        )
    }

    private fun observeUiEvents() {
        lifecycleScope.launch {
            // Collection runs in lifecycleScope until the activity is destroyed. Events that match
            // none of the listed branches are ignored.
            homeViewModel.uiEvents().collect { uiEvent ->
                when (uiEvent) {
                    HomeViewModel.UiEvent.Facebook -> {
                        loginWithFacebook()
                    }
                    HomeViewModel.UiEvent.Faq -> {
                        openSignInFaq()
                    }
                    HomeViewModel.UiEvent.Google -> {
                        loginWithGoogle()
                    }
                    HomeViewModel.UiEvent.Kakao -> {
                        loginWithKakao()
                    }
                    HomeViewModel.UiEvent.Naver -> {
                        loginWithNaver()
                    }
                    HomeViewModel.UiEvent.EmailLogin -> {
                        openEmailLogin()
                    }
                    HomeViewModel.UiEvent.EmailSignUp -> {
                        openEmailSignUp()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun showSnackBarFromIntent(intent: Intent) {
        // With no message extra, the method returns before any event is sent.
        val message = intent.getStringExtra("extra_snack_bar_message") ?: return
        // The message goes through the view model and comes back to the UI through snackBarEvent.
        homeViewModel.sendEvent(HomeViewModel.Event.ShowSnackBar(message))
    }

    private fun showWithdrawalDialog(intent: Intent) {
        // The default of false means intents without this extra never show the dialog.
        if (!intent.getBooleanExtra("extra_from_withdrawal", false)) {
            return
        }

        // runCatching swallows any exception thrown while building or showing the dialog.
        runCatching {
            // Any earlier dialog is dismissed before the field is replaced, so at most one stays
            // tracked.
            withdrawalDialog?.dismiss()
            val dialog = AlertDialogBuilder(context = this).apply {
                setTitle(StringResources.withdrawal_dialog_title)
                setMessage(StringResources.withdrawal_dialog_description)
                setPositiveButton(StringResources.stater_mission_popup_confirm) { dialog, _, _ ->
                    dialog.dismiss()
                }
            }.create()
            withdrawalDialog = dialog
            dialog?.show()
        }
    }

    private fun signInWithThirdParty(
        email: String,
        thirdPartyUserId: String?,
        registerType: RegisterType,
        encryptedPhoneNumber: String?
    ) {
        // The spinner is dismissed on every emission, whether or not a result arrived.
        val progress = LoadingSpinner.show(this)
        signInViewModel.signIn(
            email = email,
            thirdPartyUserId = thirdPartyUserId,
            password = null,
            registerType = registerType,
            encryptedPhoneNumber = encryptedPhoneNumber
        ).observe(this) { authRequest ->
            progress.dismiss()
            // A null result only dismisses the spinner, and signInManager is not called.
            if (authRequest != null) {
                // signInManager decides when to run this lambda, which signs out of the provider
                // used for this attempt.
                signInManager.handleSignInResult(this, authRequest) {
                    socialLoginHelper.signOut(registerType)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded after super, so the helper sees the codes it launched through
        // onIntent.
        socialLoginHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Logged before super so the event is recorded even though the activity then finishes.
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.SCREEN_BACK,
            parameters = bundleOf(
                "ui_name" to "back_btn"
            )
        )
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Dismissed and cleared so the dialog does not outlive the activity's window.
        withdrawalDialog?.dismiss()
        withdrawalDialog = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screen name and params are set before observers and content are created.
        setScreenName("entrance")
        setScreenParams(bundleOf(
            "screen_item_id" to homeViewModel.screenItemId()
        ))

        // UI Events
        observeUiEvents()

        // Registered before setContent, so the listener is in place as soon as the screen can emit
        // sign-in events.
        observeSignInEvents()

        setContent {
            Surface(
                modifier = Modifier.fillMaxSize()
                    .background(Color.White)
                    .windowInsetsPadding(WindowInsets.systemBars)
            ) {
                val snackBarState = rememberSnackBarState()
                // Each new event from the view model has an id and a message; the LaunchedEffect
                // below is keyed on that id.
                val snackBarEvent by homeViewModel.snackBarEvent().collectAsStateWithLifecycle()
                // Starts empty and holds the last shown text, so the SnackBar keeps its message
                // once the event has been handled.
                var snackBarMessage by remember { mutableStateOf("") }

                EntranceScreen(
                    homeViewModel = homeViewModel,
                    signInViewModel = signInViewModel
                )
                SnackBar(snackBarMessage, snackBarState)

                // Shows the snack bar again whenever a new non-blank event arrives
                LaunchedEffect(snackBarEvent.id) {
                    if (snackBarEvent.message.isNotBlank()) {
                        snackBarMessage = snackBarEvent.message
                        snackBarState.show(this)
                    }
                }
            }
        }

        // Intent
        showWithdrawalDialog(intent)
        // Both readers use the intent that launched the activity, and each one returns early if
        // its extra is missing.
        showSnackBarFromIntent(intent)
    }

    /**
     * Example: create(ctx, true, null) sets extra_from_withdrawal to true and adds no message, so
     * the new activity shows the withdrawal dialog and no snack bar.
     */
    class IntentFactory : LoginIntentFactory {

        override fun create(
            context: Context,
            isSendingFromWithDrawal: Boolean,
            message: String?
        ): Intent {
            // NEW_TASK with CLEAR_TASK clears the existing task, so this activity starts as the
            // root of a fresh task.
            return Intent(context, EntranceActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("extra_from_withdrawal", isSendingFromWithDrawal)
                .apply {
                    // A null message adds no extra, which makes showSnackBarFromIntent return
                    // early.
                    message?.let {
                        putExtra("extra_snack_bar_message", message)
                    }
                }
        }
    }
}
