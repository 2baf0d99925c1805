/*
 * Shows the account-withdrawal notice in Compose and turns the view model's events into analytics
 * logs and navigation. onCreate first sets the content, wiring the screen's actions to
 * viewModel.dispatchIntent. It then passes the launching intent's reason extra to the view model,
 * starts collecting events and registers the back handler. Each navigation event logs a UI_CLICK
 * with its own ui_name before starting the target activity. IntentFactory builds the launching
 * intent, storing the optional reason under the same key that onCreate reads back.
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
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.WithdrawalNoticeScreen
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalNoticeViewModel
import app.navigation.ContextIntentFactory
import app.navigation.MainTabIntentFactory
import navigation.WithdrawalDefenseIntentFactory
import navigation.WithdrawalNoticeIntentFactory

@AndroidEntryPoint
class WithdrawalNoticeActivity : Hilt_WithdrawalNoticeActivity() {
    override val screenName: String
        get() = "account_remove_info"

    override var toolbar: Toolbar? = null

    @Inject
    lateinit var createModifyUserInformationActivityIntent: ContextIntentFactory

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    @Inject
    lateinit var createWithdrawalDefenseIntent: WithdrawalDefenseIntentFactory

    private val viewModel: WithdrawalNoticeViewModel by viewModels()

    /**
     * Runs again whenever the activity is recreated, so the reason is re-sent to the view model
     * each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Scaffold { paddingValues ->
                WithdrawalNoticeScreen(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .background(color = Color.White)
                        .windowInsetsPadding(WindowInsets.navigationBars),
                    dispatchViewIntent = viewModel::dispatchIntent
                )
            }
        }

        // The reason is null when the factory was given a null extra, because the extra is then
        // never put on the intent.
        viewModel.dispatchIntent(
            intent = WithdrawalNoticeViewModel.Intent.SetupWithdrawalReason(
                reason = intent.getStringExtra(EXTRA_WITHDRAWAL_REASON)
            )
        )

        collectState()

        registerBackCallback()
    }

    private fun registerBackCallback() {
        // Because the callback is bound to this activity as lifecycle owner, both system back
        // gestures and Event.OnBackPressed reach it. Every back exit therefore logs SCREEN_BACK
        // before finishing.
        onBackPressedDispatcher.addCallback(this) {
            trackBackClick()
            finish()
        }
    }

    private fun trackBackClick() {
        logEvent(
            eventName = LogEvent.LogEventName.SCREEN_BACK,
            parameters = bundleOf(
                "ui_name" to "back_btn",
            )
        )
    }

    private fun collectState() {
        // The collection lives in lifecycleScope and is not gated on a started state. It keeps
        // running, and can start activities, until the activity is destroyed.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    WithdrawalNoticeViewModel.Event.OnBackPressed -> {
                        // Routing through the dispatcher instead of calling finish() directly lets
                        // the registered callback do the back logging in one place.
                        onBackPressedDispatcher.onBackPressed()
                    }

                    WithdrawalNoticeViewModel.Event.GoToModifyMyInfo -> {
                        logEvent(
                            eventName = LogEvent.LogEventName.UI_CLICK,
                            parameters = bundleOf(
                                "ui_name" to "profile_edit_btn"
                            )
                        )

                        // This activity is not finished, so returning from the edit screen lands
                        // back on this notice.
                        startActivity(
                            createModifyUserInformationActivityIntent.create(
                                this@WithdrawalNoticeActivity
                            )
                        )
                    }

                    WithdrawalNoticeViewModel.Event.GoToMyPage -> {
                        logEvent(
                            eventName = LogEvent.LogEventName.UI_CLICK,
                            parameters = bundleOf(
                                "ui_name" to "continue_using_btn"
                            )
                        )

                        // Opens the main screen on the MY tab without finishing this activity.
                        startActivity(
                            mainIntent.create(
                                this@WithdrawalNoticeActivity,
                                MainTab.MY
                            )
                        )
                    }

                    is WithdrawalNoticeViewModel.Event.GoToWithdrawalDefense -> {
                        logEvent(
                            eventName = LogEvent.LogEventName.UI_CLICK,
                            parameters = bundleOf(
                                "ui_name" to "next_btn"
                            )
                        )

                        // Forwards the reason carried by the event, not the one read from this
                        // activity's intent, as the next screen's extra.
                        startActivity(
                            createWithdrawalDefenseIntent.create(
                                context = this@WithdrawalNoticeActivity,
                                extra = event.withdrawalReason
                            )
                        )
                    }
                }
            }
        }
    }

    class IntentFactory : WithdrawalNoticeIntentFactory {
        override fun create(
            context: Context,
            extra: String?
        ): Intent {
            return Intent(context, WithdrawalNoticeActivity::class.java)
                .apply {
                    // A null extra leaves the key absent, so the intent carries no reason at all
                    // rather than an explicit null.
                    extra?.let {
                        putExtra(EXTRA_WITHDRAWAL_REASON, extra)
                    }
                }
        }
    }

    companion object {
        /**
         * Shared key written by IntentFactory and read in onCreate. Changing it on one side alone
         * makes the reason arrive as null.
         */
        private const val EXTRA_WITHDRAWAL_REASON = "extra_withdrawal_reason"
    }
}
