/*
 * Hosts the account settings screen: onCreate renders AccountSettingScreen in Compose, feeds it
 * the view model's loading flag and sends the screen's user actions to
 * AccountSettingViewModel.dispatchIntent. The view model answers with UiEffect values, which
 * handleEffects collects and turns into analytics events, the withdrawal-reason screen, back
 * navigation or the logout sequence. Logout sends StartLoading before its work and StopLoading
 * after it, so the loading flag stays on while it runs. Back presses from the system and the Back
 * effect both go through one dispatcher callback, which logs the click and then finishes the
 * activity.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import cr.SignInManager
import app.navigation.ContextIntentFactoryS
import app.navigation.HomeIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.AccountSettingScreen
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.AccountSettingViewModel
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel2
import kr.co.dralero.valrazo.presentation.util.SocialLoginManager

@AndroidEntryPoint
class AccountSettingActivity: Hilt_AccountSettingActivity() {
    /**
     * Lazy, so the manager is built on first use, and logout is its only user.
     */
    private val socialLoginManager by lazy { SocialLoginManager(this) }

    @Inject
    lateinit var signInManager: SignInManager

    @Inject
    lateinit var createWithdrawalReasonIntent: ContextIntentFactoryS


    private var toolbar: Toolbar? = null

    private val screenName = "account_management"

    private val viewModel: AccountSettingViewModel by viewModels()
    /**
     * Both view models are scoped to this activity; this one is used only to fetch the user's info
     * during logout.
     */
    private val myPageViewModel: MyPageViewModel2 by viewModels()

    companion object {}

    override fun getToolbar(): Toolbar? =
        toolbar

    override fun getScreenName(): String =
        screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Scaffold { innerPadding ->
                val isLoading by viewModel.loading.asFlow().collectAsStateWithLifecycle(false)
                AccountSettingScreen(
                    isLoading = { isLoading },
                    dispatchViewIntent = viewModel::dispatchIntent,
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize()
                        .background(Color.White)
                        .windowInsetsPadding(WindowInsets.systemBars)
                )
            }
        }

        // Effect collection runs in lifecycleScope, so it lasts until the activity is destroyed.
        handleEffects()
        handleBackPress()
    }

    private fun handleBackPress() {
        // The callback is enabled and replaces the default back behavior, so this block must call
        // finish itself.
        onBackPressedDispatcher.addCallback(this) {
            trackBackClick()

            finish()
        }
    }

    private fun logout() {
        // The coroutine is tied to the activity; if the activity is destroyed mid-logout, the
        // steps after the cancelled point, including StopLoading, do not run.
        lifecycleScope.launch {
            viewModel.dispatchIntent(AccountSettingViewModel.AccountSettingViewIntent.StartLoading)

            // Disconnect the social login only when the user info could be loaded
            val myInfo = runCatching { myPageViewModel.getMyInfo().await() }.getOrNull()
            if (myInfo != null) {
                socialLoginManager.disconnect(myInfo)
            }

            // Sign-out runs whether or not the social disconnect happened.
            signInManager.logout(this@AccountSettingActivity, true)

            viewModel.dispatchIntent(AccountSettingViewModel.AccountSettingViewIntent.StopLoading)
        }
    }

    private fun handleEffects() {
        lifecycleScope.launch {
            viewModel.effects.collect { effect ->
                when (effect) {
                    // Routed through the dispatcher, so the Back effect also triggers
                    // trackBackClick and finish.
                    AccountSettingViewModel.UiEffect.Back ->
                        onBackPressedDispatcher.onBackPressed()

                    AccountSettingViewModel.UiEffect.LogoutAlertCancel ->
                        trackLogoutAlertCancel()

                    // Confirming the alert only logs the click; logout itself starts only on the
                    // separate SignOut effect.
                    AccountSettingViewModel.UiEffect.LogoutAlertConfirm ->
                        trackLogoutAlertConfirm()

                    AccountSettingViewModel.UiEffect.LogoutClick ->
                        trackLogoutClick()

                    AccountSettingViewModel.UiEffect.SignOut ->
                        logout()

                    AccountSettingViewModel.UiEffect.AccountRemoveClick ->
                        trackAccountRemoveClick()
                }
            }
        }
    }

    private fun trackBackClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.SCREEN_BACK,
            bundleOf("ui_name" to "back_btn")
        )
    }

    private fun trackLogoutClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "event_name_hint" to "logout_begin",
                "ui_name" to "logout_btn"
            )
        )
    }

    private fun trackLogoutAlertCancel() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "logout_alert_cancel_btn")
        )
    }

    private fun trackLogoutAlertConfirm() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "logout_alert_confirm_btn")
        )
    }

    private fun trackAccountRemoveClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "account_remove_btn")
        )

        // Besides logging, this opens the withdrawal-reason screen, so removing this call would
        // stop the account-remove button from navigating.
        startActivity(createWithdrawalReasonIntent.create(this))
    }

    /**
     * Lets code that holds a HomeIntentFactory open this screen with a plain explicit Intent.
     */
    class AccountSettingIntentFactory: HomeIntentFactory {
        override fun create(context: Context): Intent =
            Intent(context, AccountSettingActivity::class.java)
    }
}
