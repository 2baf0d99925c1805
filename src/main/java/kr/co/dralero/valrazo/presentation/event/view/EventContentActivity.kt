/*
 * Shows one event screen: a web view with the event content, a list of comments below it, a
 * comment input box and a bottom action button. handleIntent stores the event index and asks the
 * view model to load the detail. LiveData observers then bind the detail, page in comments and
 * react to comment results. States from viewModel.actionFlow carry the web page's requests for the
 * alarm check, location and sharing. Each request is answered by evaluating JavaScript on
 * valrazoCallbacks under a stored callback name. onCreate must register the result launchers
 * before the alarm checker binds to them, and it stops early when no user id is stored.
 */
package kr.co.dralero.valrazo.presentation.event.view

import alarm.AppAlarmChecker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.LinkGenerator
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import entity.CommentEntity as EventCommentEntity
import app.databinding.EventActivityBinding
import app.databinding.EventHeaderBinding
import app.databinding.EventWebBinding
import filter.ContentFilter as AdInfo
import event.EventContent
import event.EventStatusDto
import event.EventType
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.DimensionExtensions
import kr.co.dralero.valrazo.presentation.common.custom.CommentActionHandler
import kr.co.dralero.valrazo.presentation.common.custom.CustomView
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import androidx.appcompat.app.AlertDialog
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventDetailViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.webview.DefaultWebViewConfigurer
import kr.co.dralero.valrazo.presentation.location.LocationProvider
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.review.view.ReviewCommentAdapter
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import kr.co.dralero.valrazo.presentation.util.showKeyboard
import kr.co.dralero.valrazo.presentation.util.ScrollLoader
import kr.co.dralero.valrazo.presentation.util.TextValidator
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import logging.AppLogger
import mapper.EventStatusMapper
import app.navigation.ApplyEventIntentCreator as CreateApplyEventIntent
import app.navigation.IntIntentFactoryC as CreateBrandIntent
import app.navigation.CreateEventDetailIntent
import app.navigation.FilterIntentFactory2 as CreateEventIntent
import app.navigation.IntIntentFactoryC as CreateEventWebIntent
import app.navigation.StringIntentFactoryD as CreateOtherUserReviewIntent
import notice.EventNoticeConfirmTime
import kr.co.dralero.valrazo.R
import share.EventOneLink
import share.ShareOSMessage
import webevent.EventLinkData
import contract.EventViewState
import java.lang.ref.WeakReference
import javax.inject.Inject
import ui.AuthRequestHandler

/**
 * Also takes comment actions through CommentActionHandler. Much of the popup and report flow is
 * inherited from EventContentActivityBase.
 */
class EventContentActivity : EventContentActivityBase(), CommentActionHandler, CustomView {

    /**
     * Inflated on first access; onCreate makes its root the content view, so every later view
     * lookup goes through this binding.
     */
    private val mainBinding: EventActivityBinding by lazy {
        EventActivityBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Holds the web view, the brand row and the comment header, and becomes the first header view
     * of the comment list in setupReviewList.
     */
    private val webBinding: EventWebBinding by lazy { EventWebBinding.inflate(layoutInflater) }
    /**
     * Becomes the second list header, wrapped in a LinearLayout with a top margin. Its visibility
     * is switched by the detail observer.
     */
    private val headerBinding: EventHeaderBinding by lazy {
        EventHeaderBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Shown for sharing, location lookups and the Loading/Hide view states.
     * isLoadingSpinnerShowing checks only this spinner.
     */
    private val loadingSpinner: LoadingSpinner by lazy { LoadingSpinner.create(this) }
    /**
     * Driven only by viewModel.loading, so it never affects the share button's duplicate-request
     * check.
     */
    private val secondarySpinner: LoadingSpinner by lazy { LoadingSpinner.create(this) }
    /**
     * When scrolling reaches the end of the list, the loader passes the number of items already
     * loaded, and that number becomes the offset of the next page request.
     */
    private val scrollLoader: ScrollLoader = object : ScrollLoader() {
        // showCommentProgress clears the adapter only when the count is 0, so a load-more call
        // with a non-zero count appends to the list.
        override fun onLoadMore(currentItemCount: Int) {
            showCommentProgress(currentItemCount)
        }
    }
    /**
     * Created lazily and handed to locationProvider in setupLocationProvider, together with the
     * settings client below.
     */
    private val fusedLocationProviderClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }
    private val settingsClient: SettingsClient by lazy { LocationServices.getSettingsClient(this) }
    internal val viewModel by viewModels<EventDetailViewModel>()
    /**
     * Set by the CallbackName view state and kept afterwards. notifyJsCallback sends nothing while
     * it is null, so the page gets no alarm answer before its first request.
     */
    private var callbackName: String? = null
    /**
     * Holds the last LinkReady payload. launchShare reads it to build the share intent, and
     * notifyShareResult reads it to find the callback id.
     */
    private var evnetLinkData: EventLinkData? = null

    @Inject
    lateinit var eventOneLink: EventOneLink
    @Inject
    lateinit var otherUserReviewIntent: CreateOtherUserReviewIntent
    @Inject
    lateinit var createBrandIntent: CreateBrandIntent
    @Inject
    lateinit var createApplyEventIntent: CreateApplyEventIntent
    @Inject
    lateinit var shareOSMessage: ShareOSMessage
    @Inject
    lateinit var internalLinkManager: InternalLinkManager
    @Inject
    lateinit var appAlarmChecker: AppAlarmChecker
    @Inject
    lateinit var locationProvider: LocationProvider
    /**
     * Filled from the OpenUrl state's url and never cleared. Every later notifyLocation call,
     * including results from continuous updates, answers this same callback name.
     */
    private var pendingLocationCallbackName: String? = null

    @Inject
    lateinit var eventNoticeConfirmTime: EventNoticeConfirmTime

    /**
     * Assigned in setupReviewList. It has to exist before any comment page arrives or scrollLoader
     * fires.
     */
    private lateinit var adapter: ReviewCommentAdapter

    @Inject
    lateinit var myBraze: BrazeTracker

    @Inject
    lateinit var applicationUtil: ApplicationUtil

    /**
     * All five launchers are assigned in registerLaunchers during onCreate. Launchers must be
     * registered before the activity is started, so registerLaunchers cannot move to a later
     * callback.
     */
    private lateinit var activityResultLauncherForAppAlarmSetting: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncherForExternalLocation: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncherForFineLocation: ActivityResultLauncher<String>
    private lateinit var activityResultLauncherForHighAccuracy: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var activityResultLauncherForFineLocationTarget31: ActivityResultLauncher<Array<String>>
    /**
     * Both coarse and fine are requested together on API 31 and above, where the user may grant
     * only approximate location.
     */
    private var locationPermissions =
        arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
    /**
     * Registered while the activity is being constructed. Its callback ignores the result code, so
     * the page is always told the share succeeded once the share screen returns.
     */
    private val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            notifyShareResult(true)
        }

    /**
     * Built on first use by showAlarmSettingDialog and reused on every later call.
     */
    private var appAlarmSettingDialog: AlertDialogBuilder? = null
    private var locationSettingDialog: AlertDialogBuilder? = null

    /**
     * Skipped while finishing, so the spinner's dialog is not shown or dismissed on a window that
     * is going away.
     */
    private fun showLoading() {
        if (!isFinishing) {
            loadingSpinner.show()
        }
    }

    private fun hideLoading() {
        if (!isFinishing) {
            loadingSpinner.dismiss()
        }
    }

    private fun isLoadingSpinnerShowing(): Boolean {
        return loadingSpinner.isShowing
    }

    /**
     * Comment id from the "commentId" extra that the list should scroll to; 0 means no target.
     * appendComments keeps requesting pages until the id is found or an empty page arrives.
     */
    private var pendingCommentId = 0
    /**
     * Blocks a second submission while one is in flight. It is cleared on validation failure,
     * after a comment is added or deleted, and on the write or accuse failure events.
     */
    private var isSubmittingComment = false
    /**
     * Set only before a reload that the broadcast receiver triggers, so the next detail bind skips
     * view tracking once. The detail observer always resets it.
     */
    private var suppressTracking = false

    /**
     * Registered in onCreate and unregistered in onDestroy through LocalBroadcastManager. It
     * reloads the detail only for this event, and only when the status has changed. For example,
     * if index 5 is showing as OPEN, a broadcast for index 5 with APPLIED reloads it, while a
     * repeat of OPEN or a broadcast for index 6 is ignored.
     */
    private val eventChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && "intent_event_changed" == intent.action) {
                // A missing extra reads as 0, which matches only an event whose index is 0.
                val index = intent.getIntExtra("index", 0)
                val status = intent.getSerializableExtra("status") as EventStatusDto
                if (viewModel.eventIndex == index && viewModel.eventDetailInfo != status) {
                    suppressTracking = true
                    viewModel.loadEventDetail()
                }
            }
        }
    }

    /**
     * Back first walks back through the web view's history. With no history left, the callback
     * removes itself and dispatches back again, so the remaining callbacks or the default behavior
     * handle it. Later presses no longer consult the web history.
     */
    private val currentWebViewApply = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val contentWebView = webBinding.contentWebView
            if (contentWebView.canGoBack()) {
                contentWebView.goBack()
            } else {
                // Removing this callback before re-dispatching is required; otherwise the same
                // callback would receive the back event again.
                remove()
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Receives the result of the toolbar share request made through eventOneLink. Both paths hide
     * the spinner that the share button showed, and they touch views only on the UI thread while
     * the activity is not finishing.
     */
    private val linkResponseListener = object : LinkGenerator.ResponseListener {
        override fun onResponse(link: String) {
            runOnUiThread {
                hideLoading()
                if (!isFinishing) {
                    val message = getString(R.string.event_share_message)
                    // The generated link and the localized message are given to shareOSMessage,
                    // and the resulting intent is started directly rather than through
                    // shareLauncher.
                    startActivity(shareOSMessage.createIntent(link, message))
                }
            }
        }

        override fun onResponseError(fail: String) {
            runOnUiThread {
                hideLoading()
                if (!isFinishing) {
                    // The failure text from the link generator is shown to the user as it is.
                    Toast.makeText(this@EventContentActivity, fail, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Supplies the toolbar and web view that the base class works with.
     */
    override fun getToolbar(): Toolbar = mainBinding.toolbar.toolbar

    override fun webView(): WebView = webBinding.contentWebView

    /**
     * The order is significant. Launchers are registered before setupAppAlarmChecker binds one of
     * them. The review list and its adapter exist before observeViewModel can deliver comments.
     * The receiver and the back callback are added last.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("event")
        setContentView(mainBinding.root)
        val root = mainBinding.root
        root.applySystemBarsPadding()
        // Logged on every creation; onNewIntent logs it again for each reused launch.
        AppsFlyerLib.getInstance().logEvent(this, "view_valrazo_event", null)

        with(mainBinding.toolbar) {
            setTitle(R.string.event_title)
            setupNavigation()
            // Records analytics first, then starts a link request only if the main spinner is not
            // already showing, so repeated taps do not queue several requests.
            // linkResponseListener hides the spinner again.
            setButtonClickListener(CustomToolbarWrapper.ButtonType.SHARE) {
                myBraze.trackEventShare(this@EventContentActivity, viewModel.eventIndex)
                AnalyticsLogger.logEvent(
                    this@EventContentActivity,
                    LogEvent.LogEventName.EVENT_SHARE,
                    bundleOf(
                        "ui_name" to "actionbar_share_btn",
                        "item_id" to viewModel.eventIndex,
                        "event_name_hint" to "click_share_btn"
                    )
                )
                if (!isLoadingSpinnerShowing()) {
                    showLoading()
                    val eventId = viewModel.eventIndex
                    val campaign = getString(R.string.event_share_campaign)
                    // A missing title or image is sent as an empty string.
                    val param3 = viewModel.eventTitle ?: ""
                    val summary = getString(R.string.event_share_description)
                    val param4 = viewModel.eventImage ?: ""
                    eventOneLink.share(
                        context = this@EventContentActivity,
                        eventId = eventId,
                        campaign = campaign,
                        title = param3,
                        description = summary,
                        imageUrl = param4,
                        listener = linkResponseListener
                    )
                }
            }
        }
        // Without a stored user id, only a dialog is shown and the rest of setup is skipped. No
        // event is loaded, no receiver is registered, no launchers exist and no back callback is
        // added.
        if (viewModel.userId == null) {
            AlertDialogBuilder(this)
                .setMessage("사용자의 정보가 저장되어 있지 않습니다. 다시 로그인해 주세요.")
                .create()
                .show()
            return
        }
        handleIntent(intent)
        setupBrandView()
        setupReviewList()
        setupCommentInput()
        setupBottomButton()
        // Must run before setupAppAlarmChecker, which binds
        // activityResultLauncherForAppAlarmSetting and would otherwise touch an uninitialized
        // lateinit.
        registerLaunchers()
        setupLocationProvider(fusedLocationProviderClient, settingsClient)
        setupAppAlarmChecker()
        collectViewState()
        setupWebView()
        // The web view is given the screen name only when the base class has one set.
        val s = getScreenName()
        if (s != null) {
            webBinding.contentWebView.setScreenName(s)
        }
        // Passes the last recorded notice-confirm time. When likeLiveData later reports true, the
        // current time is recorded again.
        viewModel.toggleLike(eventNoticeConfirmTime.get())
        val intentFilter = IntentFilter("intent_event_changed")
        LocalBroadcastManager.getInstance(this).registerReceiver(eventChangedReceiver, intentFilter)
        observeViewModel()
        // Tied to this lifecycle owner, so the dispatcher drops the callback when the activity is
        // destroyed. onDestroy also removes it if it is still enabled.
        onBackPressedDispatcher.addCallback(this, currentWebViewApply)
    }

    public override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventChangedReceiver)
        if (currentWebViewApply.isEnabled) {
            currentWebViewApply.remove()
        }
    }

    /**
     * Reuses this instance for another launch. The event index and target comment are replaced and
     * the detail reloads, but comments already in the adapter are not cleared here.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        AppsFlyerLib.getInstance().logEvent(this, "view_valrazo_event", null)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key that handleIntent reads from the launch intent.
        outState.putInt("valrazoEventId", viewModel.eventIndex)
        super.onSaveInstanceState(outState)
    }

    /**
     * A blank input leaves the screen at once. Text in progress triggers a confirmation popup
     * first, with FinishAction as the action to run.
     */
    override fun onBackPressed() {
        if (mainBinding.commentInput.commentInputEdit.text.toString().isBlank()) {
            finish()
            super.onBackPressed()
        } else {
            showConfirmPopup(this, FinishAction(this))
        }
    }

    /**
     * Always returns RESULT_OK (-1). The status and event id are added only when a detail has
     * loaded and it has a status; otherwise the result intent is empty.
     */
    override fun finish() {
        val intent = Intent()
        val content = viewModel.detailLiveData.value
        if (content != null) {
            val status = content.status
            if (status != null) {
                intent.putExtra("eventStatus", EventStatusMapper.toModel(status))
                intent.putExtra("valrazoEventId", viewModel.eventIndex)
            }
        }
        setResult(-1, intent)
        super.finish()
    }

    /**
     * Proceeds only when the base class allows the action for this user and comment author. The
     * accuse options are then observed, and the report flow is handed a callback that opens the
     * reason picker for the chosen target.
     */
    override fun onReportComment(comment: EventCommentEntity) {
        val userId = viewModel.userId
        val commentUserId = comment.userId
        val commentId = comment.commentId
        if (isCommentAllowed(this, userId, commentUserId)) {
            viewModel.observeAccuseOptions().observe(this) { result ->
                handleReportResult(this, result, commentId, object : CommentActionHandler.ReportCallback {
                    override fun onReportReasons(targetId: Int, reasons: List<String>) {
                        showReportReasons(targetId, reasons)
                    }
                })
            }
        }
    }

    override fun onDeleteComment(eventId: Int, comment: EventCommentEntity) {
        viewModel.toggleCommentLike(eventId, comment)
    }

    /**
     * The popup shown is keyed by the current user id, which the base class compares with the
     * comment.
     */
    override fun onDeleteCommentSelected(itemId: Int, comment: EventCommentEntity) {
        showPopupComment(this, itemId, comment, viewModel.userId)
    }

    /**
     * Missing extras read as 0: event index 0, or no target comment. A null intent skips the load,
     * but the screen parameters are still set with the current index.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent != null) {
            viewModel.eventIndex = intent.getIntExtra("valrazoEventId", 0)
            pendingCommentId = intent.getIntExtra("commentId", 0)
            // The web binding receives the id before the load starts, so it can render the id
            // before any detail arrives.
            webBinding.setEventId(viewModel.eventIndex)
            viewModel.loadEventDetail()
        }
        setScreenParams(bundleOf("screen_item_id" to viewModel.eventIndex))
    }

    /**
     * Taps do nothing until a detail with a brand has loaded. After that, each tap logs a brand
     * view and opens that brand's screen by its id.
     */
    private fun setupBrandView() {
        webBinding.brandInfo.brandBindView.setOnClickListener {
            val ceHeaderEntity = viewModel.detailLiveData.value?.brand ?: return@setOnClickListener
            AnalyticsLogger.logEvent(
                this,
                LogEvent.LogEventName.BRAND_VIEW,
                bundleOf("item_id" to viewModel.eventIndex)
            )
            startActivity(createBrandIntent.create(this, ceHeaderEntity.id))
        }
    }

    /**
     * Clicking or focusing the input scrolls the list to the top of the comment header, so the
     * comments stay visible above the keyboard.
     */
    private fun setupCommentInput() {
        mainBinding.commentInput.commentInputEdit.setOnClickListener {
            scrollToCommentList(mainBinding.commentList, headerBinding.root.top)
        }
        mainBinding.commentInput.commentInputEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                scrollToCommentList(mainBinding.commentList, headerBinding.root.top)
            }
        }
        mainBinding.commentInput.commentInputEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null) return

                // The send button image shows the "on" drawable for any non-empty text and the
                // "off" drawable for empty text.
                if (editable.toString().length > 0) {
                    mainBinding.commentInput.writeCommentBg.setImageResource(R.drawable.btn_comment_on)
                } else {
                    mainBinding.commentInput.writeCommentBg.setImageResource(R.drawable.btn_comment_off)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Action 0 is ACTION_DOWN. Pressing delete on an already empty input also drops the reply
        // target. Returning false lets the edit text still handle the key.
        mainBinding.commentInput.commentInputEdit.setOnKeyListener { _, _, event ->
            if (event.action == 0 && event.keyCode == KeyEvent.KEYCODE_DEL &&
                mainBinding.commentInput.commentInputEdit.text.length < 1
            ) {
                clearCommentInput()
            }
            false
        }
        // The reply target is whatever showReplyTarget stored in replyTitle's tag; null makes the
        // comment a top-level one. The tracker call runs even when submission is skipped as a
        // duplicate or as invalid.
        mainBinding.commentInput.writeCommentBg.setOnClickListener {
            AnalyticsLogger.logEvent(this, LogEvent.LogEventName.EVENT_COMMENT_WRITE)
            submitCommentFromInput(mainBinding.commentInput.replyTitle.tag as EventCommentEntity?)
            myBraze.trackEventComment(this, viewModel.eventIndex)
        }
    }

    /**
     * The first when picks the action and the second picks the analytics entry, both from the
     * status read at tap time. CLOSED, ANNOUNCED_CLOSED and any other status do nothing in either
     * when.
     */
    private fun setupBottomButton() {
        mainBinding.bottomButton.root.setOnClickListener {
            when (viewModel.eventDetailInfo) {
                EventStatusDto.OPEN -> {
                    // When isSelectable returns true for the current time, only the closed message
                    // is shown and the apply screen is not opened.
                    if (viewModel.detailLiveData.value?.isSelectable(System.currentTimeMillis()) == true) {
                        ToastHelper.show(this, R.string.event_apply_closed_message)
                    } else {
                        startApplyEvent()
                    }
                }
                // An already applied event reopens the same apply screen, to view the application.
                EventStatusDto.APPLIED -> startApplyEvent()
                EventStatusDto.ANNOUNCED -> requestEventResult()
                else -> Unit
            }
            when (viewModel.eventDetailInfo) {
                EventStatusDto.OPEN -> AnalyticsLogger.logEvent(
                    this,
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf("event_name_hint" to "event_apply_begin", "ui_name" to "apply_btn")
                )
                EventStatusDto.APPLIED -> AnalyticsLogger.logEvent(
                    this,
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "apply_info_btn")
                )
                EventStatusDto.ANNOUNCED -> AnalyticsLogger.logEvent(
                    this,
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "event_apply_result_btn")
                )
                else -> Unit
            }
        }
    }

    private fun startApplyEvent() {
        // The third argument to the apply intent is always null from this screen.
        startActivity(createApplyEventIntent.create(this, viewModel.eventIndex, null))
    }

    private fun requestEventResult() {
        viewModel.requestEventResult()
    }

    /**
     * Each launcher feeds one step of the location or alarm flow. Any callback that ends in
     * showLoading is followed by another location request, and the spinner is hidden again in
     * notifyLocation or before a permission dialog.
     */
    private fun registerLaunchers() {
        activityResultLauncherForAppAlarmSetting =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Returning from the system alarm settings reports the checker's current enabled
                // state to the page's callback.
                notifyJsCallback(appAlarmChecker.isEnabled)
            }
        activityResultLauncherForExternalLocation =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // 0 is PERMISSION_GRANTED. Returning from the app settings screen retries only if
                // either location permission is now granted; otherwise nothing is sent to the
                // page.
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                    ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0
                ) {
                    showLoading()
                    requestLocation()
                }
            }
        activityResultLauncherForFineLocation =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    showLoading()
                    requestLocation()
                } else {
                    val message = getString(R.string.location_permission_setting_description)
                    // A denied single permission leads to the dialog that links to the app
                    // settings.
                    showLocationSettingsDialog(message)
                }
            }
        activityResultLauncherForHighAccuracy =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == -1) {
                    showLoading()
                    startLocationUpdates()
                }
            }
        activityResultLauncherForFineLocationTarget31 =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                if (Build.VERSION.SDK_INT >= 31) {
                    if (permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false)) {
                        showLoading()
                        requestLocation()
                    } else if (permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false)) {
                        showLoading()
                        requestLocation()
                    } else {
                        val message = getString(R.string.location_permission_setting_description)
                        showLocationSettingsDialog(message)
                    }
                }
            }
    }

    /**
     * Results of continuous updates come back through this callback. An empty batch is reported as
     * a failure; otherwise the last location's coordinates are sent as a success.
     */
    private fun setupLocationProvider(
        fusedLocationProviderClient: FusedLocationProviderClient,
        settingsClient: SettingsClient
    ) {
        locationProvider.setFusedLocationClient(fusedLocationProviderClient)
        locationProvider.setSettingsClient(settingsClient)
        locationProvider.setLocationCallback(object : LocationProvider.LocationCallback {
            override fun onLocationResult(locationResult: LocationResult) {
                if (!isFinishing) {
                    if (locationResult.locations.isEmpty()) {
                        notifyLocation(null, null, false)
                    } else {
                        val latitude = locationResult.lastLocation?.latitude
                        val longitude = locationResult.lastLocation?.longitude
                        notifyLocation(latitude, longitude, true)
                    }
                }
            }
        })
    }

    /**
     * check(), triggered by the CallbackName state, leads to the AppAlarmSettingAction or
     * AppAlarmCallbackAction handlers. A settings trip runs through the launcher bound here.
     */
    private fun setupAppAlarmChecker() {
        appAlarmChecker.setOnRequest(AppAlarmSettingAction(this))
        appAlarmChecker.setOnChange(AppAlarmCallbackAction(this))
        appAlarmChecker.bind(activityResultLauncherForAppAlarmSetting)
    }

    private fun collectViewState() {
        // Collection starts in onCreate and lasts for the life of lifecycleScope, so states are
        // collected even while the activity is stopped.
        lifecycleScope.launch {
            viewModel.actionFlow.collect(StateCollector(this@EventContentActivity))
        }
    }

    /**
     * Each state maps to one UI effect. States that are not listed are ignored.
     */
    internal fun handleViewState(state: EventViewState) {
        when (state) {
            is EventViewState.LinkReady -> {
                evnetLinkData = state.link
                launchShare()
            }

            is EventViewState.Loading -> {
                showLoading()
            }

            is EventViewState.Hide -> {
                hideLoading()
            }

            is EventViewState.CallbackName -> {
                callbackName = state.callbackname
                // The name is stored before check() runs, so any answer that check() produces
                // reaches this page callback.
                appAlarmChecker.check()
            }

            is EventViewState.OpenUrl -> {
                // The state's url is used as the JavaScript callback name for the location answer,
                // not as an address to open.
                pendingLocationCallbackName = state.url
                requestLocation()
            }

            is EventViewState.Finish -> {
                finish()
            }

            is EventViewState.Title -> {
                mainBinding.toolbar.setTitle(state.title)
            }

            else -> Unit
        }
    }

    /**
     * Web page events go to viewModel.onWebViewEvent, which answers through actionFlow. App links
     * that the web view recognizes go to internalLinkManager. The activity is passed through a
     * WeakReference, so the web view does not hold it strongly.
     */
    private fun setupWebView() {
        val contentWebView = webBinding.contentWebView
        contentWebView.setup(
            activityResultRegistry,
            viewModel::onWebViewEvent,
            lifecycle,
            true,
            DefaultWebViewConfigurer(),
            activity = WeakReference(this)
        )
        contentWebView.onAppLink = { internalLinkManager.handleInternalLink(this, it) }
    }

    /**
     * NORMAL events hide the bottom button and follow the content's own comment-view flag.
     * APPLICATION and INSTAGRAM events show a button labeled by status and always show the comment
     * view. Any other type only updates the web binding.
     */
    private fun bindEventContent(eventContent: EventContent) {
        when (eventContent.type) {
            EventType.NORMAL -> {
                mainBinding.setShowBottomButton(false)
                mainBinding.setShowEventCommentView(eventContent.showEventCommentView)
                webBinding.setShowEventCommentView(eventContent.showEventCommentView)
            }

            EventType.APPLICATION, EventType.INSTAGRAM -> {
                mainBinding.setShowBottomButton(true)
                val buttonText = when (eventContent.status) {
                    EventStatusDto.OPEN -> getString(R.string.event_bottom_button_apply)
                    EventStatusDto.APPLIED -> getString(R.string.event_bottom_button_view_apply)
                    EventStatusDto.ANNOUNCED, EventStatusDto.ANNOUNCED_CLOSED -> getString(R.string.event_bottom_button_announce)
                    EventStatusDto.CLOSED -> getString(R.string.event_bottom_button_close)
                    else -> throw NoWhenBranchMatchedException()
                }
                mainBinding.setBottomButtonText(buttonText)
                // The button stays enabled for every status except CLOSED, including
                // ANNOUNCED_CLOSED.
                mainBinding.setBottomButtonEnabled(EventStatusDto.CLOSED != eventContent.status)
                mainBinding.setShowEventCommentView(true)
                webBinding.setShowEventCommentView(true)
            }

            else -> {
            }
        }
        webBinding.setEvent(eventContent)
    }

    private fun setupReviewList() {
        // Touch both header bindings so they are inflated before being attached to the list.
        headerBinding
        webBinding
        val listView = mainBinding.commentList
        // The web content is added first and the padded comment header second, so headerViewsCount
        // is 2. setSelection calls add that count to adapter positions.
        listView.addHeaderView(webBinding.root, null, false)
        val linearLayout = LinearLayout(this)
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height; the 8 dp top margin separates
        // the header from the web content.
        val layoutParams = LinearLayout.LayoutParams(-1, -2)
        layoutParams.topMargin = DimensionExtensions.dpToPx(8)
        linearLayout.addView(headerBinding.root, layoutParams)
        mainBinding.commentList.addHeaderView(linearLayout, null, false)
        // Starts empty. Pages are appended by appendComments and single items are inserted by
        // onCommentAdded.
        adapter = ReviewCommentAdapter(
            this,
            ArrayList<EventCommentEntity>(),
            object : ReviewCommentAdapter.OnCommentClickListener {
                override fun onReplyClick(v: View, item: EventCommentEntity, position: Int) {
                    showReplyTarget(item)
                }

                override fun onProfileClick(v: View, item: EventCommentEntity, position: Int) {
                    val intent = otherUserReviewIntent.create(this@EventContentActivity, item.userId)
                    // An existing instance of the profile screen is brought to the front instead
                    // of a new one being stacked.
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    this@EventContentActivity.startActivity(intent)
                }

                // The menu needs the event id from the loaded detail, so taps before the detail
                // loads are ignored.
                override fun onMoreClick(v: View, item: EventCommentEntity, position: Int) {
                    val content = viewModel.detailLiveData.value
                    if (content != null) {
                        showCommentMenu(this@EventContentActivity, content.id, item, viewModel.userId)
                    }
                }
            })
        mainBinding.commentList.adapter = adapter
        // The loader reads the adapter to know its current item count for paging.
        scrollLoader.setAdapter(adapter)
        mainBinding.commentList.setOnScrollListener(scrollLoader)
    }

    private fun showReportReasons(targetId: Int, list: List<String>) {
        // The tapped reason is read from the popup. Confirming it goes through
        // ConfirmDialogListener with the target id, the reason and the popup.
        showAccuseReasonPopup(this, list) { popup, _, position ->
            val reason = popup.getItemAt(position)
            confirmAccuse(this, ConfirmDialogListener(this, targetId, reason, popup)::invoke)
        }
    }

    private fun observeViewModel() {
        // Mirrors the view model's loading flag on the secondary spinner only.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading)
                secondarySpinner.show()
            else
                secondarySpinner.dismiss()
        }
        // Each event is consumed once, so a configuration change does not show the failure dialog
        // again.
        viewModel.eventLiveData.observe(this) { event ->
            when (event.getContentIfNotHandled()) {
                is EventDetailViewModel.EventLoadFailedState -> {
                    AlertDialogBuilder(this)
                        .setMessage(getString(R.string.data_receive_fail))
                        .create()
                        .show()
                }

                is EventDetailViewModel.CommentWriteFailedState -> clearSubmitFlag()
                is EventDetailViewModel.CommentAccuseFailedState -> clearSubmitFlagOnFail()
                else -> Unit
            }
        }
        viewModel.likeLiveData.observe(this) { noticeConfirmResult ->
            if (noticeConfirmResult)
                eventNoticeConfirmTime.record(System.currentTimeMillis())
        }
        // For a NORMAL event without the comment view, the separate comment header is shown and
        // comments load from offset 0, which clears the adapter. Every other case hides that
        // header. View tracking runs unless this bind came from the broadcast reload, and the flag
        // is reset either way.
        viewModel.detailLiveData.observe(this) { event ->
            bindEventContent(event)
            if (EventType.NORMAL == event.type && !event.showEventCommentView) {
                headerBinding.root.visibility = View.VISIBLE
                showCommentProgress(0)
            } else {
                headerBinding.root.visibility = View.GONE
            }
            if (!suppressTracking)
                myBraze.trackEventView(this, event.id, event.brand?.name)
            suppressTracking = false
        }
        viewModel.commentsLiveData.observe(this) { comments ->
            appendComments(comments)
        }
        // The pair holds the affected comment and whether the action succeeded; both go to
        // onCommentDeleted.
        viewModel.commentAccuseLiveData.observe(this) { pair ->
            onCommentDeleted(pair.first, pair.second)
        }
        // A successful write result is wrapped with CommentSelectHandler, and errors go to
        // CommentErrorHandler.
        viewModel.commentWriteLiveData.observe(this) { result ->
            AuthRequestHandler.handle(AuthRequestHandler.withSuccess(result, CommentSelectHandler(this)), CommentErrorHandler(this))
        }
        viewModel.eventAlert.observe(this) {
            EventAlertDialog(this, it).show()
        }
    }

    /**
     * Does nothing when no link data is stored. The share screen is launched through
     * shareLauncher, whose result reports back to the page.
     */
    private fun launchShare() {
        val linkData = evnetLinkData
        if (linkData != null) {
            val intent = shareOSMessage.createIntent(linkData.message, linkData.title)
            shareLauncher.launch(intent)
        }
    }

    /**
     * Nothing is sent when no link data is stored or its callback id is null.
     */
    private fun notifyShareResult(isSuccess: Boolean) {
        runOnUiThread {
            val linkData = evnetLinkData
            if (linkData != null) {
                val name = linkData.callbackId
                if (name != null) {
                    val result = when (isSuccess) {
                        // With name "cb" this evaluates
                        // javascript:valrazoCallbacks['cb'].success(). The name is inserted as-is
                        // between the quotes.
                        true -> "'].success()"
                        false -> "'].fail()"
                    }
                    webBinding.contentWebView.evaluateJavascript("javascript:valrazoCallbacks['" + name + result, null)
                }
            }
        }
    }

    /**
     * The dialog is built on the first call and reused. Confirming registers through the alarm
     * checker; declining tells the page the result is false. Each call logs that the popup was
     * shown.
     */
    internal fun showAlarmSettingDialog() {
        if (appAlarmSettingDialog == null) {
            val title = getString(R.string.alarm_setting_management)
            val message = getString(R.string.app_alarm_setting_description)
            val confirmText = getString(R.string.app_alarm_setting)
            appAlarmSettingDialog = AlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText) { dialog, _, _ ->
                    appAlarmChecker.register()
                    dialog.dismiss()
                    logPushSettingConfirm()
                }
                .setNegativeButton(getString(R.string.dialog_negative)) { dialog, _, _ ->
                    notifyJsCallback(false)
                    dialog.dismiss()
                }
        }
        appAlarmSettingDialog?.show()
        logPushSettingShown()
    }

    private fun logPushSettingConfirm() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "push_setting_popup_confirm_btn")
        )
    }

    private fun logPushSettingShown() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_SHOW,
            bundleOf("ui_name" to "push_setting_popup")
        )
    }

    private fun showLocationSettingsDialog(message: String) {
        // Built on the first call and reused afterwards; each call shows its own message.
        if (locationSettingDialog == null) {
            locationSettingDialog = AlertDialogBuilder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.valrazo_yes)) { dialog, _, _ ->
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:" + packageName)
                    activityResultLauncherForExternalLocation.launch(intent)
                    dialog.dismiss()
                }
                .setNegativeButton(getString(R.string.valrazo_no)) { dialog, _, _ ->
                    dialog.dismiss()
                }
        }
        locationSettingDialog?.setMessage(message)?.show()
    }

    /**
     * Answers the page callback stored by the CallbackName state, in the same form as
     * notifyShareResult. Nothing is sent while no name is stored.
     */
    internal fun notifyJsCallback(isSuccess: Boolean) {
        runOnUiThread {
            val name = callbackName
            if (name != null) {
                val result = when (isSuccess) {
                    true -> "'].success()"
                    false -> "'].fail()"
                }
                webBinding.contentWebView.evaluateJavascript("javascript:valrazoCallbacks['" + name + result, null)
            }
        }
    }

    /**
     * Builds the coordinates as JSON and passes them to the page's location callback. hideLoading
     * runs even when no callback name is stored, so the spinner never stays up after a result.
     */
    private fun notifyLocation(latitude: Double?, longitude: Double?, isSuccess: Boolean) {
        runOnUiThread {
            val name = pendingLocationCallbackName
            if (name != null) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("lat", latitude)
                jsonObject.addProperty("lon", longitude)
                val json = Gson().toJson(jsonObject)
                // Example: lat 37.5 and lon 127.0 give
                // valrazoCallbacks['cb'].success('{"lat":37.5,"lon":127.0}'). A failure calls
                // fail() with no data.
                val result = when (isSuccess) {
                    true -> "'].success('" + json + "')"
                    false -> "'].fail()"
                }
                webBinding.contentWebView.evaluateJavascript("javascript:valrazoCallbacks['" + name + result, null)
            }
            hideLoading()
        }
    }

    /**
     * Each outcome from the provider maps to one next step. Permission requests hide the spinner
     * before the system dialog opens. A null current location leads to the high-accuracy settings
     * dialog. A null last location goes on to a settings check. Any real location is sent to the
     * page.
     */
    private fun requestLocation() {
        locationProvider.startTracking(object : LocationProvider.TrackingCallback {
            override fun onPermissionDenied() {
                if (!isFinishing) {
                    // A permission denial is reported to the page as a failure with no
                    // coordinates.
                    notifyLocation(null, null, false)
                }
            }

            override fun onFineLocationRequest() {
                hideLoading()
                activityResultLauncherForFineLocation.launch("android.permission.ACCESS_FINE_LOCATION")
            }

            override fun onTarget31Request() {
                hideLoading()
                activityResultLauncherForFineLocationTarget31.launch(locationPermissions)
            }

            override fun onSettingsRequired() {
                if (!isFinishing) {
                    checkLocationSetting()
                }
            }

            override fun onLocation(location: Location?) {
                if (!isFinishing) {
                    if (location == null) {
                        hideLoading()
                        val message = getString(R.string.location_permission_high_accuracy_setting_description)
                        showLocationSettingsDialog(message)
                    } else {
                        notifyLocation(location.latitude, location.longitude, true)
                    }
                }
            }

            override fun onLastLocation(location: Location?) {
                if (!isFinishing) {
                    if (location == null) {
                        checkLocationSetting()
                    } else {
                        notifyLocation(location.latitude, location.longitude, true)
                    }
                }
            }
        })
    }

    /**
     * When settings already satisfy the request, continuous updates start. When they can be
     * resolved, the system resolution dialog opens, and RESULT_OK starts updates. Any other
     * failure, or a failure to send the resolution intent, reports a failure to the page.
     */
    private fun checkLocationSetting() {
        locationProvider.requestSettings(object : LocationProvider.SettingsCallback {
            override fun onSuccess() {
                if (!isFinishing) {
                    startLocationUpdates()
                }
            }

            override fun onFailure(e: Exception) {
                if (!isFinishing) {
                    if (e is ResolvableApiException) {
                        try {
                            val intentSender = e.resolution.intentSender
                            val request = IntentSenderRequest.Builder(intentSender).build()
                            // The spinner is hidden before the system dialog; the high-accuracy
                            // launcher shows it again if the user accepts.
                            hideLoading()
                            activityResultLauncherForHighAccuracy.launch(request)
                        } catch (sendIntentException: IntentSender.SendIntentException) {
                            AppLogger.log(sendIntentException)
                            notifyLocation(null, null, false)
                        }
                    } else {
                        notifyLocation(null, null, false)
                    }
                }
            }
        })
    }

    private fun startLocationUpdates() {
        locationProvider.startUpdates()
    }

    /**
     * viewModel.writeComment takes the text before the reply target, so the argument order differs
     * from this method's.
     */
    override fun submitComment(itemId: Int, replyTo: Int?, comment: String, deviceInfo: String) {
        viewModel.writeComment(itemId, comment, replyTo, deviceInfo)
    }

    /**
     * The guard is raised before validation and lowered again when the text is invalid. After a
     * valid submit it stays raised until a result event clears it. A reply is sent with the target
     * comment's id as replyTo.
     */
    private fun submitCommentFromInput(eventComment: EventCommentEntity?) {
        if (isSubmittingComment) return
        isSubmittingComment = true
        val comment = mainBinding.commentInput.commentInputEdit.text.toString()

        if (!TextValidator.isValidText(comment)) {
            ToastHelper.show(this, "댓글을 입력해주세요")
            isSubmittingComment = false
            return
        }

        val deviceInfo = applicationUtil.getDeviceInfo()
        if (eventComment == null) {
            submitComment(viewModel.eventIndex, null, comment, deviceInfo)
        } else {
            submitComment(viewModel.eventIndex, eventComment.commentId, comment, deviceInfo)
        }
    }

    /**
     * A non-empty page lifts the paging limit so scrolling can load more. An empty page caps the
     * limit at the current count, which ends paging.
     */
    private fun appendComments(comments: List<EventCommentEntity>) {
        if (comments.isNotEmpty()) {
            adapter.addAll(comments)
            scrollLoader.setMaxCount(Int.MAX_VALUE)
        } else {
            scrollLoader.setMaxCount(adapter.count)
        }

        // The match index is converted from page position to adapter position. For example, with
        // 40 items after adding a 20-item page and a match at page index 3, index = 40 - 20 + 3 =
        // 23, and the list selects 23 + 2 header views = 25.
        if (pendingCommentId > 0) {
            var index = -1
            for (i in comments.indices) {
                if (pendingCommentId == comments[i].commentId) {
                    index = adapter.count - comments.size + i
                    break
                }
            }

            if (index >= 0) {
                pendingCommentId = 0
                mainBinding.commentList.setSelection(index + mainBinding.commentList.headerViewsCount)
            } else if (comments.isNotEmpty()) {
                // The target comment is not in this page, so the next page is requested from the
                // current count. This repeats until the comment is found or an empty page arrives.
                showCommentProgress(adapter.count)
            } else {
                // An empty page means the target comment cannot be found, so the search stops.
                pendingCommentId = 0
            }
        }

        // Runs after any follow-up request above has started, marking the current load as finished
        // for the scroll loader.
        scrollLoader.onLoadComplete()
    }

    /**
     * An offset of 0 means a fresh load, so earlier comments are cleared before the first page is
     * requested.
     */
    private fun showCommentProgress(currentItemCount: Int) {
        if (currentItemCount == 0) {
            adapter.clear()
        }

        scrollLoader.onLoadStart()
        loadComments(viewModel.eventIndex, currentItemCount)
    }

    override fun loadComments(itemId: Int, currentItemCount: Int) {
        viewModel.loadComments(itemId, currentItemCount)
    }

    /**
     * Empties the text and drops the reply target stored in the tag, so the next submission is a
     * top-level comment.
     */
    private fun clearCommentInput() {
        mainBinding.commentInput.commentInputEdit.setText("")
        val replyTitle = mainBinding.commentInput.replyTitle
        replyTitle.tag = null
        replyTitle.text = ""
        replyTitle.visibility = View.GONE
    }

    /**
     * The target comment is kept in the tag for submitCommentFromInput. Focus and the keyboard are
     * posted so they run after replyTitle's visibility change has been laid out.
     */
    private fun showReplyTarget(commentEntity: EventCommentEntity) {
        val replyTitle = mainBinding.commentInput.replyTitle
        replyTitle.tag = commentEntity
        replyTitle.text = commentEntity.nickname
        replyTitle.visibility = View.VISIBLE
        replyTitle.post {
            mainBinding.commentInput.commentInputEdit.requestFocus()
            val commentInputEdit = mainBinding.commentInput.commentInputEdit
            showKeyboard(commentInputEdit, this)
        }
    }

    /**
     * Without a reply target, the new comment goes to position 0. With a target, it goes after the
     * parent and the replies that follow it. For example, with the parent at 4, replies at 5 and 6
     * and the next top-level comment at 7, the insert lands at 7. If the parent is near the end,
     * it lands at adapter.count. The guard is cleared whether or not the write succeeded.
     */
    internal fun onCommentAdded(success: Boolean, commentEntity: EventCommentEntity?) {
        if (success) {
            val parentComment = mainBinding.commentInput.replyTitle.tag as EventCommentEntity?
            var insertPosition = 0
            if (parentComment != null) {
                insertPosition = adapter.getPosition(parentComment)
                // Skip the replies that follow the parent so the new reply lands after them.
                while (true) {
                    insertPosition++
                    if (insertPosition >= adapter.count) break
                    val item = adapter.getItem(insertPosition)!!
                    // An item whose commentId equals its parentId ends the run of replies.
                    if (item.commentId == item.parentId) break
                }
            }

            adapter.insert(commentEntity, insertPosition)
            mainBinding.commentList.setSelection(insertPosition + mainBinding.commentList.headerViewsCount)
            clearCommentInput()
            val commentHeader = webBinding.commentHeader
            // The header's count is adjusted locally by one, with no reload of the detail.
            commentHeader.commentCount = commentHeader.commentCount + 1
            mainBinding.commentInput.commentInputEdit.setText("")
            ToastHelper.show(this, "댓글 등록 완료!")
        }

        isSubmittingComment = false
    }

    /**
     * On success, the item is removed and the header count drops by one. On failure, a fixed
     * message is shown saying that a comment with replies cannot be deleted. The submit guard is
     * cleared in both cases.
     */
    private fun onCommentDeleted(item: EventCommentEntity, success: Boolean) {
        if (success) {
            adapter.remove(item)
            val commentHeader = webBinding.commentHeader
            commentHeader.commentCount = commentHeader.commentCount - 1
            ToastHelper.show(this, "댓글 삭제 완료!")
        } else {
            ToastHelper.show(this, "대댓글이 등록된 댓글은 삭제할 수 없습니다")
        }

        isSubmittingComment = false
    }

    private fun clearSubmitFlag() {
        isSubmittingComment = false
    }

    private fun clearSubmitFlagOnFail() {
        isSubmittingComment = false
    }

    companion object

    /**
     * Chooses which screen opens an event. With ad info present, the ad content screen is used
     * with the ad's item and creative ids. Otherwise, type 3 or 22 opens the web intent and every
     * other type, including null, opens this activity.
     */
    class EventIntentCreator(private val createEventWebIntent: CreateEventWebIntent) : CreateEventIntent {
        override fun create(
            context: Context,
            eventId: Int,
            type: Int?,
            commentId: Int?,
            adInfo: AdInfo?,
            source: String?,
            fromPush: Boolean
        ): Intent {
            return if (adInfo == null) {
                if (type == 3 || type == 22) {
                    createEventWebIntent.create(context, eventId)
                } else {
                    DetailIntentCreator().create(context, eventId, commentId)
                }
            } else {
                AdEventContentActivity.AdEventIntentFactory().create(context, adInfo.itemId, adInfo.creativeId, source, fromPush)
            }
        }
    }

    class DetailIntentCreator : CreateEventDetailIntent {
        /**
         * Puts the extras that handleIntent reads. A null commentId is left out and is read later
         * as 0, meaning no comment to scroll to.
         */
        override fun create(context: Context, eventId: Int, commentId: Int?): Intent {
            val intent = Intent(context, EventContentActivity::class.java)
            intent.putExtra("valrazoEventId", eventId)
            if (commentId != null) {
                intent.putExtra("commentId", commentId)
            }
            return intent
        }
    }
}
