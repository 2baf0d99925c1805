/*
 * Hosts the benefit tab as a Compose screen and turns the screen's events into logging, navigation
 * and view-model intents. onCreate reads the tab and category arguments, registers three
 * activity-result launchers and starts collecting side effects from two view models. On a fresh
 * start it then jumps straight to the sub-screen that matches the tab id. The screen emits
 * ViewEvent, SideEffect and BenefitEvent values, and the handlers below map each one to logUiEvent
 * or logEventWithFilters, startActivity or a launcher, or an intent back into a view model.
 * Results from event screens go back to EventListViewModel as status intents, and onDetach
 * releases the dialog and back callback this fragment owns.
 */
package kr.co.dralero.valrazo.presentation.event

import alarm.AppAlarmChecker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import eventdata.EventItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.getSerializableExtraCompat
import kr.co.dralero.valrazo.presentation.activity.ActivityWindowUtil
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel.BenefitEvent
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import androidx.appcompat.app.AlertDialog
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel.ViewEvent
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.LogsViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeBenefitViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.main.view.HomeTab
import kr.co.dralero.valrazo.presentation.shopping.view.OnPrizeClickListener
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel
import app.navigation.CreateBenefitEventIntent
import app.navigation.CreateCouponBoxIntent
import app.navigation.CreateEventApplyHistoryIntent
import app.navigation.CreateEventContentIntent
import app.navigation.CreateEventDetailIntent
import app.navigation.CreateFreeTrialIntent
import app.navigation.CreatePointListIntent
import app.navigation.CreateTodayBenefitsIntent
import promotion.PromotionConfig
import resource.R
import benefit.BenefitTab

@AndroidEntryPoint
class BottomEventBenefitFragment: Hilt_BottomEventBenefitFragment(), HomeTab, OnPrizeClickListener {

    companion object

    /**
     * Kept so onDetach can dismiss a dialog that is still showing. Each call to
     * showDeviceAlarmDialog overwrites it.
     */
    private var deviceAlarmDialog: AlertDialog? = null

    override fun getScreenName(): String = "benefit"

    /**
     * All three launchers are lateinit and are assigned in registerActivityResultLaunchers from
     * onCreate. AndroidX requires registerForActivityResult to run before the fragment reaches
     * STARTED, and any launch before onCreate would throw on the uninitialised property.
     */
    private lateinit var activityResultLauncherForEventBenefitAppAlarmSetting: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncherForEventFromTotalFreeTrial: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncherForEventFromTotalEvent: ActivityResultLauncher<Intent>

    /**
     * Both stay null until readArguments finds the nested bundle. Once it does, Bundle.getInt
     * returns 0 for a missing key, so a bundle holding only tabId still sets categoryId to 0, not
     * null.
     */
    private var tabId: Int? = null
    private var categoryId: Int? = null

    @Inject
    lateinit var appAlarmChecker: AppAlarmChecker

    @Inject
    lateinit var linkManager: InternalLinkManager

    @Inject
    lateinit var eventContentIntent: CreateEventContentIntent

    @Inject
    lateinit var myBraze: BrazeTracker

    @Inject
    lateinit var createEventDetailIntent: CreateEventDetailIntent

    @Inject
    lateinit var createTodayBenefitsIntent: CreateTodayBenefitsIntent

    @Inject
    lateinit var createFreeTrialIntent: CreateFreeTrialIntent

    @Inject
    lateinit var createBenefitEventIntent: CreateBenefitEventIntent

    @Inject
    lateinit var createCouponBoxIntent: CreateCouponBoxIntent

    @Inject
    lateinit var createPointListIntent: CreatePointListIntent

    @Inject
    lateinit var createEventApplyHistoryIntent: CreateEventApplyHistoryIntent

    /**
     * These four view models are scoped to this fragment. The activityViewModels below survive it
     * and are shared with the host activity.
     */
    val eventViewModel by viewModels<EventBenefitViewModel>()
    val eventListViewModel by viewModels<EventListViewModel>()
    val benefitViewModel by viewModels<PointUsePromotionViewModel>()
    val eventDetailViewModel by viewModels<LogsViewModel>()

    // Shared with the hosting activity
    internal val homeViewModel by activityViewModels<HomeViewModel>()
    private val homeBenefitViewModel by activityViewModels<HomeBenefitViewModel>()
    val treasureViewModel by activityViewModels<TreasureRewardViewModel>()

    /**
     * Disabling itself first makes the dispatcher's onBackPressed skip this callback and reach the
     * next handler or the default behaviour. Without that, the call would re-enter
     * handleOnBackPressed endlessly. It is re-enabled afterwards so it handles the next press.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    /**
     * Overwrites both fields on every call, so onPrizeClick always navigates with the current
     * arguments. For example, a bundle {tabId=3} gives tabId=3 and categoryId=0. With no bundle,
     * the fields keep their previous values.
     */
    private fun readArguments() {
        arguments?.getBundle("ARG_EVENT_BENEFIT_BUNDLE")?.let { bundle ->
            tabId = bundle.getInt("tabId")
            categoryId = bundle.getInt("categoryId")
        }
    }

    private fun registerActivityResultLaunchers() {
        // This launcher serves free-trial events opened by launchFreeTrialEvent. An OK result
        // carrying a serializable status and an event id becomes an EventIntent.Status.
        activityResultLauncherForEventFromTotalFreeTrial = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val eventStatus: EventItem.EventStatus? = result.data?.getSerializableExtraCompat("eventStatus", EventItem.EventStatus::class.java)
                // -1 stands for "no id", and it covers both a null result intent and a missing
                // extra. Either way, together with a null status, it suppresses the dispatch.
                val eventId: Int = result.data?.getIntExtra("valrazoEventId", -1) ?: -1

                if (eventStatus != null && eventId != -1) {
                    eventListViewModel.dispatchIntent(
                        EventListViewModel.EventIntent.Status(
                            eventId,
                            eventStatus
                        )
                    )
                }
            }
        }

        // Same extraction as the free-trial launcher, but it reports TotalEventStatus. Which
        // launcher started the screen therefore decides which list gets updated.
        activityResultLauncherForEventFromTotalEvent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val eventStatus: EventItem.EventStatus? = result.data?.getSerializableExtraCompat("eventStatus", EventItem.EventStatus::class.java)
                val eventId: Int = result.data?.getIntExtra("valrazoEventId", -1) ?: -1

                if (eventStatus != null && eventId != -1) {
                    eventListViewModel.dispatchIntent(
                        EventListViewModel.EventIntent.TotalEventStatus(
                        eventId,
                        eventStatus
                    ))
                }
            }
        }

        // Re-checks the alarm permission after returning from the alarm settings screen
        activityResultLauncherForEventBenefitAppAlarmSetting = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs on any result code because it reads the live permission state from
            // appAlarmChecker instead of the result data. The view model always receives the
            // current state, and AppAlarmGranted is sent in addition only when the alarm is now
            // enabled.
            eventListViewModel.dispatchIntent(
                EventListViewModel.EventIntent.AppAlarmResult(
                    appAlarmChecker.isEnabled
                )
            )
            if (appAlarmChecker.isEnabled) {
                eventListViewModel.dispatchIntent(EventListViewModel.EventIntent.AppAlarmGranted)
            }
        }
    }

    override fun scrollToTop() {
        // Called through HomeTab. It only forwards an intent, so the Compose screen is responsible
        // for the actual scrolling.
        eventViewModel.onIntent(EventBenefitViewModel.Intent2.ScrollToTop)
    }

    /**
     * subTabPosition is not used; the target comes from the arguments. Below STARTED nothing
     * happens, so no activity is launched while the fragment is not visible.
     */
    override fun onPrizeClick(subTabPosition: Int?) {
        if (!isStarted()) return

        readArguments()
        navigateByTabId()

    }

    fun isStarted(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /**
     * The when has no else branch. A tabId that matches none of the four BenefitTab ids, including
     * null, navigates nowhere. The free-trial and event branches pass categoryId, which may be
     * null or 0.
     */
    fun navigateByTabId() {
        when (tabId) {
            BenefitTab.POINT.id -> {
                startActivity(createTodayBenefitsIntent.create(requireContext()))
            }
            BenefitTab.FREE_TRIAL.id -> {
                startActivity(createFreeTrialIntent.create(requireContext(), categoryId))
            }
            BenefitTab.EVENT.id -> {
                startActivity(createBenefitEventIntent.create(requireContext(), categoryId))
            }
            BenefitTab.COUPON.id -> {
                startActivity(createCouponBoxIntent.create(requireContext()))
            }
        }
    }

    /**
     * Both collections run on the fragment's lifecycleScope, not the view's. They start in
     * onCreate, keep collecting while the fragment is stopped and end only when it is destroyed.
     * Each emission is handed to a collector object that holds this fragment.
     */
    private fun collectViewModelFlows() {
        lifecycleScope.launch {
            eventViewModel.sideEffects.collect(EventStateCollector(this@BottomEventBenefitFragment))
        }
        lifecycleScope.launch {
            eventListViewModel.viewEvents.collect(ActionCollector(this@BottomEventBenefitFragment))
        }
    }

    fun showDeviceAlarmDialog() {
        // The built dialog is stored before show() so onDetach can dismiss it.
        deviceAlarmDialog = AlertDialogBuilder(requireActivity())
            .setTitle(getString(R.string.device_alarm_setting))
            .setMessage(getString(R.string.device_alarm_setting_description))
            .setPositiveButton(getString(R.string.device_alarm_on)) { dialog, _, _ ->
                appAlarmChecker.register()
                // The confirm is logged before the dialog is dismissed, after register has run.
                logDeviceAlarmConfirm()
                // The order inside this button is: the alarm is registered, the confirm click is
                // logged, and only then the dialog closes.
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.device_alarm_cancel)) { dialog, _, _ ->
                dialog?.dismiss()
            }.create()

        deviceAlarmDialog?.show()

        // The popup-shown event is logged after show() returns, for every call.
        logDeviceAlarmPopupShown()
    }

    /**
     * A failed result dispatches nothing, so the view model keeps whatever state it had.
     */
    fun handleAppAlarmResult(isSuccess: Boolean) {
        if (isSuccess) {
            eventListViewModel.dispatchIntent(EventListViewModel.EventIntent.AppAlarmGranted)
        }
    }

    fun openBrazeTab(tabName: String) {
        myBraze.logCustomEvent(requireContext(), tabName)
    }

    /**
     * Returns early when the fragment is not attached, so the requireContext calls below cannot
     * throw. The promotion link is logged as the click value and then opened through
     * linkManager.openLink.
     */
    fun onUsePointPromotionClick(pointUsePromotion: PromotionConfig) {
        if (context == null) return

        logUiEvent(
            uiName = "use_point_btn",
            eventName = LogEventName.UI_CLICK,
            value = pointUsePromotion.link
        )

        linkManager.openLink(
            requireContext(),
            pointUsePromotion.link
        )
    }

    /**
     * Uses requireContext directly, so this throws if it is called while the fragment is detached.
     */
    internal fun logWeekTopBarClick(deepLink: String) {
        logEvent(
            requireContext(),
            LogEventName.UI_CLICK,
            bundleOf("ui_name" to "valrazo_week_topbar", "value" to deepLink)
        )
    }


    /**
     * Builds the analytics bundle from ui_name plus only the optional values that are non-null.
     * For example, uiName "event_item", id 5 and index 2 give {ui_name=event_item, item_id=5,
     * index=2}, with no tab_name, event_name_hint or value keys.
     */
    fun logUiEvent(
        uiName: String,
        eventName: LogEventName,
        eventNameHint: String? = null,
        tabName: String? = null,
        id: Int? = null,
        index: Int? = null,
        value: String? = null
    ) {
        val eventBundle = bundleOf("ui_name" to uiName)
            .apply {
                tabName?.let { putString("tab_name", it) }
                id?.let { putInt("item_id", it) }
                index?.let { putInt("index", it) }
                eventNameHint?.let { putString("event_name_hint", it) }
                value?.let { putString("value", it) }
            }

        logEvent(requireContext(), eventName, eventBundle)
    }

    /**
     * Logs only ui_name. The promotion argument does not appear in the bundle.
     */
    fun logUsePointImpression(pointUsePromotion: PromotionConfig) {
        if (context == null) return

        logEvent(
            requireContext(),
            LogEventName.UI_IMPRESSION,
            bundleOf("ui_name" to "use_point_btn")
        )
    }

    fun logDeviceAlarmPopupShown() {
        logUiEvent(
            uiName = "push_setting_popup",
            eventName = LogEventName.UI_SHOW,
            value = "device"
        )
    }

    fun logDeviceAlarmConfirm() {
        logUiEvent(
            uiName = "push_setting_popup_confirm_btn",
            eventName = LogEventName.UI_CLICK,
            value = "device"
        )
    }

    /**
     * Builds the same bundle as logUiEvent and can also add filter_type and status_option. Every
     * call in this class leaves those two null, so its bundles match logUiEvent's for the same
     * arguments.
     */
    fun logEventWithFilters(
        uiName: String,
        eventName: LogEventName,
        eventNameHint: String? = null,
        tabName: String? = null,
        id: Int? = null,
        index: Int? = null,
        filterType: String? = null,
        statusOption: String? = null,
        value: String? = null
    ) {
        val eventBundle = bundleOf("ui_name" to uiName)
            .apply {
                tabName?.let { putString("tab_name", it) }
                id?.let { putInt("item_id", it) }
                index?.let { putInt("index", it) }
                eventNameHint?.let { putString("event_name_hint", it) }
                filterType?.let { putString("filter_type", it) }
                statusOption?.let { putString("status_option", it) }
                value?.let { putString("value", it) }
            }

        logEvent(requireContext(), eventName, eventBundle)
    }

    /**
     * The when covers UsePoint and UsePointImpression. A click opens the promotion link, and an
     * impression only logs.
     */
    fun handleBenefitViewEvent(event: BenefitEvent) {
        when(event) {
            is BenefitEvent.UsePoint -> {
                onUsePointPromotionClick(event.promotion)
            }
            is BenefitEvent.UsePointImpression -> {
                logUsePointImpression(event.promotion)
            }
        }
    }

    /**
     * Uses the same intent builder as launchFreeTrialEvent. Only the launcher differs, and that
     * decides which status intent the result produces.
     */
    fun launchTotalEvent(eventId: Int, categoryId: Int) {
        activityResultLauncherForEventFromTotalEvent.launch(eventContentIntent.create(requireContext(), eventId, categoryId))
    }

    fun launchFreeTrialEvent(eventId: Int, categoryId: Int) {
        activityResultLauncherForEventFromTotalFreeTrial.launch(eventContentIntent.create(requireContext(), eventId, categoryId))
    }

    /**
     * Must run before appAlarmChecker.check() so the checker uses this fragment's dialog, result
     * callback and launcher.
     */
    fun setAppAlarmCallbacks(
        showAppAlarmSettingDialogParam: () -> Unit,
        appAlarmSettingCallbackToWebParam: (isGranted: Boolean) -> Unit,
        activityResultLauncherParam: ActivityResultLauncher<Intent>
    ) {
        appAlarmChecker.setOnRequest(showAppAlarmSettingDialogParam)
        appAlarmChecker.setOnChange(appAlarmSettingCallbackToWebParam)
        // The launcher passed in here is the one whose callback re-dispatches the alarm state once
        // the settings screen returns.
        appAlarmChecker.bind(activityResultLauncherParam)
    }


    /**
     * Routes every EventListViewModel.ViewEvent from the screen to exactly one action: status
     * refresh, link, launcher, snackbar, alarm check, logging or navigation.
     */
    fun handleEventViewEvent(viewEvent: ViewEvent) {
        when(viewEvent) {
            is ViewEvent.RefreshStatus -> {
                eventListViewModel.dispatchIntent(
                    EventListViewModel.EventIntent.AppAlarmResult(
                        appAlarmChecker.isEnabled
                    )
                )
            }
            is ViewEvent.OpenLink -> {
                // In-list links go through handleInternalLink. The point-promotion button uses
                // openLink instead.
                linkManager.handleInternalLink(requireContext(), viewEvent.link)
            }
            is ViewEvent.FreeTrialEvent -> {
                launchFreeTrialEvent(
                    viewEvent.eventId,
                    viewEvent.categoryId
                )
            }
            is ViewEvent.TotalEvent -> {
                launchTotalEvent(
                    viewEvent.eventId,
                    viewEvent.categoryId
                )
            }
            is ViewEvent.ShowSnack -> {
                eventViewModel.onIntent(
                    EventBenefitViewModel.Intent2.ShowSnackBar(
                        viewEvent.error.message,
                        viewEvent.icon,
                        viewEvent.key
                    )
                )
            }
            is ViewEvent.ShowAppAlarm -> {
                // The fragment's own callbacks and alarm launcher are bound again on every
                // ShowAppAlarm before check() runs. This satisfies the order that
                // setAppAlarmCallbacks requires.
                setAppAlarmCallbacks(
                    showAppAlarmSettingDialogParam = ShowAppAlarmReference(this),
                    appAlarmSettingCallbackToWebParam = AppAlarmCallbackReference(this),
                    activityResultLauncherParam = activityResultLauncherForEventBenefitAppAlarmSetting
                )
                appAlarmChecker.check()
            }
            is ViewEvent.ImpressionTodayBenefit -> {
                logUiEvent(
                    uiName = "today_benefit_item",
                    eventName = LogEventName.UI_IMPRESSION,
                    id = viewEvent.id,
                    index = viewEvent.index
                )
            }
            is ViewEvent.ClickTodayBenefit -> {
                // Click and impression go through different logging helpers but produce identical
                // bundle keys, because no filter arguments are passed.
                logEventWithFilters(
                    uiName = "today_benefit_item",
                    eventName = LogEventName.UI_CLICK,
                    id = viewEvent.id,
                    index = viewEvent.index
                )
            }

            is ViewEvent.ImpressionEvent -> {
                logUiEvent(
                    uiName = "event_item",
                    eventName = LogEventName.EVENT_IMPRESSION,
                    id = viewEvent.id,
                    index = viewEvent.index
                )
            }
            is ViewEvent.ClickEvent -> {
                // The event id and the "benefit" screen name are sent to LogsViewModel. The
                // analytics event is logged after that.
                eventDetailViewModel.dispatchIntent(
                    LogsViewModel.LogsIntent.SendLogsEvent(
                        viewEvent.id,
                        getScreenName() ?: ""
                    )
                )
                logEventWithFilters(
                    uiName = "event_item",
                    eventName = LogEventName.EVENT_VIEW,
                    id = viewEvent.id,
                    index = viewEvent.index
                )
            }
            is ViewEvent.ImpressionEventItem -> {
                logUiEvent(
                    uiName = "event_item",
                    eventName = LogEventName.EVENT_IMPRESSION,
                    id = viewEvent.id,
                    index = viewEvent.index
                )
            }
            is ViewEvent.ViewEventItem -> {
                // Same two steps as ClickEvent, but the analytics call goes through logUiEvent.
                eventDetailViewModel.dispatchIntent(
                    LogsViewModel.LogsIntent.SendLogsEvent(
                        viewEvent.id,
                        getScreenName() ?: ""
                    )
                )
                logUiEvent(
                    uiName = "event_item",
                    eventName = LogEventName.EVENT_VIEW,
                    id = viewEvent.id,
                    index = viewEvent.index
                )
            }
            is ViewEvent.Ignored, is ViewEvent.Skipped -> {
                // Nothing is done for these events here
            }
            is ViewEvent.BenefitAlertImpression -> {
                logUiEvent(
                    uiName = "benefit_alert",
                    eventName = LogEventName.UI_IMPRESSION,
                    value = viewEvent.value
                )
            }
            is ViewEvent.BenefitAlertClick -> {
                logEventWithFilters(
                    uiName = "benefit_alert",
                    eventName = LogEventName.UI_CLICK,
                    value = viewEvent.value
                )
            }
            is ViewEvent.OpenBraze -> {
                openBrazeTab(viewEvent.tabName)
            }
            is ViewEvent.TodayBenefitTitle -> {
                // The title taps open the list screens without a category id, unlike
                // navigateByTabId, which forwards categoryId.
                logEventWithFilters(
                    uiName = "today_benefit_title",
                    eventName = LogEventName.UI_CLICK
                )
                startActivity(createTodayBenefitsIntent.create(requireContext()))
            }
            is ViewEvent.FreeTrialTitle -> {
                logEventWithFilters(
                    uiName = "free_trial_title",
                    eventName = LogEventName.UI_CLICK
                )
                startActivity(createFreeTrialIntent.create(requireContext()))
            }
            is ViewEvent.EventTitle -> {
                logEventWithFilters(
                    uiName = "event_title",
                    eventName = LogEventName.UI_CLICK
                )
                startActivity(createBenefitEventIntent.create(requireContext()))
            }
        }
    }

    fun handleActionBarEvent(viewEvent: EventBenefitViewModel.SideEffect) {
        when(viewEvent) {
            is EventBenefitViewModel.SideEffect.ClickCoupon -> {
                logEventWithFilters(
                    uiName = "actionbar_coupon_btn",
                    eventName = LogEventName.UI_CLICK,
                )
                // The coupon box opens with the "download" argument. navigateByTabId's coupon
                // branch opens it without one.
                startActivity(createCouponBoxIntent.create(requireContext(), "download"))
            }
            is EventBenefitViewModel.SideEffect.ClickPoint -> {
                logEventWithFilters(
                    uiName = "actionbar_point_btn",
                    eventName = LogEventName.UI_CLICK,
                )
                startActivity(createPointListIntent.create(requireContext()))
            }
            is EventBenefitViewModel.SideEffect.ClickMyEvent -> {
                logEventWithFilters(
                    uiName = "actionbar_my_event_btn",
                    eventName = LogEventName.UI_CLICK,
                )
                // The view model is told to update the last winning event before the history
                // screen opens, and the intent carries the hasNewEvent flag that came with the
                // side effect.
                eventViewModel.onIntent(EventBenefitViewModel.Intent2.UpdateLastEventWinning)
                val intent = createEventApplyHistoryIntent.create(requireContext(), viewEvent.hasNewEvent)
                    .apply {
                        // Assigning flags replaces any flags the builder set. With SINGLE_TOP, an
                        // apply-history screen already on top is reused instead of being stacked
                        // again.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                startActivity(intent)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment, and
        // the dispatcher drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }


    /**
     * The steps run in this order: arguments are read first so navigateByTabId sees them,
     * launchers are registered while registration is still allowed, and collection starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        registerActivityResultLaunchers()
        collectViewModelFlows()
        // Only a fresh creation auto-navigates. A fragment recreated from saved state does not
        // open the sub-screen again.
        if (savedInstanceState == null) {
            navigateByTabId()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView itself is passed to the screen as view, so the screen can reach the
        // hosting view.
        return ComposeView(requireContext()).apply {
            setContent {
                BottomEventBenefitScreen(
                    view = this,
                    eventViewModel = eventViewModel,
                    eventListViewModel = eventListViewModel,
                    benefitViewModel = benefitViewModel,
                    homeViewModel = homeViewModel,
                    homeBenefitViewModel = homeBenefitViewModel,
                    treasureViewModel = treasureViewModel,
                    onValraZoWeekClick = OpenLinkAction(this@BottomEventBenefitFragment)
                )
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dismissing here keeps a dialog from outliving its host, and clearing the field drops the
        // reference.
        deviceAlarmDialog?.dismiss()
        deviceAlarmDialog = null
        // The callback is enabled at all times except inside handleOnBackPressed, so in practice
        // it is removed on every detach.
        if (backPressCallback.isEnabled) {
            backPressCallback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        // The shared home data is refreshed each time this tab resumes.
        homeViewModel.onIntent(HomeViewModel.Intent.Refresh)
        // Status bar style follows whether the notice is shown
        val isNoticeVisible = homeBenefitViewModel.noticeVisibleFlow.value == true
        ActivityWindowUtil.setLightStatusBar(requireActivity(), isNoticeVisible)
        ActivityWindowUtil.setDarkStatusBar(requireActivity(), !isNoticeVisible)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchEventViewModelFlows()
    }

    /**
     * Unlike collectViewModelFlows, this collection uses viewLifecycleOwner. It is cancelled when
     * the view is destroyed and started again by onViewCreated for each new view, so it never
     * outlives the view it serves.
     */
    fun fetchEventViewModelFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            benefitViewModel.events.collect(BenefitStateCollector(this@BottomEventBenefitFragment))
        }
    }
}
