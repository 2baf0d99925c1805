package kr.co.dralero.valrazo.presentation.sign.signup.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.databinding.ActivityNewSignupBinding
import app.navigation.LaunchIntentFactory
import app.navigation.MainTabIntentFactory
import app.navigation.ProductIntentFactory2
import app.navigation.TermsIntentFactory
import app.register.RegisterType
import cr.SignInManager
import javax.inject.Inject
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.SignupEvent
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.SignupViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import response.ApiErrors

/**
 * The sign-up: the e-mail form, or for a sign-in service's account the service's confirmation;
 * once the server has signed the member up, the member is signed in and the after-sign-up screen
 * opens.
 */
class SignUpActivity : HiltSignUpActivity() {

    @Inject
    lateinit var termsIntentFactory: TermsIntentFactory

    @Inject
    lateinit var launchIntentFactory: LaunchIntentFactory

    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    @Inject
    lateinit var brazeTracker: BrazeTracker

    @Inject
    lateinit var signInManager: SignInManager

    @Inject
    lateinit var signUpSource: String

    private val viewModel: SignupViewModel by viewModels()
    private val binding by lazy { ActivityNewSignupBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(R.string.sign_up_title)

        val registerType = intent.getSerializableExtra(EXTRA_REGISTER_TYPE) as? RegisterType ?: RegisterType.EMAIL
        val email = intent.getStringExtra(EXTRA_EMAIL)
        viewModel.setRegisterInfo(registerType, email, null)

        if (savedInstanceState == null) {
            val fragment = if (registerType == RegisterType.EMAIL) {
                EmailSignUpFragment()
            } else {
                ThirdPartySignUpFragment.newInstance(registerType, email.orEmpty())
            }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }

        viewModel.events.observe(this, Observer { state ->
            val event = state.getContentIfNotHandled()
            if (event is SignupEvent.SignupResult) {
                signInManager.completeSignUp(this, event.user, event.email.orEmpty(), event.registerType) {
                    startActivity(termsIntentFactory.create(this))
                    finish()
                }
            }
        })
        viewModel.errors.observe(this, Observer { state ->
            val error = state.getContentIfNotHandled() ?: return@Observer
            val message = ApiErrors.parse(error)?.let { it.meta?.message ?: it.message } ?: error.message
            AlertDialogBuilder.show(this, message)
        })
    }

    /** Opens the sign-up for [registerType]; a service's account comes with its e-mail, user id and token. */
    class IntentFactory : ProductIntentFactory2 {
        override fun create(context: Context, registerType: RegisterType, email: String?, userId: String?, accessToken: String?): Intent =
            Intent(context, SignUpActivity::class.java)
                .putExtra(EXTRA_REGISTER_TYPE, registerType)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_ACCESS_TOKEN, accessToken)
    }

    companion object {
        const val EXTRA_REGISTER_TYPE = "registerType"
        const val EXTRA_EMAIL = "email"
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_ACCESS_TOKEN = "accessToken"
    }
}
