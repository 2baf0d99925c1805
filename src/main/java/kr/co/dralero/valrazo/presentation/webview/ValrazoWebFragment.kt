/*
 * Hosts one web page in a fragment and links it to native features the page asks for: device
 * location, app alarm and push settings, OS sharing and back navigation. onCreate reads the
 * arguments, builds the web view once and wires its listeners, and onCreateView wraps that same
 * web view in a Compose screen that loads each new WebContent and shows a spinner while either
 * view model reports loading. The web view reports to ValrazoWebViewModel.onEvent, and its
 * webViewState flow is collected into applyViewState, which stores the page's callback id and
 * starts the matching native flow. Each flow ends by running a valrazoCallbacks success or fail
 * script with that id. The activity result launchers are registered in onViewCreated, and the
 * flows that launch them are started only after that.
 */
package kr.co.dralero.valrazo.presentation.webview

import alarm.AppAlarmChecker
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.javascriptInterface.AppWebViewBridge
import androidx.appcompat.app.AlertDialog
import kr.co.dralero.valrazo.presentation.location.LocationProvider
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import kr.co.dralero.valrazo.presentation.view.NestedComposeView
import kr.co.dralero.valrazo.presentation.webview.viewmodel.ValrazoWebViewModel
import kr.co.dralero.valrazo.presentation.webview.viewmodel.WebViewViewModel
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerOverlay
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import logging.AppLogger
import resources.StringResources
import share.ShareOSMessage
import webcontent.WebContent
import webevent.EventLinkData
import webevent.EventViewState
import webevent.WebViewEvent
import zp.ViewIntent

/**
 * 웹 페이지를 표시하는 Fragment
 */
@AndroidEntryPoint
class ValrazoWebFragment : Hilt_ValrazoWebFragment() {

    /**
     * Bundle keys shared by newInstance, which writes them, and readArguments, which reads them
     * back in onCreate.
     */
    companion object {
        private const val ARG_IS_COMMERCE_DOMAIN = "isCommerceDomain"
        private const val ARG_IS_LINK_TO_EXTERNAL = "isLinkToExternal"
        private const val ARG_KEY_URL = "url"
        private const val ARG_KEY_IS_SEND_CLOSE_BTN_EVENT = "isSendCloseButtonEvent"
        private const val ARG_KEY_IS_SEND_DEEPLINK_EVENT = "isSendDeepLinkEvent"
        private const val ARG_KEY_APPEND_QUERY_PARAM_TEMP_SESSION_ID_WHEN_SESSION_ID_EMPTY =
            "appendQueryParamTempSessionIdWhenSessionIdEmpty"
        private const val ARG_CUSTOM_BACK_PRESSED = "customBackPressed"

        /**
         * Flags go into the arguments bundle, while the listeners, the configurer and the intent
         * callback are set as fields on this instance only. The URL is stored as given, and
         * readArguments drops it if it is empty.
         */
        fun newInstance(
            isCommerceDomain: Boolean = false,
            url: String,
            isLinkToExternal: Boolean = true,
            isSendCloseButtonEvent: Boolean = true,
            isSendDeepLinkEvent: Boolean = true,
            appendQueryParamTempSessionIdWhenSessionIdEmpty: Boolean = false,
            customBackPressed: Boolean = false,
            webViewSettingPolicy: WebViewConfigurer = DefaultWebViewConfigurer(),
            messageListener: UrlHandler? = null,
            deeplinkListener: BackHandler? = null,
            onScrollChangeListener: View.OnScrollChangeListener? = null,
            progressListener: ((Int) -> Unit)? = null,
            dispatchViewIntent: ((ViewIntent) -> Unit)? = null,
        ): ValrazoWebFragment {
            val fragment = ValrazoWebFragment()
            fragment.messageListener = messageListener
            fragment.deeplinkListener = deeplinkListener
            fragment.scrollChangeListener = onScrollChangeListener
            fragment.progressListener = progressListener
            fragment.dispatchViewIntent = dispatchViewIntent
            fragment.webViewSettingPolicy = webViewSettingPolicy
            val args = Bundle()
            args.putBoolean(ARG_IS_COMMERCE_DOMAIN, isCommerceDomain)
            args.putString(ARG_KEY_URL, url)
            args.putBoolean(ARG_IS_LINK_TO_EXTERNAL, isLinkToExternal)
            args.putBoolean(ARG_KEY_IS_SEND_CLOSE_BTN_EVENT, isSendCloseButtonEvent)
            args.putBoolean(ARG_KEY_IS_SEND_DEEPLINK_EVENT, isSendDeepLinkEvent)
            args.putBoolean(ARG_KEY_APPEND_QUERY_PARAM_TEMP_SESSION_ID_WHEN_SESSION_ID_EMPTY, appendQueryParamTempSessionIdWhenSessionIdEmpty)
            args.putBoolean(ARG_CUSTOM_BACK_PRESSED, customBackPressed)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registered as a field initializer, before the fragment is created. Any return from the share
     * sheet reports success to the page, whatever the result code.
     */
    private val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            handleSettingsResult(it)
        }

    /**
     * Lazy because requireActivity needs an attached fragment; both clients are first read in
     * onViewCreated when they are handed to the location provider.
     */
    private val fusedLocationProviderClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    private val settingsClient: SettingsClient by lazy {
        LocationServices.getSettingsClient(requireActivity())
    }

    val viewModel: ValrazoWebViewModel by viewModels()

    /** Keeps the loading that the page and the web client ask for. */
    private val webViewViewModel: WebViewViewModel by viewModels()
    /**
     * Created in onCreate, so webView(), requireWebView and every script call throw if they are
     * used before then.
     */
    private lateinit var webView: ValraZoWebView

    /** The page's web view (set once the view is created), for a host that walks its history. */
    fun webView(): ValraZoWebView = webView

    /**
     * These flags mirror the bundle and are filled by readArguments before createWebView copies
     * them onto the web view.
     */
    private var isCommerceDomain: Boolean = false
    private var isLinkToExternal: Boolean = true
    private var sendCloseButtonEvent: Boolean = true
    private var sendDeepLinkEvent: Boolean = true
    private var appendTempSessionId: Boolean = false
    private var customBackPressed: Boolean = false
    /**
     * Callback ids given by the page. Each one is later put inside valrazoCallbacks['id'] to
     * answer that request; a null id means there is no request to answer.
     */
    private var locationCallbackId: String? = null
    private var failedCallbackId: String? = null
    private var appAlarmCallbackId: String? = null
    private var openSettingsCallbackId: String? = null
    private var shareMessage: EventLinkData? = null
    /**
     * Used for the multi-permission request that onTarget31Request launches, so the user may grant
     * either coarse or fine location.
     */
    private var locationPermissions: Array<String> =
        arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
    private var messageListener: UrlHandler? = null
    private var deeplinkListener: BackHandler? = null
    private var scrollChangeListener: View.OnScrollChangeListener? = null
    private var progressListener: ((Int) -> Unit)? = null
    private var dispatchViewIntent: ((ViewIntent) -> Unit)? = null

    private var webViewSettingPolicy: WebViewConfigurer = DefaultWebViewConfigurer()

    /**
     * Both dialogs are built on first use and then reused, so repeated requests show the same
     * dialog instead of stacking new ones.
     */
    private var locationPermissionDialog: AlertDialog? = null
    private var appAlarmDialog: AlertDialog? = null

    /**
     * Assigned in registerActivityResultLaunchers from onViewCreated; launching any of them before
     * then throws because they are lateinit.
     */
    private lateinit var launcherForOpenDevicePushSettings: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncherForAppAlarmSetting: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncherForFineLocation: ActivityResultLauncher<String>
    private lateinit var activityResultLauncherForHighAccuracy: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var activityResultLauncherForExternalLocation: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncherForFineLocationTarget31: ActivityResultLauncher<Array<String>>

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var appAlarmChecker: AppAlarmChecker

    @Inject
    lateinit var shareOSMessage: ShareOSMessage

    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    private val loadingSpinner: LoadingSpinner by lazy { LoadingSpinner.create(requireActivity()) }

    lateinit var composeView: NestedComposeView

    /**
     * Walks the page history first. When there is none, the callback removes itself before
     * re-dispatching Back, so the dispatcher moves on to the next handler and does not call this
     * one again in a loop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                remove()
                AnalyticsLogger.logEvent(
                    requireActivity(),
                    LogEventName.SCREEN_BACK,
                    bundleOf("ui_name" to "back_btn")
                )
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    // Fragment로부터 전달된 Argument들을 읽습니다.
    fun readArguments() {
        // Without arguments, every flag keeps its field default and no URL is sent.
        val arguments = this.arguments ?: return

        isCommerceDomain = arguments.getBoolean(ARG_IS_COMMERCE_DOMAIN, false)
        // A key absent from the bundle reads as false here, although newInstance writes true as
        // the default for these three flags.
        isLinkToExternal = arguments.getBoolean(ARG_IS_LINK_TO_EXTERNAL, false)
        sendCloseButtonEvent = arguments.getBoolean(ARG_KEY_IS_SEND_CLOSE_BTN_EVENT, false)
        sendDeepLinkEvent = arguments.getBoolean(ARG_KEY_IS_SEND_DEEPLINK_EVENT, false)
        appendTempSessionId =
            arguments.getBoolean(ARG_KEY_APPEND_QUERY_PARAM_TEMP_SESSION_ID_WHEN_SESSION_ID_EMPTY, false)

        // A missing or empty URL sends no Url event, so nothing loads until loadUrl is called.
        val url = arguments.getString(ARG_KEY_URL) ?: ""
        if (url.isNotEmpty()) {
            viewModel.onEvent(ValrazoWebViewModel.ValrazoWebViewState.Url(url))
        }
        customBackPressed = arguments.getBoolean(ARG_CUSTOM_BACK_PRESSED, false)
    }

    /**
     * Must run after readArguments, since the flags it copies onto the web view come from the
     * bundle.
     */
    fun createWebView() {
        // WebView 생성 + configuration
        webView = ValraZoWebView(requireActivity()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clipToOutline = true
            setup(
                requireActivity().activityResultRegistry,
                viewModel::onEvent,
                lifecycle,
                isCommerceDomain,
                webViewSettingPolicy,
                WeakReference(activity)
            )
            isLinkToExternal = this@ValrazoWebFragment.isLinkToExternal
            sendCloseButtonEvent = this@ValrazoWebFragment.sendCloseButtonEvent
            sendDeepLinkEvent = this@ValrazoWebFragment.sendDeepLinkEvent
            appendQueryParamTempSessionIdWhenSessionIdEmpty = this@ValrazoWebFragment.appendTempSessionId
            // Installed after setup's configurer, and built on the web view's own client, so the
            // link handling and progress reporting stay.
            webViewClient = CustomWebViewClient(
                requireActivity(),
                ::appAlarmSettingCallbackToWeb,
                ::dispatchIntent,
                ::showAppAlarmSettingDialog,
            )
            // The page's calls (dialogs, toasts, loading, snack bars) come in through the bridge.
            addJavascriptInterface(
                AppWebViewBridge(WeakReference(requireActivity()), lifecycleScope, ::dispatchIntent),
                AppWebViewBridge.NAME,
            )
        }
    }

    /** The web view model keeps the intent, and the host's view model gets it too. */
    private fun dispatchIntent(intent: ViewIntent) {
        webViewViewModel.dispatchIntent(intent)
        dispatchViewIntent?.invoke(intent)
    }

    /**
     * Records the new alarm state as an intent and also answers the page's pending app alarm
     * request, if any, with success or fail.
     */
    private fun appAlarmSettingCallbackToWeb(isEnable: Boolean) {
        dispatchIntent(ViewIntent.AppAlarmSettingIntent(isEnable))
        notifyAppAlarmResult(isEnable)
    }

    // 클라이언트에 따라 등록해야 하는 listener 리스트 (scroll change, progress)
    fun setupWebViewListeners() {
        // Only a host-given scroll listener is installed. The progress listener field is not used
        // here; it is called from applyViewState on a Callback state.
        scrollChangeListener?.let { webView.setOnScrollChangeListener(it) }
        webView.setOnProgressChangeListener {
            // Progress below 100, for example 40, keeps the loading state on; only exactly 100
            // sends ProgressDone.
            if (it != 100) {
                viewModel.onEvent(WebViewEvent.Progress(false))
            } else {
                viewModel.onEvent(WebViewEvent.ProgressDone)
            }
        }
    }

    /**
     * Each launcher routes its result into one handle method below. The alarm setting launcher
     * must exist before bindAppAlarmListeners hands it to the checker.
     */
    private fun registerActivityResultLaunchers() {
        launcherForOpenDevicePushSettings =
            this.registerForActivityResult(StartActivityForResult()) {
                handleDevicePushSettingsReturn(it)
            }
        activityResultLauncherForAppAlarmSetting =
            this.registerForActivityResult(StartActivityForResult()) {
                handleAppAlarmReturn(it)
            }
        activityResultLauncherForExternalLocation =
            this.registerForActivityResult(StartActivityForResult()) {
                handleLocationSettingsReturn(it)
            }
        activityResultLauncherForFineLocation =
            this.registerForActivityResult(RequestPermission()) {
                handleLocationPermissionResult(it)
            }
        activityResultLauncherForHighAccuracy =
            this.registerForActivityResult(StartIntentSenderForResult()) {
                handleNotificationSettingReturn(it)
            }
        activityResultLauncherForFineLocationTarget31 =
            this.registerForActivityResult(RequestMultiplePermissions()) {
                handlePermissionsResult(it)
            }
    }

    // activity Results handle
    private fun handleLocationPermissionResult(result: Boolean) {
        // Granted fine location restarts the tracking flow with the spinner shown; refusal opens
        // the dialog that leads to the app's system settings.
        if (result) {
            showLoadingSpinner()
            startLocationTracking()
        } else {
            val descriptionId = getString(StringResources.location_permission_setting_description)
            showLocationPermissionDialog(descriptionId)
        }
    }

    private fun handleNotificationSettingReturn(result: ActivityResult) {
        // Reached after the location settings resolution dialog. On any result other than
        // RESULT_OK nothing is sent to the page, and the spinner, already hidden before launch,
        // stays hidden.
        if (result.resultCode == Activity.RESULT_OK) {
            showLoadingSpinner()
            startLocationUpdates()
        }
    }

    private fun handlePermissionsResult(permissions: Map<String, Boolean>) {
        // On Android S or later, fine or coarse location is enough to start tracking. Below S this
        // handler does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (permissions.getOrDefault(ACCESS_FINE_LOCATION, false)) {
                showLoadingSpinner()
                startLocationTracking()
            } else if (permissions.getOrDefault(ACCESS_COARSE_LOCATION, false)) {
                showLoadingSpinner()
                startLocationTracking()
            } else {
                val descriptionId = getString(StringResources.location_permission_setting_description)
                showLocationPermissionDialog(descriptionId)
            }
        }
    }

    private fun handleDevicePushSettingsReturn(result: ActivityResult) {
        // Reads the current state instead of the result code, because the system notification
        // screen reports nothing useful when it returns.
        sendNotificationResult(appAlarmChecker.isEnabled)
    }

    private fun handleAppAlarmReturn(result: ActivityResult) {
        notifyAppAlarmResult(appAlarmChecker.isEnabled)
    }

    private fun handleLocationSettingsReturn(result: ActivityResult) {
        // The user may come back from the app details screen without changing anything, so
        // tracking resumes only if either location permission is now held; otherwise the page gets
        // no answer.
        if (ContextCompat.checkSelfPermission(requireActivity(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireActivity(), ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            showLoadingSpinner()
            startLocationTracking()
        }
    }

    /**
     * The result is ignored and success is reported on every return.
     */
    private fun handleSettingsResult(result: ActivityResult) {
        sendShareResult(true)
    }

    private fun observeViewModelState() {
        // Collects on the view lifecycle scope, so collection stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.webViewState.collect {
                applyViewState(it)
            }
        }
    }

    // backPressedCallback
    fun registerBackPressedCallback() {
        // With customBackPressed set, the host handles Back itself and this callback is never
        // added.
        if (!customBackPressed) {
            requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
    }

    // location permission
    private fun requestLocationWithSettingsCheck() {
        // Asks the location provider whether the device settings allow an update. Updates from
        // startUpdates arrive through the callback set in bindLocationCallbacks, not here.
        locationProvider.requestSettings(object : LocationProvider.SettingsCallback {
            override fun onSuccess() {
                // The provider may answer after the screen has closed, so each branch checks the
                // activity first; when it is gone, the page is not answered.
                if (activity != null && !requireActivity().isFinishing) {
                    startLocationUpdates()
                }
            }

            override fun onFailure(e: Exception) {
                if (activity != null && !requireActivity().isFinishing) {
                    // A resolvable failure shows the system dialog; its result comes back through
                    // handleNotificationSettingReturn. Any other failure, or a failure to send the
                    // resolution, tells the page fail.
                    if (e is ResolvableApiException) {
                        try {
                            val st = e.resolution.intentSender
                            val intentSenderRequest = IntentSenderRequest.Builder(st).build()
                            // The spinner is hidden so it does not cover the system dialog.
                            hideLoadingSpinner()
                            activityResultLauncherForHighAccuracy.launch(intentSenderRequest)
                        } catch (sendEx: IntentSender.SendIntentException) {
                            AppLogger.e(sendEx)
                            sendLocationToWeb(null, null, false)
                        }
                    } else {
                        sendLocationToWeb(null, null, false)
                    }
                }
            }
        })
    }

    private fun startLocationUpdates() {
        locationProvider.startUpdates()
    }

    /**
     * Public so a host can restart tracking. The provider reports its progress through the
     * callback below, and each branch either asks for a permission, asks for settings, or answers
     * the page.
     */
    fun startLocationTracking() {
        locationProvider.startTracking(object : LocationProvider.TrackingCallback {
            override fun onPermissionDenied() {
                if (activity != null && !requireActivity().isFinishing) {
                    sendLocationToWeb(null, null, false)
                }
            }

            override fun onFineLocationRequest() {
                // Permission requests hide the spinner first; the permission result handlers show
                // it again when tracking restarts.
                hideLoadingSpinner()
                activityResultLauncherForFineLocation.launch(ACCESS_FINE_LOCATION)
            }

            override fun onTarget31Request() {
                hideLoadingSpinner()
                activityResultLauncherForFineLocationTarget31.launch(locationPermissions)
            }

            override fun onSettingsRequired() {
                if (activity != null && !requireActivity().isFinishing) {
                    requestLocationWithSettingsCheck()
                }
            }

            override fun onLocation(location: Location?) {
                if (activity != null && !requireActivity().isFinishing) {
                    // A null current location is treated as location being too imprecise, and the
                    // high accuracy dialog text is shown instead of answering the page.
                    if (location == null) {
                        hideLoadingSpinner()
                        val descriptionId =
                            getString(StringResources.location_permission_high_accuracy_setting_description)
                        showLocationPermissionDialog(descriptionId)
                    } else {
                        sendLocationToWeb(location.latitude, location.longitude, true)
                    }
                }
            }

            override fun onLastLocation(location: Location?) {
                if (activity != null && !requireActivity().isFinishing) {
                    // With no last known location, the flow falls back to the settings check,
                    // which then starts fresh updates.
                    if (location == null) {
                        requestLocationWithSettingsCheck()
                    } else {
                        sendLocationToWeb(location.latitude, location.longitude, true)
                    }
                }
            }
        })
    }

    // location send web and notification settings notify to web
    private fun sendLocationToWeb(latitude: Double?, longitude: Double?, isSuccess: Boolean) {
        // Switched to the main dispatcher because web view calls must run on the UI thread, and
        // provider callbacks may arrive elsewhere. The spinner is hidden even when no location
        // callback id is pending.
        lifecycleScope.launch(mainDispatcher) {
            locationCallbackId?.let { callbackId ->
                val jsonObject = JsonObject().apply {
                    addProperty("lat", latitude)
                    addProperty("lon", longitude)
                }
                val json = Gson().toJson(jsonObject)
                val endScript = if (isSuccess) "'].success('$json')" else "'].fail()"
                // The callback id sits inside a quoted bracket that endScript closes. For id "abc"
                // at 37.5, 127.0 this runs
                // javascript:valrazoCallbacks['abc'].success('{"lat":37.5,"lon":127.0}'), and on
                // failure javascript:valrazoCallbacks['abc'].fail(). The JSON is only sent on
                // success.
                webView.evaluateJavascript("javascript:valrazoCallbacks['$callbackId$endScript", null)
            }
            hideLoadingSpinner()
        }
    }

    private fun launchShare() {
        // Does nothing if no share request is stored.
        shareMessage?.let {
            val intent = shareOSMessage.createIntent(it.message, it.title)
            shareLauncher.launch(intent)
        }
    }

    private fun sendShareResult(isSuccess: Boolean) {
        lifecycleScope.launch(mainDispatcher) {
            // The share callback id is read from the stored message, so the answer goes to the
            // latest share request.
            shareMessage?.callbackId?.let { callbackId ->
                val endScript = if (isSuccess) "'].success()" else "'].fail()"
                webView.evaluateJavascript("javascript:valrazoCallbacks['$callbackId$endScript", null)
            }
        }
    }

    private fun notifyAppAlarmResult(isSuccess: Boolean) {
        lifecycleScope.launch(mainDispatcher) {
            // The id is kept after answering, so a later alarm change answers the same page
            // callback again.
            appAlarmCallbackId?.let { callbackId ->
                val endScript = if (isSuccess) "'].success()" else "'].fail()"
                webView.evaluateJavascript("javascript:valrazoCallbacks['$callbackId$endScript", null)
            }
        }
    }

    // 웹 콜백
    fun sendNotificationResult(isSuccess: Boolean) {
        // lifecycleScope already runs on the main thread. Unlike the other callbacks, this id is
        // cleared after one answer, so a second return from settings does not call the page again.
        lifecycleScope.launch {
            openSettingsCallbackId?.let { callbackId ->
                val endScript = if (isSuccess) "'].success()" else "'].fail()"
                webView.evaluateJavascript("javascript:valrazoCallbacks['$callbackId$endScript", null)
                openSettingsCallbackId = null
            }
        }
    }

    private fun showLoadingSpinner() {
        lifecycleScope.launch(mainDispatcher) {
            // Skipped while the activity is gone or finishing, since the spinner is tied to that
            // activity.
            if (activity != null && !requireActivity().isFinishing) {
                loadingSpinner.show()
            }
        }
    }

    private fun hideLoadingSpinner() {
        lifecycleScope.launch(mainDispatcher) {
            if (activity != null && !requireActivity().isFinishing) {
                loadingSpinner.dismiss()
            }
        }
    }

    private fun showLocationPermissionDialog(message: String) {
        // The message is updated before every show, so the one dialog serves both the permission
        // text and the high accuracy text.
        if (locationPermissionDialog == null) {
            locationPermissionDialog =
                AlertDialogBuilder(requireActivity())
                    .setMessage(message)
                    .setPositiveButton(getString(StringResources.valrazo_yes)) { dialog, _, _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // Opens this app's details screen in system settings; its return is
                        // checked by handleLocationSettingsReturn.
                        val uri = Uri.parse("package:${activity?.packageName}")
                        intent.data = uri
                        activityResultLauncherForExternalLocation.launch(intent)
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(StringResources.valrazo_no)) { dialog, _, _ ->
                        dialog.dismiss()
                    }
                    .create()
        }
        locationPermissionDialog?.setMessage(message)
        locationPermissionDialog?.show()
    }

    private fun showAppAlarmSettingDialog() {
        if (appAlarmDialog == null) {
            // The positive button registers with the checker and logs the click but does not
            // answer the page itself; only the negative button answers, with fail.
            appAlarmDialog =
                AlertDialogBuilder(requireContext())
                    .setTitle(getString(StringResources.alarm_setting_management))
                    .setMessage(getString(StringResources.app_alarm_setting_description))
                    .setPositiveButton(
                        getString(StringResources.app_alarm_setting)
                    ) { dialog, _, _ ->
                        appAlarmChecker.register()
                        dialog.dismiss()
                        trackPushSettingConfirm()
                    }
                    .setNegativeButton(
                        getString(StringResources.dialog_negative)
                    ) { dialog, _, _ ->
                        notifyAppAlarmResult(false)
                        dialog.dismiss()
                    }
                    .create()
        }
        appAlarmDialog?.show()
    }

    private fun trackPushSettingConfirm() {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEventName.UI_CLICK,
            bundleOf("ui_name" to "push_setting_popup_confirm_btn")
        )
    }

    fun applyViewState(state: EventViewState?) {
        // Each state stores the page's callback id where needed and starts one native flow. Any
        // state not listed here, including null, is ignored.
        when (state) {
            is EventViewState.Title -> {
                // Title carries the callback id for a location request.
                locationCallbackId = state.value
                startLocationTracking()
            }

            is EventViewState.CallbackName -> {
                // CallbackName carries the callback id for an app alarm check, which the checker
                // answers through setOnChange or setOnRequest.
                appAlarmCallbackId = state.value
                appAlarmChecker.check()
            }

            is EventViewState.LinkReady -> {
                shareMessage = state.value
                launchShare()
            }

            is EventViewState.Finish -> {
                // Tells the page its request failed before closing the whole activity.
                failedCallbackId = state.value
                failedCallbackId?.let { id ->
                    webView.evaluateJavascript("javascript:valrazoCallbacks['$id'].fail()", null)
                }
                activity?.finish()
            }

            is EventViewState.ShowSettings -> {
                showSettingsIntent(state.value)
            }

            is EventViewState.OpenUrl -> {
                // 따로 deeplink listener가 등록되어 있지 않다면 activity를 종료
                deeplinkListener?.onEvent() ?: run {
                    ToastHelper.show(requireActivity(), StringResources.invalid_deeplink_message)
                    requireActivity().finish()
                }
            }

            is EventViewState.UrlMessage -> messageListener?.onMessage(state.value)
            is EventViewState.Callback -> progressListener?.invoke(state.value)
            else -> Unit
        }
    }

    // 알림 설정 페이지로 이동
    fun showSettingsIntent(callbackId: String?) {
        // Stored so handleDevicePushSettingsReturn can answer this request when the settings
        // screen returns.
        openSettingsCallbackId = callbackId
        val intent =
            Intent().apply {
                // Both branches use the same action. From Android O the package goes in
                // Settings.EXTRA_APP_PACKAGE, and on older versions it goes in the app_package and
                // app_uid extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
                } else {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("app_package", requireActivity().packageName)
                    putExtra("app_uid", requireActivity().applicationInfo?.uid)
                }
            }

        launcherForOpenDevicePushSettings.launch(intent)
    }

    fun scrollWebViewTo(x: Int, y: Int) {
        webView.scrollTo(x, y)
    }

    fun flingWebView(velocityX: Int, velocityY: Int) {
        webView.flingScroll(velocityX, velocityY)
    }

    fun setLoadingVisible(isLoading: Boolean) {
        // Uses the same events as the progress listener, so a host can turn the spinner on or off
        // by hand.
        if (isLoading) {
            viewModel.onEvent(WebViewEvent.Progress(false))
        } else {
            viewModel.onEvent(WebViewEvent.ProgressDone)
        }
    }

    fun canGoBack(): Boolean = webView.canGoBack()

    /**
     * Returns the same instance as webView(), typed as a plain WebView.
     */
    fun requireWebView(): WebView = webView

    fun loadUrl(url: String) {
        // A host that has just committed this fragment (the Compose host) may ask before it is
        // created: the page then loads once it is.
        if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)) {
            viewModel.onEvent(ValrazoWebViewModel.ValrazoWebViewState.Url(url))
        } else {
            lifecycleScope.launch { withCreated { viewModel.onEvent(ValrazoWebViewModel.ValrazoWebViewState.Url(url)) } }
        }
    }

    fun evaluateJavascript(javascript: String, resultCallback: ValueCallback<String>?) {
        webView.evaluateJavascript(javascript, resultCallback)
    }

    fun setUrlLoadingListener(overrideUrlLoadingListener: ValraZoWebView.UrlLoadingListener) {
        webView.setOverrideUrlLoadingListener(overrideUrlLoadingListener)
    }

    @Composable
    fun Loading(loadingState: () -> StateFlow<ValrazoWebViewModel.UiState>) {
        // The spinner shows while either view model reports loading: the page's progress or the
        // web client's intents.
        val uiState by loadingState().collectAsStateWithLifecycle()
        val viewState by webViewViewModel.viewState.collectAsStateWithLifecycle()
        val isLoading = uiState.isLoading || viewState.isLoading
        val loadingSpinnerState = remember { LoadingSpinnerState() }
        val coroutineScope = rememberCoroutineScope()

        LoadingSpinnerOverlay(loadingSpinnerState)

        // Restarts on each change of isLoading, so the overlay follows the latest value.
        LaunchedEffect(isLoading) {
            coroutineScope.launch {
                if (isLoading) loadingSpinnerState.show() else loadingSpinnerState.hide()
            }
        }
    }

    @Composable
    fun WebView(webView: ValraZoWebView, webContent: WebContent?, modifier: Modifier = Modifier) {
        // Keyed on the content, so each new WebContent loads its URL once and null loads nothing.
        LaunchedEffect(webContent) {
            webContent?.let { webView.loadUrl(it.url) }
        }
        // The factory hands over the web view created in onCreate; Compose adds that one instance
        // to the layout instead of building a new view.
        AndroidView(
            factory = { webView },
            modifier = modifier
        )
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun WebViewScreen(webView: ValraZoWebView, viewModel: ValrazoWebViewModel = hiltViewModel()) {
        var webContent by remember { mutableStateOf<WebContent?>(null) }

        Box(modifier = Modifier.fillMaxSize()) {
            // 웹뷰를 직접 터치하는 중인지 여부
            var isTouching by remember { mutableStateOf(false) }
            val nestedScrollConnection = remember {
                object : NestedScrollConnection {
                    /**
                     * When the finger is not on the web view, for example while an outer scroll is
                     * moving, the page is scrolled by the opposite of the offered y. Returning
                     * zero consumes nothing, so the parent still gets the full scroll.
                     */
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        if (!isTouching) webView.scrollBy(0, -available.y.toInt())
                        return Offset.Zero
                    }
                }
            }

            WebView(
                webView,
                webContent,
                Modifier
                    .pointerInteropFilter { event ->
                        isTouching = event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL
                        false
                    }
                    .nestedScroll(nestedScrollConnection)
            )
            Loading { viewModel.uiState }
        }

        // Collects for as long as this screen is in composition, and each new value feeds the load
        // effect in WebView.
        LaunchedEffect(Unit) {
            viewModel.webContent.collect { webContent = it }
        }
    }

    /**
     * The order matters: the flags must be read before the web view is built, and the listeners
     * and back callback need both the web view and the flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readArguments()
        createWebView()
        setupWebViewListeners()
        registerBackPressedCallback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View {
        // Each new view wraps the same web view from onCreate, so the page and its history outlast
        // view recreation.
        return NestedComposeView(requireContext())
            .apply {
                setContent {
                    WebViewScreen(webView, viewModel)
                }
                isNestedScrollingEnabled = true
            }.also { view ->
                composeView = view
            }
    }

    override fun onDetach() {
        super.onDetach()
        // 필요 시 콜백 해제
        if (!customBackPressed && backPressedCallback.isEnabled) backPressedCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?,) {
        super.onViewCreated(view, savedInstanceState)
        // Launchers come first, because the checker gets one in bindAppAlarmListeners, and
        // observed states may start flows that launch them.
        registerActivityResultLaunchers()
        bindLocationCallbacks(fusedLocationProviderClient, settingsClient)
        bindAppAlarmListeners()
        observeViewModelState()
    }

    // 위치이벤트 처리
    private fun bindLocationCallbacks(fusedLocationProviderClient: FusedLocationProviderClient, settingsClient: SettingsClient) {
        locationProvider.setFusedLocationClient(fusedLocationProviderClient)
        locationProvider.setSettingsClient(settingsClient)
        // Delivers the results of startUpdates. An empty list tells the page fail; otherwise the
        // last location's coordinates are sent as a success.
        locationProvider.setLocationCallback(object : LocationProvider.LocationCallback {
            override fun onLocationResult(locationResult: LocationResult) {
                if (activity != null && !requireActivity().isFinishing) {
                    if (locationResult.locations.isEmpty()) {
                        sendLocationToWeb(null, null, false)
                    } else {
                        sendLocationToWeb(
                            locationResult.lastLocation?.latitude,
                            locationResult.lastLocation?.longitude,
                            true
                        )
                    }
                }
            }
        })
    }

    // 앱 내부 알림 체크
    private fun bindAppAlarmListeners() {
        // Alarm changes answer the page's pending app alarm request, and requests from the checker
        // open the settings dialog. The checker launches the alarm settings screen through the
        // given launcher.
        appAlarmChecker.setOnChange { notifyAppAlarmResult(it) }
        appAlarmChecker.setOnRequest { showAppAlarmSettingDialog() }
        appAlarmChecker.bind(activityResultLauncherForAppAlarmSetting)
    }

    /**
     * messageListener
     */
    fun interface UrlHandler {
        fun onMessage(message: String)
    }

    /**
     * deeplink
     */
    fun interface BackHandler {
        fun onEvent()
    }
}
