/*
 * Runs the screen shown once sign-up is complete. It hosts a Compose screen bound to
 * AfterCompleteSignUpViewModel and tells the view model when the screen is shown. It then collects
 * the view model's effects and turns each one into navigation, a launch for a result, or an
 * analytics event. When the option-select screen returns, the view model is told the agreement
 * result arrived. Home and starter-mission navigation finish this activity, so Back does not lead
 * back to it.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.AfterCompleteSignUpViewModel
import app.navigation.MainTabIntentFactory
import app.navigation.TermsIntentFactory
import app.navigation.ContextIntentFactoryE
import app.navigation.WishIntentFactory

@AndroidEntryPoint
class AfterCompleteSignUpActivity : HiltAfterCompleteSignUpActivity() {

    /**
     * Nothing in this class assigns it, so getToolbar returns null here.
     */
    private var toolbar: Toolbar? = null

    override fun getToolbar(): Toolbar? = toolbar

    override fun getScreenName(): String = screenName
    /**
     * This is the screen name the base class receives through getScreenName.
     */
    private var screenName = "sign_up6"

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    @Inject
    lateinit var createUserOptionSelectIntent: ContextIntentFactoryE

    @Inject
    lateinit var createStarterMissionHomeWebIntent: WishIntentFactory

    private val viewModel: AfterCompleteSignUpViewModel by viewModels()

    /**
     * It is registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. The result code and data are ignored, so a cancel also
     * sends AgreementResultReceived.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onEvent(AfterCompleteSignUpViewModel.Event.AgreementResultReceived)
        }

    /**
     * The collection runs in lifecycleScope, so effects are handled until the activity is
     * destroyed, including while it is stopped.
     */
    private fun collectEffects() {
        lifecycleScope.launch {
            viewModel.effects.collect { effect ->
                when (effect) {
                    // The click is logged before leaving, and finish removes this screen from the
                    // back stack.
                    AfterCompleteSignUpViewModel.Effect.NavigateHome -> {
                        logHomeLandingClick()
                        startActivity(mainIntent.createWithFilter(this@AfterCompleteSignUpActivity))
                        finish()
                    }

                    // The launched screen's return comes back through the resultLauncher callback,
                    // not through this when branch.
                    AfterCompleteSignUpViewModel.Effect.LaunchUserOptionSelect -> {
                        resultLauncher.launch(
                            createUserOptionSelectIntent.create(this@AfterCompleteSignUpActivity)
                        )
                    }

                    // This effect only records analytics and does not change what is on screen.
                    AfterCompleteSignUpViewModel.Effect.PersonalizationAgreementShown -> {
                        logPersonalizationAgreementShown()
                    }

                    AfterCompleteSignUpViewModel.Effect.PersonalizationAgreementClicked -> {
                        logPersonalizationAgreementClick()
                    }

                    AfterCompleteSignUpViewModel.Effect.NavigateStarterMissionHome -> {
                        logStarterMissionHomeClick()
                        startActivity(createStarterMissionHomeWebIntent.create(this@AfterCompleteSignUpActivity))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Unlike the other two click logs, this one sends no event_name_hint.
     */
    private fun logPersonalizationAgreementClick() {
        AnalyticsLogger.logEvent(
            this, LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "personalization_agreement_popup")
        )
    }

    private fun logHomeLandingClick() {
        AnalyticsLogger.logEvent(
            this, LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "home_landing_btn", "event_name_hint" to "sign_up_complete")
        )
    }

    private fun logStarterMissionHomeClick() {
        AnalyticsLogger.logEvent(
            context = this, eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "starter_mission_home_landing_btn",
                "event_name_hint" to "sign_up_complete"
            )
        )
    }

    private fun logPersonalizationAgreementShown() {
        AnalyticsLogger.logEvent(
            this, LogEvent.LogEventName.UI_SHOW,
            bundleOf(
                "ui_name" to "personalization_agreement_popup",
                "event_name_hint" to "personalization_agreement"
            )
        )
    }

    companion object

    /**
     * Callers that hold a TermsIntentFactory can open this screen without naming the activity
     * class.
     */
    class IntentCreator : TermsIntentFactory {
        override fun create(context: Context): Intent {
            return Intent(context, AfterCompleteSignUpActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives configuration changes, but onCreate runs again on recreation, so
        // ScreenShown is sent again each time.
        viewModel.onEvent(AfterCompleteSignUpViewModel.Event.ScreenShown)

        setContent {
            // The Scaffold padding is applied first, then the status-bar and navigation-bar
            // insets, so the screen content stays clear of the system bars.
            Scaffold { padding ->
                AfterCompleteSignUpScreen(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .background(Color.White)
                        .windowInsetsPadding(WindowInsets.statusBars)
                        .windowInsetsPadding(WindowInsets.navigationBars),
                    viewModel = viewModel
                )
            }
        }
        // This runs once per onCreate, so a recreated activity starts a fresh collector on its own
        // lifecycleScope.
        collectEffects()
    }
}
