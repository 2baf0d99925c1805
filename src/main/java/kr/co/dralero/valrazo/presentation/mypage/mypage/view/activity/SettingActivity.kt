/*
 * Runs the settings screen: a Compose SettingScreen draws MyPageViewModel's state and sends user
 * actions back through viewModel.handleIntent. The view model answers through three streams. Its
 * effects become navigation, dialogs, analytics logs or the device push-permission flow. Its dates
 * stream feeds a snackbar, and a NotAllowedEvent on eventLiveData opens a network error dialog. In
 * the push flow, appAlarmChecker is wired to a confirm dialog, a change callback and
 * launcherForPushSetting, and then asked to check. Every path that ends with notifications allowed
 * reloads the benefit-agreed policy through refreshPushSetting.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity

import alarm.AppAlarmChecker
import androidx.appcompat.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.mypage.PushSettingPopup
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.SettingScreen
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.simulator.DesignSystemSimulatorActivity
import app.navigation.CreateSettingIntent
import app.navigation.HomeIntentFactory
import app.navigation.LaunchIntentFactory
import app.navigation.NoticeIntentFactory
import resources.StringResources

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {

    companion object

    /**
     * Adds the MOVE_ITEM extra only when item is non-null; handleMoveItem reads it at creation,
     * and only the value "push_setting" has any effect.
     */
    class IntentFactory : CreateSettingIntent {
        override fun create(context: Context, item: String?): Intent {
            return Intent(context, SettingActivity::class.java).apply {
                item?.let {
                    putExtra("MOVE_ITEM", it)
                }
            }
        }
    }

    /**
     * navigateToAccountManagement uses this to build the intent that it starts.
     */
    @Inject
    lateinit var createAccountSettingIntent: HomeIntentFactory

    /**
     * Holds the push-permission callbacks installed by configurePushSetting; its isEnabled is read
     * again when the system settings screen returns.
     */
    @Inject
    lateinit var appAlarmChecker: AppAlarmChecker

    /**
     * Builds the intent started for the StartDevTool effect.
     */
    @Inject
    lateinit var createDevToolIntent: NoticeIntentFactory

    /**
     * openContactUs calls this with the contact link, a title, two nulls and PAGE mode.
     */
    @Inject
    lateinit var createValraZoSimpleWebActivityIntent: LaunchIntentFactory

    private val viewModel: MyPageViewModel by viewModels()
    /**
     * Kept in a field so a new device-alarm dialog can dismiss the previous one first, which
     * leaves at most one of these open.
     */
    private var deviceAlarmDialog: AlertDialog? = null
    /**
     * Kept for the same reason as deviceAlarmDialog: repeated NotAllowedEvents replace the dialog
     * rather than stack copies.
     */
    private var networkErrorDialog: AlertDialog? = null
    override fun getScreenName(): String = "setting"
    val fallbackValue = null

    /**
     * Built lazily on the first ShowBenefitAgreedPolicyPopup or TogglePushPopup effect. When the
     * user toggles a subscription, the callback logs the click and forwards the choice to the view
     * model. For example, isChecked = true logs hint "push_on" and ui_name "push_subscribe_btn";
     * false logs "push_off" and "push_subscribe_cancel_btn".
     */
    private val webBridge by lazy {
        PushSettingPopup(this@SettingActivity) { type, isChecked ->
            AnalyticsLogger.logEvent(
                this@SettingActivity,
                LogEvent.LogEventName.UI_CLICK,
                bundleOf(
                    "event_name_hint" to if (isChecked) "push_on" else "push_off",
                    "ui_name" to if (isChecked) "push_subscribe_btn" else "push_subscribe_cancel_btn",
                    "item_name" to "event_benefit_agreed",
                )
            )
            viewModel.handleIntent(MyPageViewModel.Intent.PutBenefitAgreedPolicy(type, isChecked))
        }
    }

    /**
     * Assigned in registerActivityResultLauncher during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var launcherForPushSetting: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold {
                // State is collected only while the lifecycle is at least STARTED, and
                // getViewState hands the screen a lambda, so each read sees the latest value.
                val viewState by viewModel.viewState.collectAsStateWithLifecycle()
                SettingScreen(
                    getViewState = { viewState },
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize()
                        .background(Color.White)
                        .windowInsetsPadding(WindowInsets.systemBars),
                    dispatchViewIntent = viewModel::handleIntent
                )

                // remember keeps the text across recompositions; it starts empty until dates
                // emits.
                var snackBarMessage by remember {
                    mutableStateOf("")
                }
                val snackBarState = rememberSnackBarState()
                val coroutineScope = rememberCoroutineScope()

                // The latest snackBarMessage is passed as a format argument to the string
                // resource.
                SnackBar(
                    message = stringResource(StringResources.setting_push_snack_bar_message, snackBarMessage),
                    snackBarState = snackBarState
                )

                // Keyed on Unit, so the collector starts once per composition and is not restarted
                // by recomposition. The message is set before show, so the snackbar shows the new
                // text.
                LaunchedEffect(key1 = Unit) {
                    viewModel.dates
                        .collect {
                            snackBarMessage = it
                            snackBarState.show(coroutineScope)
                        }
                }
            }
        }

        // Reads the launching intent once, before the view model observers below are started.
        handleMoveItem(intent)
        observeViewModel()
        registerBackCallback()
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why this runs inside onCreate.
        registerActivityResultLauncher()
    }

    /**
     * A null intent, a missing extra or any value other than "push_setting" does nothing.
     */
    private fun handleMoveItem(intent: Intent?) {
        intent?.getStringExtra("MOVE_ITEM")?.let { moveItem ->
            when (moveItem) {
                "push_setting" -> refreshPushSetting()
            }
        }
    }

    private fun registerBackCallback() {
        // This takes over default back handling: log, then finish. The OnBackPressed effect goes
        // through the same dispatcher, so a back action from the UI is also logged as back_btn.
        onBackPressedDispatcher.addCallback(this@SettingActivity) {
            logBackClick()
            finish()
        }
    }

    private fun registerActivityResultLauncher() {
        // The result code and data are ignored; only the checker's current isEnabled decides
        // whether the policy is reloaded.
        launcherForPushSetting = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Returning from the system settings: reload the state if notifications are now allowed
            if (appAlarmChecker.isEnabled) {
                refreshPushSetting()
            }
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // lifecycleScope keeps this collector running until the activity is destroyed, so
            // effects are handled even while it is stopped.
            viewModel.effects.collect { effect ->
                when (effect) {
                    MyPageViewModel.Effect.OnBackPressed -> onBackPressedDispatcher.onBackPressed()
                    MyPageViewModel.Effect.OnClickTerms -> openTermsOfUse()
                    is MyPageViewModel.Effect.OnClickContact -> openContactUs(effect.allianceLink)
                    MyPageViewModel.Effect.CheckDevicePush -> launchPushSettingFlow()
                    is MyPageViewModel.Effect.ShowBenefitAgreedPolicyPopup -> {
                        // The popup opens only for a policy that is not yet agreed; an agreed
                        // policy is ignored.
                        if (effect.policy.isAgreed.not()) {
                            webBridge.show(effect.policy)
                        }
                    }
                    is MyPageViewModel.Effect.TogglePushPopup -> {
                        // Only updates the popup's toggle; the popup is created here if no earlier
                        // effect created it.
                        webBridge.setSubscriptionChecked(effect.type, effect.isAgreed)
                    }
                    MyPageViewModel.Effect.StartAppUpdate -> {
                        AnalyticsLogger.logEvent(
                            this@SettingActivity,
                            LogEvent.LogEventName.UI_CLICK,
                            bundleOf(
                                "ui_name" to "app_version_update_btn",
                            )
                        )
                        // The update click is logged before the restart is requested.
                        AppRestarter.restart(this@SettingActivity)
                    }
                    is MyPageViewModel.Effect.ShowDebugInfo ->
                        showDebugInfoDialog(effect.message)
                    MyPageViewModel.Effect.StartDesignSystemSimulator -> {
                        startActivity(Intent(this@SettingActivity, DesignSystemSimulatorActivity::class.java))
                    }
                    MyPageViewModel.Effect.StartDevTool ->
                        startActivity(createDevToolIntent.create(this@SettingActivity))
                    MyPageViewModel.Effect.StartAccountSetting -> navigateToAccountManagement()
                }
            }
        }

        lifecycleScope.launch {
            // LiveData is turned into a Flow here. Only NotAllowedEvent is handled, and other
            // events are ignored.
            viewModel.eventLiveData.asFlow().collect { eventResult ->
                when (eventResult.event) {
                    is BaseViewModel.NotAllowedEvent -> {
                        showNetworkErrorDialog()
                    }
                }
            }
        }
    }

    /**
     * Installed as appAlarmChecker's request callback. Confirming calls register(); both buttons
     * close the dialog and log their choice. If building or showing throws, runCatching swallows
     * it, so no dialog appears and the show event is not logged.
     */
    private fun showAppAlarmSettingDialog() {
        runCatching {
            deviceAlarmDialog?.dismiss()
            deviceAlarmDialog = AlertDialogBuilder(this@SettingActivity)
                .setTitle(getString(StringResources.device_alarm_management))
                .setMessage(getString(StringResources.device_alarm_management_description))
                .setPositiveButton(
                    getString(StringResources.device_alarm_on),
                    { dialog, _, _ ->
                        appAlarmChecker.register()
                        dialog.dismiss()
                        logPushSettingPopupConfirm()
                    }
                )
                .setNegativeButton(
                    getString(StringResources.device_alarm_cancel),
                    { dialog, _, _ ->
                        dialog.dismiss()
                        logPushSettingPopupCancel()
                    }
                )
                .create()
            deviceAlarmDialog?.show()
            logPushSettingPopupShow()
        }
    }

    /**
     * Passes resource ids straight to the builder instead of resolved strings. Failures are
     * swallowed the same way as in showAppAlarmSettingDialog.
     */
    private fun showNetworkErrorDialog() {
        runCatching {
            networkErrorDialog?.dismiss()
            networkErrorDialog = AlertDialogBuilder(this@SettingActivity).apply {
                setTitle(StringResources.network_error_title)
                setMessage(StringResources.network_error_message)
                setPositiveButton(
                    StringResources.check,
                    { dialog, _, _ ->
                        dialog.dismiss()
                    }
                )
            }.create()
            networkErrorDialog?.show()
        }
    }

    private fun logBackClick() {
        AnalyticsLogger.logEvent(
            this@SettingActivity,
            LogEvent.LogEventName.SCREEN_BACK,
            bundleOf("ui_name" to "back_btn"),
        )
    }

    private fun logPushSettingPopupConfirm() {
        AnalyticsLogger.logEvent(
            this@SettingActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "push_setting_popup_confirm_btn",
                "value" to "device",
            ),
        )
    }

    private fun logPushSettingPopupCancel() {
        AnalyticsLogger.logEvent(
            this@SettingActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "push_setting_popup_cancel_btn",
                "event_name_hint" to "push_off",
            ),
        )
    }

    private fun logPushSettingPopupShow() {
        AnalyticsLogger.logEvent(
            this@SettingActivity,
            LogEvent.LogEventName.UI_SHOW,
            bundleOf(
                "ui_name" to "push_setting_popup",
                "value" to "device",
            ),
        )
    }

    /**
     * Installs the request callback, the change callback and the launcher, in that order. It runs
     * on every launchPushSettingFlow call and passes the same references each time.
     */
    private fun configurePushSetting(
        showAppAlarmSettingDialogParam: () -> Unit,
        appAlarmSettingCallbackToWebParam: (granted: Boolean) -> Unit,
        activityResultLauncherParam: ActivityResultLauncher<Intent>
    ) {
        appAlarmChecker.run {
            setOnRequest(showAppAlarmSettingDialogParam)
            setOnChange(appAlarmSettingCallbackToWebParam)
            bind(activityResultLauncherParam)
        }
    }

    /**
     * Change callback from appAlarmChecker: true reloads the policy, false does nothing.
     */
    fun appAlarmSettingState(isAppAlarmSetting: Boolean) {
        if (isAppAlarmSetting) {
            refreshPushSetting()
        }
    }

    /**
     * Reached from the CheckDevicePush effect. It logs the click, then configures the checker
     * before check() so the callbacks are in place when the check reports back.
     */
    fun launchPushSettingFlow() {
        AnalyticsLogger.logEvent(
            this@SettingActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "push_setting_btn",
                "value" to "device",
            ),
        )
        configurePushSetting(
            showAppAlarmSettingDialogParam = ::showAppAlarmSettingDialog,
            appAlarmSettingCallbackToWebParam = ::appAlarmSettingState,
            activityResultLauncherParam = launcherForPushSetting
        )
        appAlarmChecker.check()
    }

    /**
     * Shared by the MOVE_ITEM extra, the settings-screen result and the change callback; each asks
     * the view model to fetch the policy again.
     */
    fun refreshPushSetting() {
        viewModel.handleIntent(MyPageViewModel.Intent.FetchBenefitAgreedPolicy)
    }

    /**
     * Each call builds a new dialog that is not stored, so repeated effects can stack dialogs.
     * "Copy" puts the whole message on the clipboard with an empty label and shows a toast; errors
     * are swallowed.
     */
    fun showDebugInfoDialog(message: String) {
        lifecycleScope.launch {
            runCatching {
                AlertDialogBuilder(this@SettingActivity)
                    .setTitle("Debug Info")
                    .setMessage(message)
                    .setNegativeButton("Copy") { _, _, _ ->
                        val clipboard = this@SettingActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("", message)
                        clipboard.setPrimaryClip(clip)
                        ToastHelper.show(this@SettingActivity, "복사 되었습니다.")
                    }
                    .setPositiveButton("확인") { dialog, _, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    fun navigateToAccountManagement() {
        AnalyticsLogger.logEvent(
            context = this@SettingActivity,
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf("ui_name" to "account_management_btn"),
        )
        // The click is logged before the account-management screen is started.
        startActivity(createAccountSettingIntent.create(this@SettingActivity))
    }

    fun openTermsOfUse() {
        AnalyticsLogger.logEvent(
            context = this@SettingActivity,
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf("ui_name" to "terms_of_use_btn"),
        )
        startActivity(
            Intent(this@SettingActivity, TermsActivity::class.java).apply {
                // If a TermsActivity is already in the task, it is brought to the front instead of
                // a new one being created.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        )
    }

    fun openContactUs(allianceLink: String) {
        AnalyticsLogger.logEvent(
            this@SettingActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "contact_us_btn"),
        )
        // SINGLE_TOP reuses the web screen when it is already on top of the task. The flags are
        // set on the built intent before it is started inside apply.
        createValraZoSimpleWebActivityIntent.create(
            this@SettingActivity, allianceLink, getString(StringResources.alliance_request),
            null, null, LaunchIntentFactory.LaunchMode.PAGE
        ).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(this)
        }
    }
}
