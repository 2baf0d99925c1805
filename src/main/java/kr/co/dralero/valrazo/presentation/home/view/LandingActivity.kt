/*
 * Runs a short-lived landing screen that routes the user and then closes. On creation and on each
 * new intent it fires the go-to-home callback, then starts a coroutine. That coroutine waits for
 * the sign-in view model's state, offers the intent and user to the deep-link handler, and falls
 * back to sign-in-state handling when the link is not handled. It then finishes with no transition
 * animation. Any exception in that coroutine finishes the activity the same way.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import home.GoToHomeLifecycleCallback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.sign.signin.view_model.SignInViewModel2
import kr.co.dralero.valrazo.presentation.util.awaitValue
import app.navigation.DeepLinkIntentFactory
import app.navigation.LoginIntentFactory
import resources.AnimResources
import cr.SignInManager

@AndroidEntryPoint
class LandingActivity : LandingActivityBase() {

    @Inject lateinit var linkHandler: InternalLinkManager
    @Inject lateinit var tracker: SignInManager
    @Inject lateinit var eventLogger: LoginIntentFactory
    @Inject lateinit var landingIntent: DeepLinkHandler
    @Inject lateinit var goToHomeLifecycleCallback: GoToHomeLifecycleCallback


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBackPress()

        triggerGoToHome()
        launchLanding()
    }

    /**
     * Repeats the go-home trigger and the landing run for an intent delivered to an existing
     * instance; the back callback is already registered from onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        triggerGoToHome()
        launchLanding()
    }

    fun launchLanding() {
        (lifecycleScope + CoroutineExceptionHandler { _, _ ->
            finish()
            overridePendingTransition(AnimResources.no_anim, AnimResources.no_anim)
        }).launch {
            // Suspends until the view model's sign-in state is set, then uses the second component
            // of that value, the user.
            val user = viewModel.fetchSignInState().awaitValue().second
            val handled = landingIntent.checkDeepLink(TAG, this@LandingActivity, intent, user)
            if (handled.not()) {
                // An unhandled link falls through to routing by sign-in state, called as an
                // extension of the handler with this activity as receiver.
                with(landingIntent) { this@LandingActivity.handleSignInState(viewModel) }
            }
            // Both branches end here, so the screen closes once routing is done.
            finish()
            overridePendingTransition(AnimResources.no_anim, AnimResources.no_anim)
        }
    }

    // Back presses are consumed and ignored while landing.
    fun setupBackPress() {
        onBackPressedDispatcher.addCallback(this) { }
    }

    fun triggerGoToHome() {
        goToHomeLifecycleCallback.trigger()
    }

    private val viewModel: SignInViewModel2 by viewModels()

    class LandingIntentFactory : DeepLinkIntentFactory {
        override fun create(context: Context, uri: Uri?, bundle: Bundle?): Intent {
            return Intent(
                context,
                LandingActivity::class.java
            ).apply {
                data = uri
                // A null bundle becomes an empty Bundle, so putExtras never gets null.
                putExtras(bundle?: Bundle())
            }
        }
    }

    companion object {
        private const val TAG = "[Landing]"
    }
}
