/*
 * Runs the account-withdrawal reminder screen: a Compose UI is drawn from the view model's state,
 * and the screen sends user actions back through dispatchIntent. When the activity is created, it
 * passes the optional withdrawal reason from the launching Intent to the view model. It then
 * starts two collectors: one turns one-shot effects into analytics logs and screen navigation, and
 * the other shows an error dialog. A successful deletion signs the user out of the social login
 * and calls the sign-in manager's withdraw. showErrorDialog and onDestroy share the dialog field,
 * so the activity holds at most one dialog and dismisses it when it is destroyed.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity

import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.addCallback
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.activity.viewModels
import app.register.RegisterType
import cr.SignInManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.WithdrawalDefenseScreen
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalDefenseViewModel
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalDefenseViewModel.WithdrawalDefenseEffect
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WithdrawalDefenseViewModel.WithdrawalDefenseIntent
import kr.co.dralero.valrazo.presentation.util.SocialLoginManager
import app.navigation.CreateCouponBoxIntent as CouponBoxIntent
import app.navigation.MainTabIntentFactory
import app.navigation.CreateOrderCatalogIntent as OrderCatalogIntent
import app.navigation.CreatePointListIntent as PointListIntent
import navigation.WithdrawalDefenseIntentFactory
import resources.StringResources
import base.BaseViewModel

@AndroidEntryPoint
class WithdrawalDefenseActivity : Hilt_WithdrawalDefenseActivity() {

    companion object

    /**
     * Returned by getToolbar; nothing in this class assigns it, so the value reported from here is
     * null.
     */
    private var toolbarView: Toolbar? = null
    /**
     * Returned by getReminderKey; it is the same string that logReminderScreen sends as its screen
     * name.
     */
    private var reminderKey: String = "account_remove_reminder"
    /**
     * Holds the error dialog currently shown. showErrorDialog replaces it, and onDestroy dismisses
     * and clears it.
     */
    private var dialog: AlertDialog? = null
    private val viewModel: WithdrawalDefenseViewModel by viewModels()

    @Inject
    lateinit var createOrderCatalogIntent: OrderCatalogIntent

    @Inject
    lateinit var createCouponBoxIntent: CouponBoxIntent

    @Inject
    lateinit var createPointListIntent: PointListIntent

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    /**
     * Built lazily, so the SocialLoginManager tied to this activity is created only when a social
     * sign-out is first needed, which happens after a successful deletion.
     */
    private val helper: SocialLoginManager by lazy {
        SocialLoginManager(this)
    }

    @Inject
    lateinit var signInManager: SignInManager

    /**
     * The reason goes in under "extra_withdrawal_reason" only when it is non-null. onCreate reads
     * the same key, so a null reason reaches SetupWithdrawalReason as null.
     */
    class ActivityIntentFactory: WithdrawalDefenseIntentFactory {
        override fun create(context: Context, extra: String?): Intent {
            return Intent(context, WithdrawalDefenseActivity::class.java).apply {
                extra?.let { putExtra("extra_withdrawal_reason", it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Scaffold {
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED. Passing a lambda instead of the value lets the screen read the latest
                // state at the moment it needs it.
                val viewState by viewModel.state.collectAsStateWithLifecycle()
                // The modifiers apply in order: the Scaffold's content padding, full size, a white
                // background drawn under the system-bar inset padding, and then the system-bar
                // insets themselves.
                WithdrawalDefenseScreen(
                    getViewState = { viewState },
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize()
                        .background(Color.White)
                        .windowInsetsPadding(WindowInsets.systemBars),
                    dispatchViewIntent = viewModel::dispatchIntent
                )
            }
        }

        // This runs on every onCreate, including a recreation after a configuration change, so the
        // view model receives the reason again each time.
        viewModel.dispatchIntent(WithdrawalDefenseIntent.SetupWithdrawalReason(intent.getStringExtra("extra_withdrawal_reason")))

        startCollecting()

        registerBackCallback()
    }

    override fun getToolbar(): Toolbar? = toolbarView

    override fun getReminderKey(): String = reminderKey

    /**
     * The dialog is dismissed before super.onDestroy, because a dialog still showing when its
     * activity is destroyed leaks its window.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    private fun registerBackCallback() {
        // The callback is bound to this activity's lifecycle and replaces the default back
        // behaviour. Every back press is logged first and then the activity finishes.
        onBackPressedDispatcher.addCallback(this) {
            logBackClick()
            finish()
        }
    }

    private fun logBackClick() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEventName.SCREEN_BACK,
            parameters = bundleOf(
                "ui_name" to "back_btn"
            )
        )
    }

    private fun startCollecting() {
        // This runs in lifecycleScope for the activity's whole lifetime, not just while it is
        // visible. An effect that arrives while the activity is stopped can still start another
        // activity.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when(event) {
                    WithdrawalDefenseEffect.GoToMyPage -> {
                        AnalyticsLogger.logEvent(
                            context = this@WithdrawalDefenseActivity,
                            eventName = LogEventName.UI_CLICK,
                            parameters = bundleOf(
                                "ui_name" to "continue_using_btn"
                            )
                        )
                        // This opens the main screen on its MY tab. The reminder activity itself
                        // is not finished here.
                        startActivity(mainIntent.create(this@WithdrawalDefenseActivity, MainTab.MY))
                    }
                    is WithdrawalDefenseEffect.DeleteAccount -> {
                        // This acts only on a successful deletion. See handleWithdrawalResult.
                        handleWithdrawalResult(event.successLeave, event.registerType)
                    }
                    is WithdrawalDefenseEffect.ScreenTypeEventLog -> {
                        logReminderScreen(event.canWithdrawal)
                    }
                    WithdrawalDefenseEffect.ClickWithdrawalButtonEventLog -> {
                        logRemoveClick()
                    }
                    WithdrawalDefenseEffect.ImpressionWithdrawalDialog -> {
                        logConfirmPopupShown()
                    }
                    WithdrawalDefenseEffect.ClickWithdrawalDialogCancelButton -> {
                        logRemoveCancelClick()
                    }
                    WithdrawalDefenseEffect.ClickWithdrawalDialogConfirmButton -> {
                        logRemoveConfirmClick()
                    }
                    is WithdrawalDefenseEffect.GoToOrderCatalog -> {
                        // The log records how many orders are still ongoing, passed as "value"
                        // from the effect's orderCount.
                        AnalyticsLogger.logEvent(
                            context = this@WithdrawalDefenseActivity,
                            eventName = LogEventName.UI_CLICK,
                            parameters = bundleOf(
                                "ui_name" to "ongoing_order",
                                "event_name_hint" to "order_history_view",
                                "value" to event.orderCount
                            )
                        )
                        startActivity(createOrderCatalogIntent.create(this@WithdrawalDefenseActivity))
                    }
                    WithdrawalDefenseEffect.GoToCouponBox -> {
                        AnalyticsLogger.logEvent(
                            context = this@WithdrawalDefenseActivity,
                            eventName = LogEventName.UI_CLICK,
                            parameters = bundleOf(
                                "ui_name" to "remaining_coupon"
                            )
                        )
                        startActivity(createCouponBoxIntent.create(this@WithdrawalDefenseActivity))
                    }
                    // This goes through the dispatcher, so the callback registered in
                    // registerBackCallback handles it. The back click is logged, and then the
                    // activity finishes.
                    WithdrawalDefenseEffect.OnBackPressed -> onBackPressedDispatcher.onBackPressed()
                    WithdrawalDefenseEffect.GoToPointHistory -> {
                        AnalyticsLogger.logEvent(
                            context = this@WithdrawalDefenseActivity,
                            eventName = LogEventName.UI_CLICK,
                            parameters = bundleOf(
                                "ui_name" to "remaining_point"
                            )
                        )
                        startActivity(createPointListIntent.create(this@WithdrawalDefenseActivity))
                    }
                }
            }
        }

        // A not-allowed error from the data state is reported with an error dialog
        lifecycleScope.launch {
            // Only a NotAllowedEvent produces a dialog; any other error or successful
            // state is ignored by this collector.
            viewModel.eventLiveData.asFlow().collect { state ->
                if (state.getData() is BaseViewModel.NotAllowedEvent) {
                    showErrorDialog()
                }
            }
        }

    }

    /**
     * runCatching swallows any exception thrown while building or showing the dialog. The previous
     * dialog is dismissed first, so repeated not-allowed events never stack dialogs.
     */
    private fun showErrorDialog() {
        kotlin.runCatching {
            dialog?.dismiss()

            val builder = AlertDialogBuilder(this)
            builder.setTitle(StringResources.empty_state_api_error)
            builder.setMessage(StringResources.empty_state_retry_later)
            builder.setPositiveButton(
                StringResources.check
            ) { d, _, _ -> d.dismiss() }

            dialog = builder.create()
            dialog?.show()
        }
    }

    /**
     * When successLeave is false, nothing happens. With successLeave true and registerType null,
     * only signInManager.withdraw(this) runs. With a non-null registerType, the social sign-out
     * for that type runs first.
     */
    private fun handleWithdrawalResult(successLeave: Boolean, registerType: RegisterType?) {
        if (successLeave) {
            registerType?.let {
                helper.signOut(it)
            }
            signInManager.withdraw(this)
        }
    }

    private fun logRemoveClick() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "account_remove_btn"
            )
        )
    }

    private fun logRemoveCancelClick() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "account_remove_cancel_btn"
            )
        )
    }

    /**
     * The "event_name_hint" extra marks this click as the account-removal completion event.
     */
    private fun logRemoveConfirmClick() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "account_remove_confirm_btn",
                "event_name_hint" to "account_remove_complete"
            )
        )
    }

    private fun logConfirmPopupShown() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEventName.UI_SHOW,
            parameters = bundleOf(
                "ui_name" to "account_remove_confirm_popup"
            )
        )
    }

    /**
     * screen_type is "Y" when canWithdrawal is true and "N" otherwise.
     */
    private fun logReminderScreen(canWithdrawal: Boolean) {
        AnalyticsLogger.sendScreenLog(
            context = this,
            screenName = "account_remove_reminder",
            params = bundleOf("screen_type" to if (canWithdrawal) "Y" else "N")
        )
    }
}
