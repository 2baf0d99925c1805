/*
 * Hosts the account-removal reason screen. The Compose screen renders the view model's state and
 * sends user intents back through dispatchIntent. One-shot effects from the view model are
 * collected here and turned into deep-link opening, navigation, back presses and analytics events.
 * onCreate sets the content first, then starts effect collection and installs the back callback.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName.SCREEN_BACK
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName.UI_CLICK
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.WithdrawalReasonScreen
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalReasonViewModel
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalReasonViewModel.WithdrawalReasonEffect
import app.navigation.MainTabIntentFactory
import navigation.WithdrawalNoticeIntentFactory
import navigation.WithdrawalReasonIntentFactory

@AndroidEntryPoint
class WithdrawalReasonActivity : Hilt_WithdrawalReasonActivity() {

    /**
     * No toolbar view is supplied because the whole screen is drawn with Compose.
     */
    override val toolbar: Toolbar? = null
    override val screenName = "account_remove_reason"

    @Inject
    lateinit var internalLinkManager: InternalLinkManager

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    @Inject
    lateinit var createWithdrawalNoticeIntent: WithdrawalNoticeIntentFactory

    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: WithdrawalReasonViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Scaffold { paddingValues ->
                val viewState by viewModel.state.collectAsStateWithLifecycle()
                // The state is passed as a lambda so the screen reads it where it is used. The
                // modifier order puts the white background under the system-bar and keyboard
                // insets, then pads the content inside them.
                WithdrawalReasonScreen(
                    { viewState },
                    Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .background(Color.White)
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .imePadding(),
                    viewModel::dispatchIntent
                )
            }
        }

        // Effects are collected only after the content is set, and the back callback is added
        // last.
        observeEffects()
        registerBackCallback()
    }

    private fun observeEffects() {
        // lifecycleScope runs until the activity is destroyed, not just while started, so effects
        // emitted while stopped are still handled.
        lifecycleScope.launch {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is WithdrawalReasonEffect.OpenDeepLink -> {
                        internalLinkManager.openLink(this@WithdrawalReasonActivity, effect.link)
                    }
                    is WithdrawalReasonEffect.GoToWithdrawalNotice -> {
                        // The click is logged before the notice screen starts, passing along the
                        // reason carried by the effect.
                        AnalyticsLogger.logEvent(
                            this@WithdrawalReasonActivity, UI_CLICK, bundleOf("ui_name" to "next_btn")
                        )

                        startActivity(
                            createWithdrawalNoticeIntent.create(
                                this@WithdrawalReasonActivity,
                                effect.withdrawalReason
                            )
                        )
                    }
                    // A singleton effect, so it is matched by value rather than by an is check.
                    WithdrawalReasonEffect.GoToMyPage -> {
                        AnalyticsLogger.logEvent(
                            this@WithdrawalReasonActivity,
                            UI_CLICK,
                            bundleOf("ui_name" to "continue_using_btn")
                        )
                        // Opens the main screen on the MY tab; this activity is not finished here.
                        startActivity(
                            mainIntent.create(this@WithdrawalReasonActivity, MainTab.MY)
                        )
                    }
                    WithdrawalReasonEffect.OnBackPressed -> {
                        // Routes through the dispatcher so the callback from registerBackCallback
                        // can handle it like a system back press.
                        onBackPressedDispatcher.onBackPressed()
                    }
                    is WithdrawalReasonEffect.SelectReasonEvent -> {
                        trackReasonSelect(effect.reason)
                    }
                    is WithdrawalReasonEffect.ActionButtonClicked -> {
                        trackExitClick(effect.actionName)
                    }
                }
            }
        }
    }

    private fun registerBackCallback() {
        // Passing this as lifecycle owner enables the callback only while the activity is at least
        // STARTED and removes it on destroy.
        onBackPressedDispatcher.addCallback(this) {
            trackBackClick()
            // Because the callback consumes the back press, the activity must finish itself, or
            // back would do nothing.
            finish()
        }
    }

    private fun trackBackClick() {
        AnalyticsLogger.logEvent(
            this, SCREEN_BACK, bundleOf("ui_name" to "back_btn")
        )
    }

    /**
     * Records which exit action was chosen under the "value" key.
     */
    private fun trackExitClick(actionName: String) {
        AnalyticsLogger.logEvent(
            this,
            UI_CLICK,
            bundleOf("ui_name" to "account_remove_exit_btn", "value" to actionName)
        )
    }

    /**
     * Records the selected reason text under the "value" key.
     */
    private fun trackReasonSelect(reason: String) {
        AnalyticsLogger.logEvent(
            this, UI_CLICK,
            bundleOf("ui_name" to "account_remove_reason_select_btn", "value" to reason)
        )
    }

    companion object

    /**
     * Builds an explicit intent with no extras, so callers need only a Context.
     */
    class IntentFactory : WithdrawalReasonIntentFactory {
        override fun create(context: Context): Intent {
            return Intent(context, WithdrawalReasonActivity::class.java)
        }
    }
}
