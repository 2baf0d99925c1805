/*
 * Hosts an identity verification web page in a WebView and turns what the page reports into an
 * activity result for the caller. The page calls back through a JavaScript bridge. A success
 * report is parsed into a phone number and request code (result 100). Failure, or reaching the
 * close page, gives result 101. A duplicate report goes to AuthenticationViewModel, whose events
 * drive a Compose dialog or a hand-off to an email or social login screen. The WebView client
 * routes app and store links out of the WebView, turns host lookup failures into an error state
 * drawn by the Compose layer, and logs load errors. Web settings and the bridge must be registered
 * before setupWebView loads the URL.
 */
package kr.co.dralero.valrazo.presentation.authentication

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.google.gson.JsonObject

import dagger.hilt.android.AndroidEntryPoint

import java.net.URISyntaxException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import kr.co.dralero.valrazo.common.extension.isNetworkConnected
import kr.co.dralero.valrazo.presentation.authentication.compose.AuthenticationDuplicateDialog
import kr.co.dralero.valrazo.presentation.custom.CustomWebChromeClient
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel2
import kr.co.dralero.valrazo.presentation.util.SocialLoginManager
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding

import kr.co.valrazo.designsystem.foundation.icon.AppIcon
import kr.co.valrazo.designsystem.template.emptyState.EmptyState

import app.register.RegisterType

import authresult.RegisterResultParser

import app.databinding.AuthenticationWebBinding

import jsbridge.ActivityProvider
import jsbridge.AuthWebInterface

import logging.AppLogger

import app.navigation.LoginIntentFactory
import app.navigation.SurveyIntentFactory

import res.R

import cr.SignInManager

import theme.ColorTokens

import webview.WebViewErrorLogger

/**
 * The JavaScript lint warning is suppressed because setupWebSettings turns JavaScript on, which
 * the bridge needs.
 */
@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class AuthenticationWebActivity : AuthenticationBaseActivity() {

    /**
     * Inflated on first use; setContentView in onCreate triggers it, so every later access sees
     * the same view tree.
     */
    private val binding by lazy { AuthenticationWebBinding.inflate(layoutInflater) }

    private val authViewModel: AuthenticationViewModel by viewModels()
    /**
     * Used only by logout, to look up the account's register type before signing out.
     */
    private val identityViewModel: MyPageViewModel2 by viewModels()

    /**
     * Used only by logout, to sign out of the social provider that matches the looked-up register
     * type.
     */
    private val resultHandler by lazy { SocialLoginManager(this) }
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing; each showExitDialog call
     * replaces the reference with a newly built dialog.
     */
    private var exitDialog : AlertDialog? = null

    @Inject
    lateinit var signInManager: SignInManager

    @Inject
    lateinit var createEntranceIntent: LoginIntentFactory

    @Inject
    lateinit var createLoginEmailIntent: SurveyIntentFactory

    @Inject
    lateinit var webViewErrorLogger: WebViewErrorLogger

    /**
     * Email path after a duplicate verification. It signs out first if asked, then starts both
     * screens in one call so the email login screen sits above the entrance screen in the back
     * stack. The email is folded into the email login screen's message. filterNotNull drops any
     * factory result that is null before the array is passed on.
     */
    private fun launchLoginFlow(forceLogout: Boolean, email: String) {
        if (forceLogout) {
            logout()
        }
        startActivities(
            arrayOf(
                createEntranceIntent.create(this),
                createLoginEmailIntent.create(
                    this,
                    false, getString(R.string.duplicate_authentication_email_login, email)
                )
            ).filterNotNull().toTypedArray()
        )
        // This screen closes so the login screens replace it; a sign-out started above keeps
        // running because it is not cancellable.
        finish()
    }

    private fun launchSocialLoginFlow(
        forceLogout: Boolean,
        email: String,
        registerType: RegisterType?
    ) {
        if (forceLogout) {
            logout()
        }
        // The message depends on the provider. Apple gets its own text without the email. The four
        // listed providers share one text built from the email and the provider's display name.
        // Any other value, including null, gives a null message.
        val message = when (registerType) {
            RegisterType.APPLE ->
                getString(R.string.duplicate_authentication_apple_login)

            RegisterType.FACEBOOK,
            RegisterType.GOOGLE,
            RegisterType.KAKAO,
            RegisterType.NAVER ->
                getString(
                    R.string.duplicate_authentication_social_login,
                    email,
                    registerType.displayName
                )

            else -> null
        }
        startActivity(createEntranceIntent.create(this, false, message))
        finish()
    }

    private fun logout() {
        // A failed register-type lookup is swallowed. The social logout is then skipped, but
        // signOut still runs. The screen finishes right after this starts, so the sign-out is not
        // cancelled with it and does not use the closed screen.
        lifecycleScope.launch {
            withContext(NonCancellable) {
                runCatching {
                    identityViewModel.getMyInfo().await()
                }.getOrNull()?.let { registerType ->
                    resultHandler.signOut(registerType)
                }
                signInManager.logout(applicationContext, false)
            }
        }
    }

    /**
     * Supplies the toolbar that lives inside the included wrapper layout.
     */
    override fun getToolbar(): Toolbar? {
        return binding.toolbarWrapper.toolbar
    }

    companion object {
        /**
         * Builds the result data for every outcome. The request code extra is always 1000; the
         * phone number and verification request are added only when non-null. createIntent()
         * carries only 1000, while createIntent("p", 7) also carries "p" and 7. Callers append the
         * email extra themselves.
         */
        fun createIntent(
            phoneNumber: String? = null,
            verificationRequest: Int? = null
        ): Intent {
            return Intent().apply {
                putExtra("VALRAZO_REQUEST_AUTHENTICATION_CODE", 1000)
                phoneNumber?.let {
                    putExtra("EXTRA_USER_PHONE_NUMBER", it)
                }
                verificationRequest?.let {
                    putExtra("EXTRA_USER_IDENTITY_VERIFICATION_REQUEST", it)
                }
            }
        }
    }

    /**
     * Plain launch intent with no extras.
     */
    class IntentFactory {
        fun create(context: Context): Intent {
            return Intent(context, AuthenticationWebActivity::class.java)
        }
    }

    /**
     * The bridge is removed by the same name it was added under, so the page can no longer call
     * into this destroyed screen. A still-open exit dialog is dismissed so its window does not
     * outlive the activity.
     */
    override fun onDestroy() {
        binding.webView.removeJavascriptInterface("valrazoInterface")
        exitDialog?.dismiss()
        exitDialog = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // When set, the system properties skip the system bar padding or the Compose overlay. When
        // they are absent, both are applied.
        if (System.getProperty("noPad") == null) binding.root.applySystemBarsPadding()
        // Settings and the bridge are registered before setupWebView calls loadUrl; an interface
        // added after a load only becomes visible to the next page load.
        setupWebSettings()
        setupToolbar()
        setupWebView()
        // The Compose view sits over the WebView and draws the duplicate dialog and the error
        // state.
        if (System.getProperty("noCompose") == null) binding.composeView.setContent {
            AuthenticationDialogBox()
        }
    }

    private  fun  setupWebView() {
        // Host lookup failures reach the ViewModel through these callbacks. Clear sends Loading,
        // and add sends ShowError with texts chosen by connectivity: offline gives the network
        // error title and description, online gives the general ones.
        binding.webView.webViewClient = AuthWebViewClient(
            onErrorPageClear = {
                authViewModel.onAction(AuthenticationViewModel.Action.Loading)
            },
            onErrorPageAdd = {
                val title = if (isNetworkConnected()) {
                    getString(R.string.error_page_title)
                } else {
                    getString(R.string.network_error_page_title)
                }
                val description = if (isNetworkConnected()) {
                    getString(R.string.error_page_description)
                } else {
                    getString(R.string.network_error_page_description)
                }
                authViewModel.onAction(AuthenticationViewModel.Action.ShowError(title, description))
            }
        )
        // An empty anonymous subclass, so all behaviour comes from CustomWebChromeClient.
        binding.webView.webChromeClient = object: CustomWebChromeClient(this){}
        // The same url() value is the reference origin that JsBridge.successAuth checks reports
        // against.
        authViewModel.url().apply(binding.webView::loadUrl)
    }

    private fun setupWebSettings() {
        // LOAD_NO_CACHE makes each load go to the network. Script-opened windows and multiple
        // windows are allowed. Overview mode with a wide viewport fits the page to the screen
        // width.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadsImagesAutomatically = true
            setSupportMultipleWindows(true)
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        // Page scripts call the bridge under this name, and onDestroy removes it by the same
        // string, so the two must stay equal.
        binding.webView.addJavascriptInterface(JsBridge(), "valrazoInterface")
    }

    private fun setupToolbar() {
        binding.toolbarWrapper.apply {
            // The toolbar's back arrow goes through the same onBackPressed decision as the
            // hardware back key.
            setNavigationClickListener { onBackPressed() }
            setTitle("본인인증")
        }
    }

    @Composable
    private fun AuthenticationDialogBox() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // A non-null value shows the dialog. Every dialog callback resets it to null to hide
            // it again.
            var dialogEvent by remember {
                mutableStateOf<AuthenticationViewModel.Event.ShowDuplicateDialog?>(null)
            }
            // A null value means no error. A non-null value carries the title and description for
            // EmptyState. onBackPressed reads the same value.
            val error by authViewModel.user.collectAsStateWithLifecycle()

            // Arguments in order: visible flag, detail, email, register type (empty strings while
            // hidden), then the new-login, back and dismiss callbacks, and the impression logger.
            AuthenticationDuplicateDialog(
                dialogEvent != null,
                dialogEvent?.detail ?: "",
                dialogEvent?.email ?: "",
                dialogEvent?.registerType ?: "",
                { email: String, registerType: String ->
                    dialogEvent = null
                    sendAlreadyVerifiedNewLoginClickEvent()
                    authViewModel.onAction(
                        AuthenticationViewModel.Action.NewLogin(email, registerType)
                    )
                },
                {
                    dialogEvent = null
                    sendAlreadyVerifiedBackClickEvent()
                    // Result 102 is also what the exit dialog's quit button sets, so the caller
                    // sees both as the user giving up.
                    setResult(102, createIntent())
                    finish()
                },
                {
                    dialogEvent = null
                },
                ::sendDuplicateDialogImpressionEvent
            )

            // While an error is present, the empty state covers the box and its button calls
            // retryPageLoad.
            error?.let { errorState ->
                EmptyState(
                    title = errorState.title,
                    description = errorState.description,
                    icon = AppIcon.Type.InfoLine,
                    iconColorFilter = ColorFilter.tint(ColorTokens.icon),
                    buttonText = getString(R.string.retry_page_load),
                    onButtonClick = ::retryPageLoad
                )
            }

            // Keyed on Unit, so the collector starts once and survives recompositions.
            // collectLatest cancels the handling of an earlier event when a newer one arrives.
            // Both navigation branches finish this activity.
            LaunchedEffect(Unit) {
                authViewModel.event.collectLatest { event ->
                    when (event) {
                        is AuthenticationViewModel.Event.ShowDuplicateDialog ->
                            dialogEvent = event

                        is AuthenticationViewModel.Event.NavigateToEmailLogin ->
                            launchLoginFlow(event.forceLogout, event.email)

                        is AuthenticationViewModel.Event.NavigateToSocialLogin ->
                            launchSocialLoginFlow(event.forceLogout, event.email, event.registerType)

                        else -> {}
                    }
                }
            }

            LaunchedEffect(error) {
                AppLogger.debug("### Error state changed: $error")
            }
        }
    }

    /**
     * Cancel only closes the dialog. Quit sets result 102 and calls super.onBackPressed directly,
     * skipping this class's override, which would open the dialog again. In the key listener, the
     * back key dismisses on key-up and returns false so default handling continues; every other
     * key returns true and is swallowed.
     */
    private fun showExitDialog() {
        exitDialog = AlertDialogBuilder(this)
            .setMessage(getString(R.string.authentication_exit_message))
            .setNegativeButton("취소") { dialog, _, _ ->
                dialog.dismiss()
            }
            .setPositiveButton("그만하기") { dialog, _, _ ->
                dialog.dismiss()
                setResult(102, createIntent())
                super.onBackPressed()
            }
            .setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        dialog.dismiss()
                    }
                    return@setOnKeyListener false
                }
                return@setOnKeyListener true
            }

            .create()

        exitDialog?.setCanceledOnTouchOutside(true)
        exitDialog?.show()
    }

    /**
     * The WebView steps back only when it has history and no error state is set. With an error
     * shown, back opens the exit dialog even if history exists, and the retry button handles
     * navigation instead.
     */
    override fun onBackPressed() {
        val isLoading = authViewModel.user.value == null

        if (binding.webView.canGoBack() && isLoading) {
            binding.webView.goBack()
        } else {
            showExitDialog()
        }
    }

    private fun sendDuplicateDialogImpressionEvent() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_SHOW,
            bundleOf("ui_name" to "authentication_fail_already_verified_popup")
        )
    }

    private fun sendAlreadyVerifiedBackClickEvent() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "authentication_fail_already_verified_back_btn")
        )
    }

    private fun sendAlreadyVerifiedNewLoginClickEvent() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "authentication_fail_already_verified_new_login_btn")
        )
    }

    /**
     * Sends Loading first, then goes back one history entry when one exists, otherwise reloads the
     * current page.
     */
    private fun retryPageLoad() {
        authViewModel.onAction(AuthenticationViewModel.Action.Loading)
        with(binding.webView) {
            if (canGoBack()) {
                goBack()
            } else {
                reload()
            }
        }
    }

    /**
     * Calls arrive on a WebView background thread. The activity property lets the interface's
     * default methods reach this screen.
     */
    inner class JsBridge : AuthWebInterface, ActivityProvider {
        override val activity: Activity
            get() = this@AuthenticationWebActivity

        @JavascriptInterface
        override fun closeAuth() {
            // Runs the default body from AuthWebInterface unchanged.
            super.closeAuth()
        }

        @JavascriptInterface
        override fun successAuth(result: String) {
            // JavascriptInterface methods are called on a WebView background thread, so finishing
            // and setting results is posted to the UI thread. Only a page of the verification
            // page's origin may report a success.
            activity.runOnUiThread {
                // A missing current URL parses to an empty URI with no scheme or authority, so it
                // does not match an origin that has them, and nothing happens.
                val page = Uri.parse(binding.webView.url ?: "")
                val origin = Uri.parse(authViewModel.url())
                if (page.scheme == origin.scheme && page.authority == origin.authority) {
                    activity.handleSuccessfulAuth(result)
                }
            }
        }

        @JavascriptInterface
        override fun duplicateAuth(result: String) {
            // Any exception in the coroutine is recorded and ends the screen with 101 and the
            // forwarded email. This includes the IllegalStateException thrown by error() when
            // parsing gives null.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                AppLogger.record(throwable)
                activity.setResult(
                    101,
                    createIntent().putExtra("EXTRA_USER_EMAIL", intent.getStringExtra("EXTRA_USER_EMAIL"))
                )
                activity.finish()
            }

            // lifecycleScope runs on the main thread, so the ViewModel action arrives on the UI
            // thread even though the bridge call did not; the job is also cancelled when the
            // activity is destroyed.
            lifecycleScope.launch(exceptionHandler) {
                val registerResult = RegisterResultParser.parse(result)
                    ?: error("Required value was null.")
                authViewModel.onAction(
                    AuthenticationViewModel.Action.Duplicate(
                        registerResult.email,
                        registerResult.registerType,
                        registerResult.detail
                    )
                )
            }
        }

        @JavascriptInterface
        override fun failAuth() {
            // Posted to the UI thread for the same reason as successAuth.
            activity.runOnUiThread {
                activity.handleFailedAuth()
            }
        }
    }

    /**
     * Failure result: 101 with the email extra copied from the intent that launched this screen.
     */
    private fun Activity.handleFailedAuth() {
        setResult(101, createIntent().putExtra("EXTRA_USER_EMAIL", intent.getStringExtra("EXTRA_USER_EMAIL")))
        finish()
    }

    /**
     * Success needs both keys. For example,
     * {"phone_number":"p","user_identity_verification_request":7} gives result 100 with "p", 7 and
     * the forwarded email. A report missing either key gives 101. Either way the screen finishes.
     */
    private fun Activity.handleSuccessfulAuth(result: String) {
        val json = Gson().fromJson(result, JsonObject::class.java)
        val hasPhoneNumber = json.has("phone_number")
        val hasVerificationRequest = json.has("user_identity_verification_request")

        if (hasPhoneNumber && hasVerificationRequest) {
            val phoneNumber = json["phone_number"].asString
            val requestCode = json["user_identity_verification_request"].asInt
            setResult(
                100,
                createIntent(phoneNumber, requestCode)
                    .putExtra("EXTRA_USER_EMAIL", intent.getStringExtra("EXTRA_USER_EMAIL"))
            )
        } else {
            setResult(101, createIntent().putExtra("EXTRA_USER_EMAIL", intent.getStringExtra("EXTRA_USER_EMAIL")))
        }
        finish()
    }

    /**
     * The client does not build UI state itself. It only calls the two injected callbacks on a
     * host lookup failure.
     */
    inner class AuthWebViewClient(
        private val onErrorPageClear: () -> Unit,
        private val onErrorPageAdd: () -> Unit
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            AppLogger.debug("onPageFinished:$url")
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            AppLogger.debug("onPageStarted:$url")
            // Reaching this close page ends the screen with 101. The isFinishing check prevents a
            // second result and finish if another page start arrives while the screen is closing.
            if (url.equals("https://nice.checkplus.co.kr/Common/close.cb") && !isFinishing) {
                setResult(101, createIntent().putExtra("EXTRA_USER_EMAIL", intent.getStringExtra("EXTRA_USER_EMAIL")))
                finish()
            }
        }

        /**
         * Returning true means the app handled the URL and the WebView does not load it. Returning
         * false lets the WebView load it as usual.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()

            AppLogger.debug("shouldOverrideUrlLoading, url = $url")
            // The intent URI is parsed, marked BROWSABLE, and has its component and selector
            // cleared, so the target is resolved from its action, data and package, not an
            // explicit class. A malformed URI is ignored, and true is still returned, so the
            // WebView never loads it.
            if (url.startsWith("intent://")) {
                var intent: Intent? = null
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                    }
                } catch (e: URISyntaxException) {
                } catch (e: ActivityNotFoundException) {
                    // The target app is missing, so open its store page instead
                    val packageName: String? = intent?.`package`
                    if (packageName != null && packageName.isNotEmpty()) {
                        val marketParam = "market://details?id=$packageName"
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(marketParam))
                        )
                    }
                }
                return true
            }

            // play store
            if (!url.startsWith("https://play.google.com/store/apps/details?id=") &&
                !url.startsWith("market://details?id=")
            ) {
                return false
            }
            // Both web store detail pages and market links are reopened as a market link with the
            // same id. A missing or empty id opens nothing, but true is still returned.
            val packageName = Uri.parse(url).getQueryParameter("id")
            if (packageName != null && packageName.isNotEmpty()) {
                val param = "market://details?id=$packageName"
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(param))
                )
            }
            return true
        }

        /**
         * Only ERROR_HOST_LOOKUP switches to the error state. The view is blanked, then Loading is
         * sent before ShowError so the error state is the last one set. Every error is logged,
         * with code -1 when there is no error object.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            val code = error?.errorCode
            val description = error?.description.toString()
            val failingUrl = request?.url.toString()
            if (error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                view?.loadUrl("")
                onErrorPageClear()
                onErrorPageAdd()
            }
            webViewErrorLogger.log(
                code = code ?: -1,
                description = description,
                failingUrl = failingUrl
            )
        }

        /**
         * HTTP errors are only logged; the page stays and no error state is set.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            val statusCode = errorResponse?.statusCode
            val data = errorResponse?.data
            val failingUrl = request?.url.toString()
            AppLogger.error(Exception("onReceivedHttpError / URL : $failingUrl, [$statusCode] Web Page load error : $data"))
            AppLogger.debug("onReceivedHttpError:$errorResponse")
        }

        /**
         * The base call keeps WebViewClient's default handling, which cancels the load; this
         * override only adds logging.
         */
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
            val failingUrl = view?.url
            val primaryError = error?.primaryError
            AppLogger.error(Exception("onReceivedSslError / URL : $failingUrl, [$primaryError] Web Page load error"))
        }
    }
}
