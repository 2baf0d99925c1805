/*
 * Implements the email-and-password sign-in screen, which also routes social sign-in through the
 * same path. User input from the two text fields goes to signInWithEmail, which asks
 * SignInViewModel2 for a LiveData result and passes it to SignInManager. When SignInManager
 * reports a user, the listener set in onCreate refreshes that user, clears the password field and
 * resumes any pending internal link. A Compose snackbar shows a message that arrives in the
 * launching intent, and handleIntent runs again when the activity is brought back to the front.
 */
package kr.co.dralero.valrazo.presentation.sign.signin.view

import app.register.RegisterType
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.databinding.LoginEmailBinding
import nj.SignInType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.toPasswordChars
import kr.co.dralero.valrazo.data.user.UserDataManager
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel2
import kr.co.dralero.valrazo.presentation.thirdparty.ThirdPartyFailure
import kr.co.dralero.valrazo.presentation.util.SocialLoginManager
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import app.navigation.BasicIntentFactoryC
import app.navigation.MyPageIntentFactory
import app.navigation.SurveyIntentFactory
import resources.ColorResources
import resources.StringResources
import cr.SignInListener
import cr.SignInManager
import ei.User2

/**
 * 이메일 비밀번호로 로그인하는 화면
 */
class LoginEmailActivity : BaseSignInActivity() {

    /**
     * Supplies the email and password error messages and the LiveData results for sign-in and user
     * refresh.
     */
    private val viewModel: SignInViewModel2 by viewModels()

    @Inject
    lateinit var userDataManager: UserDataManager
    @Inject
    lateinit var sharedPrefs: SharedPreferences
    @Inject
    lateinit var signInManager: SignInManager
    @Inject
    lateinit var internalLinkManager: InternalLinkManager
    @Inject
    lateinit var createResetPasswordIntent: BasicIntentFactoryC
    @Inject
    lateinit var createSignInFaqIntent: MyPageIntentFactory


    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate.
     */
    private val binding: LoginEmailBinding by lazy { LoginEmailBinding.inflate(layoutInflater) }
    /**
     * Callbacks handed to SocialLoginManager; a successful social login goes to signInWithEmail
     * with the provider's email and user id and no password.
     */
    private val thirdPartyCallbackHolder by lazy {
        object : SocialLoginManager.LoginCallback {
            override fun onFailure(failure: ThirdPartyFailure?) {
                SignInManager.logSignInFailure(this@LoginEmailActivity, false, errorCode = failure?.errorCode)
                AlertDialogBuilder.show(this@LoginEmailActivity, failure?.message)
            }

            override fun onIntent(authIntent: Intent?, requestCode: Int) {
                // A null auth intent is ignored; the result comes back through onActivityResult,
                // which forwards it to thirdPartyManager.
                authIntent?.let { startActivityForResult(it, requestCode) }
            }

            override fun onSuccess(registerType: RegisterType, email: String, thirdPartyUserId: String?, extra: String?) {
                signInWithEmail(registerType, email, thirdPartyUserId)
            }
        }
    }
    /**
     * Assigned in onCreate, so onActivityResult and the sign-in listener depend on onCreate having
     * run first.
     */
    private lateinit var thirdPartyManager: SocialLoginManager
    /**
     * The first value is a timestamp so that each update is distinct: a repeated message with a
     * new timestamp still changes the LaunchedEffect key and shows the snackbar again.
     */
    private val snackBarMessage = MutableStateFlow(0L to "")

    /**
     * Builds the launch intent; with REORDER_TO_FRONT an existing instance is brought forward and
     * receives the intent in onNewIntent rather than a new instance being created.
     */
    class LoginEmailIntentFactory : SurveyIntentFactory {
        override fun create(context: Context, disableEmailAutoFill: Boolean, snackBarMessage: String?): Intent {
            val intent = Intent(context, LoginEmailActivity::class.java)
            intent.putExtra(DISABLE_EMAIL_AUTO_FILL, disableEmailAutoFill)
            // When the message is null no extra is written, and handleIntent then falls back to an
            // empty message, which the snackbar does not show.
            if (snackBarMessage != null) {
                intent.putExtra(SNACK_BAR_MESSAGE, snackBarMessage)
            }
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results of auth intents started by onIntent so the social login flow can
        // finish.
        thirdPartyManager.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val SNACK_BAR_MESSAGE = "snackBarMessage"
        private const val DISABLE_EMAIL_AUTO_FILL = "disableEmailAutoFill"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setScreenName("login_by_email")

        setContentView(binding.root)
        binding.root.applySystemBarsPadding()

        val title = StringResources.sign_in
        binding.titleBar.setTitle(title)
        binding.titleBar.setBackButton()
        binding.titleBar.setRightButton(StringResources.help, ContextCompat.getColor(this, ColorResources.gray4), 14f) {
            startActivity(createSignInFaqIntent.create(this))
        }

        binding.composeView.setContent {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                contentAlignment = Alignment.TopStart,
            ) {
                // Collected with the lifecycle, so updates are only observed while the activity is
                // at least started.
                val snackBarMessageState = snackBarMessage.asStateFlow().collectAsStateWithLifecycle()
                val snackBarState = rememberSnackBarState()
                SnackBar(
                    message = snackBarMessageState.value.second,
                    state = snackBarState,
                    bottomPadding = 54.dp,
                )
                // Keyed on the timestamp, so the effect reruns for every update; a blank message
                // such as the initial empty one, or an intent without a message, does not show the
                // snackbar.
                LaunchedEffect(snackBarMessageState.value.first) {
                    if (snackBarMessageState.value.second.isNotBlank()) {
                        snackBarState.show(this)
                    }
                }
            }
        }

        // Refreshes the button before setting the error; updateSubmitButton reads the LiveData
        // value, which already holds the new message when the observer runs.
        viewModel.emailErrorMessage.observe(this, Observer { errorMessage ->
            val layout = binding.emailInput.textInputLayout
            updateSubmitButton()
            // A null or empty message turns the error display off; any other text shows it under
            // the field.
            layout.isErrorEnabled = !TextUtils.isEmpty(errorMessage)
            layout.error = errorMessage
        })
        viewModel.passwordErrorMessage.observe(this, Observer { errorMessage ->
            val textInputLayout = binding.passwordInput.textInputLayout
            updateSubmitButton()
            textInputLayout.isErrorEnabled = !TextUtils.isEmpty(errorMessage)
            textInputLayout.error = errorMessage
        })

        thirdPartyManager = SocialLoginManager(this)
        // Replaces the shared manager's listener with one bound to this activity.
        signInManager.listener = object : SignInListener {
            override fun onSignIn(user: User2) {
                // Only a non-null refreshed user continues: it hides the keyboard, clears the
                // password, completes the sign-in as SIGN_IN and then resumes any pending internal
                // link.
                viewModel.refreshUser(user).observe(this@LoginEmailActivity, Observer { param ->
                    param?.let {
                        AppRestarter.hideKeyboard(this@LoginEmailActivity)
                        binding.passwordInput.text = ""
                        signInManager.onSignIn(this@LoginEmailActivity, it, SignInType.SIGN_IN)
                        internalLinkManager.resumePendingIntent(this@LoginEmailActivity)
                    }
                })
            }

            override fun onSocialLogin(registerType: RegisterType) {
                // SignInManager asks for a social login of the given type, and its result comes
                // back through thirdPartyCallbackHolder.
                thirdPartyManager.login(registerType, this@LoginEmailActivity, thirdPartyCallbackHolder)
            }
        }


        binding.login.setOnClickListener {
            logEvent(
                this,
                LogEvent.LogEventName.UI_CLICK,
                bundleOf("event_name_hint" to "login_begin", "ui_name" to "login_btn")
            )
            val email = binding.emailInput.text!!.toString()
            val passwordEditable = binding.passwordInput.text
            // The password is passed on as a char array rather than a String, and is null when the
            // field has no editable text.
            val password = passwordEditable?.toPasswordChars()

            AppRestarter.hideKeyboard(this)
            signInWithEmail(
                RegisterType.EMAIL,
                email = email,
                password = password,
            )
        }
        binding.resetPassword.setOnClickListener {
            logEvent(this, LogEvent.LogEventName.UI_CLICK, bundleOf("ui_name" to "password_find_btn"))
            startActivity(createResetPasswordIntent.create(this))
        }

        setupInputs()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        // A missing intent or missing extra counts as false, so the saved email is filled in.
        val disableEmailAutoFill = intent?.getBooleanExtra(DISABLE_EMAIL_AUTO_FILL, false) ?: false
        val email = if (disableEmailAutoFill) "" else userDataManager.getSavedEmail(sharedPrefs)
        binding.emailInput.text = email
        // The password is cleared on every intent, including one delivered through onNewIntent.
        binding.passwordInput.text = null

        // Focus goes to the password field when an email is already filled in, and to the email
        // field otherwise.
        if (email.isNotEmpty()) {
            binding.passwordInput.editText.requestFocus()
        } else {
            binding.emailInput.editText.requestFocus()
        }

        lifecycleScope.launch {
            val message = intent?.getStringExtra(SNACK_BAR_MESSAGE) ?: ""
            // The current time paired with the message makes each intent trigger the snackbar
            // effect again, even with the same text.
            snackBarMessage.update { System.currentTimeMillis() to message }
        }
    }

    override fun getToolbar(): Toolbar = binding.titleBar.toolbar

    /**
     * A loading spinner is shown until the LiveData emits, and the first emission dismisses it. A
     * null result only closes the spinner. The lambda passed to handleSignInResult signs out of
     * the given provider, and handleSignInResult decides whether to call it.
     */
    fun signInWithEmail(
        registerType: RegisterType,
        email: String,
        thirdPartyUserId: String? = null,
        password: CharArray? = null,
    ) {
        val dialog = LoadingSpinner.show(this)
        viewModel.signIn(email, thirdPartyUserId, password, registerType, null)
            .observe(this, Observer { signInResult ->
                dialog.dismiss()
                signInResult?.let {
                    signInManager.handleSignInResult(this, signInResult) {
                        thirdPartyManager.signOut(registerType)
                    }
                }
            })
    }

    /**
     * Each field shows its hint only while focused. The change is posted to the view so that it
     * runs after the focus change has been handled. Editing a field clears that field's error and
     * re-evaluates the login button.
     */
    private fun setupInputs() {

        with(binding.emailInput) {
            editText.setOnFocusChangeListener { v, hasFocus ->
                v.post {
                    hint = if (hasFocus) getText(StringResources.email_hint) else null
                }
            }
            setAfterTextChanged { viewModel.setEmailErrorMessage(null); updateSubmitButton() }
        }

        with(binding.passwordInput) {
            editText.setOnFocusChangeListener { v, hasFocus ->
                v.post {
                    hint =
                        if (hasFocus) getText(StringResources.password_hint) else null
                }
            }
            setAfterTextChanged { viewModel.setPasswordErrorMessage(null); updateSubmitButton() }

            // Masks the password field, and the visibility toggle lets the user reveal the text.
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            textInputLayout.isPasswordVisibilityToggleEnabled = true
        }
    }

    /**
     * Enables login only when both fields are non-empty and neither has an error message. For
     * example, an email of "a@b" with an empty password leaves the button disabled. Typing a
     * password enables it, unless the view model holds a password error.
     */
    fun updateSubmitButton() {
        var isButtonEnabled = false
        val idChecked = !TextUtils.isEmpty(binding.emailInput.text) && TextUtils.isEmpty(
            viewModel.emailErrorMessage.value
        )
        val passwordChecked =
            !TextUtils.isEmpty(binding.passwordInput.text)
                    && TextUtils.isEmpty(viewModel.passwordErrorMessage.value)

        if (idChecked && passwordChecked) {
            isButtonEnabled = true
        }

        binding.setLoginEnabled(isButtonEnabled)
    }
}
