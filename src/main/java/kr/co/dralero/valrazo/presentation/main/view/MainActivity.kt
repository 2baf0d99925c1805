/*
 * Hosts the main screen, which has a five-tab bottom bar drawn with Compose and one fragment per
 * tab, swapped by hiding and showing them inside a single container. onCreate sends users with no
 * stored user to the login screen. It then wires the view-model observers, sets the content and
 * opens the tab asked for by the launching intent. onNewIntent and state restore reuse that same
 * tab-routing path, and every switch ends in commitTabFragment. Tab badges are pushed into
 * MainTabViewModel through setTabVisibility, fed by notice, treasure and shopping state, and
 * MainIntentCreator builds the intents whose extras this routing reads.
 */
package kr.co.dralero.valrazo.presentation.main.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.zoyi.channel.plugin.android.ChannelIO
import dagger.hilt.android.AndroidEntryPoint
import jk.TreasureRewardSource
import kotlinx.coroutines.launch
import notice.NoticeConfirmTimeStore
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kr.co.dralero.valrazo.common.extension.DateFormatter
import kr.co.dralero.valrazo.presentation.category.category_tab.view.BottomCategoryFragment
import kr.co.dralero.valrazo.presentation.common.view.BaseTabFragment
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.event.BottomEventBenefitFragment
import kr.co.dralero.valrazo.presentation.home.view.BottomHomeFragment
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeActionViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeRefresh
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeResume
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeSharedViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeStop
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeVisible
import kr.co.dralero.valrazo.presentation.home.viewmodel.ShoppingTabViewModel
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.SessionLogger
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.main.viewmodel.DealEventArgument
import kr.co.dralero.valrazo.presentation.main.viewmodel.MainEventViewModel
import kr.co.dralero.valrazo.presentation.main.viewmodel.MainTabViewModel
import kr.co.dralero.valrazo.presentation.main.viewmodel.MainViewModel
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment.BottomMyPageFragment
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.MyPageViewModel
import kr.co.dralero.valrazo.presentation.shopping.view.BottomShoppingFragment
import kr.co.dralero.valrazo.presentation.shopping.view.SubTabNavigator
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel
import kr.co.dralero.valrazo.presentation.util.ErrorNotifier
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.valrazo.designsystem.component.tooltip.LocalTooltipFrameLayout
import app.navigation.LoginIntentFactory
import app.navigation.MainTabIntentFactory
import up.NoticePopupState
import app.databinding.ActivityMainBinding
import xs.CrashReporter
import zn.IdResources
import resources.StringResources

/**
 * Tab fragments are held as fields and matched by identity, so each tab is one fixed instance for
 * the life of this activity.
 */
@AndroidEntryPoint
class MainActivity : MainActivityBase() {

    @Inject
    lateinit var createMainIntent: MainTabIntentFactory

    @Inject
    lateinit var createEntranceIntent: LoginIntentFactory

    /**
     * Stores the last notice confirmation time; its isNoticeVisible result drives the MY tab
     * badge.
     */
    @Inject
    lateinit var noticeConfirmTime: NoticeConfirmTimeStore

    /**
     * Reset to not shown when the user exits with a double back press.
     */
    @Inject
    lateinit var noticePopupState: NoticePopupState

    /**
     * All of these are scoped to this activity; the companion object exposes four of them to
     * callers holding the activity.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val mainTabViewModel: MainTabViewModel by viewModels()
    private val treasureViewModel: TreasureRewardViewModel by viewModels()
    private val myPageViewModel: MyPageViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    private val homeSharedViewModel: HomeSharedViewModel by viewModels()
    private val homeActionViewModel: HomeActionViewModel by viewModels()
    private val shoppingViewModel: ShoppingTabViewModel by viewModels()
    private val mainEventViewModel: MainEventViewModel by viewModels()

    /**
     * Inflated lazily on first access; setContentView in onCreate is the first touch, and later
     * uses of composeView, tooltipContainer and root share this same instance.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * One instance per tab; getFragmentForTab and getTabOfFragment map between these exact objects
     * and MainTab, so a fragment not created here maps to no tab.
     */
    private val categoryFragment = BottomCategoryFragment()
    private val eventBenefitFragment = BottomEventBenefitFragment()
    private val homeFragment = BottomHomeFragment()
    private val shoppingFragment = BottomShoppingFragment()
    private val myPageFragment = BottomMyPageFragment()

    /**
     * Registered in a field initializer because launchers must be registered before the activity
     * reaches STARTED; the result callback is empty, so the grant or denial is not acted on.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    val shouldShowBottomTabs = true

    override fun getToolbar(): Toolbar? = null

    /**
     * Kept so the exit toast can be cancelled when the second back press closes the screen.
     */
    private var toast: Toast? = null

    /**
     * Time of the last back press that showed the exit toast; 0 means no pending press, and
     * onResume resets it to 0.
     */
    private var lastBackPressTime = 0L

    /**
     * Read once from the launching intent; intents later delivered through onNewIntent do not
     * change it.
     */
    private val loggedIn: Boolean by lazy {
        intent.getBooleanExtra("logged_in", false)
    }

    /**
     * Only ever set to true here, once the shopping tab is opened; onResume then keeps the
     * shopping badge off.
     */
    private var pendingShoppingRefresh = false

    /**
     * Outside HOME, back first returns to HOME; on HOME it takes two presses within three seconds
     * to exit. Example: with lastBackPressTime 0, a press at 10000 ms gives an interval of 10000 >
     * 3000, so the toast shows and 10000 is stored; a press at 11500 ms gives 1500, and 11500 <=
     * 13000, so the session log is flushed and the activity finishes.
     */
    override fun onBackPressed() {
        AnalyticsLogger.logEvent(
            this, LogEvent.LogEventName.SCREEN_BACK, bundleOf(
                "ui_name" to "back_btn"
            )
        )

        val mainTab = getCurrentTab()

        if (mainTab != MainTab.HOME) {
            selectMainTab(MainTab.HOME.position)
            return
        }

        val tempTime = System.currentTimeMillis()
        val intervalTime = tempTime - lastBackPressTime

        if (intervalTime > 3000L) {
            lastBackPressTime = System.currentTimeMillis()
            toast = ToastHelper.make(this, StringResources.toast_exit_message)
            toast?.show()
            return
        }

        // Reached only when the interval is at most 3000 ms.
        if (System.currentTimeMillis() <= lastBackPressTime + 3 * 1000L) {
            toast?.cancel()
            SessionLogger.getInstance(this).flush()
            this.finish()
            // Cleared on exit so the notice popup state starts as not shown next time.
            noticePopupState.setShown(false)
        }
    }

    /**
     * Order matters here. Stale fragments are removed before anything can reference them, and the
     * user check returns early before any observer or content is set. setContentView must come
     * before initComposeBottomNavigation and handleTabNavigation, which use binding views and add
     * fragments into the container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFragmentsOnRestore()
        if (redirectIfNoUser()) return
        // A push notification held by the ChannelIO SDK is opened only once the user is known to
        // exist.
        if (ChannelIO.hasStoredPushNotification(this)) {
            ChannelIO.openStoredPushNotification(this)
        }
        observeNoticeConfirm()
        initMainViewModel()
        observeHomeEvents()
        observeErrorDialog()
        observeMarketingConsent()
        observePushSettingPopup()
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()
        initComposeBottomNavigation()
        observeTreasureEvents()
        handleTabNavigation(intent)
        loadInitialData()
        observeMypageUpdateState()
        requestNotificationPermission()
        handleLoggedInExtra()
        dispatchShoppingInit()
        applyWindowInsetsListener()
        observeSharedState()
    }

    /**
     * With the remote flag on, drops every fragment the manager recreated from saved state in one
     * synchronous commit. Those are new objects that getTabOfFragment cannot match, so the tabs
     * are re-added from this activity's own fields.
     */
    private fun removeFragmentsOnRestore() {
        if (RemoteConfigManager.getBoolean2("feat_restore_refresh_fragment")) {
            supportFragmentManager.beginTransaction().apply {
                supportFragmentManager.fragments.forEach { remove(it) }
            }.commitNow()
        }
    }

    /**
     * Returns true after starting the login screen and finishing when no current user exists,
     * which tells onCreate to stop; the missing user is also reported as a non-fatal exception.
     */
    private fun redirectIfNoUser(): Boolean {
        val user = myPageViewModel.currentUser()
        if (user == null) {
            CrashReporter.recordException(IllegalStateException("user is null"))
            val intent = createEntranceIntent.create(this, false, null)
            startActivity(intent)
            finish()
            return true
        }
        return false
    }

    /**
     * A true result shows an info toast; false shows the generic error.
     */
    private fun observeMypageUpdateState() {
        mainViewModel.myPageUpdateResult.observe(this) { isUpdated ->
            if (isUpdated) {
                ToastHelper.show(
                    this,
                    StringResources.you_can_update_your_information_on_mypage
                )
            } else {
                ErrorNotifier.showError(this)
            }
        }
    }

    private fun initMainViewModel() {
        mainViewModel.init()
    }

    /**
     * flowWithLifecycle with CREATED keeps collection active until the activity is destroyed; only
     * the two login events are forwarded to attribution logging, and other events are dropped
     * here.
     */
    private fun observeHomeEvents() {
        lifecycleScope.launch {
            homeViewModel.events
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect { event ->
                    when (event) {
                        is HomeViewModel.Event.Login -> logLoginEvent(event.registerType)
                        is HomeViewModel.Event.SecondaryLogin -> logSecondaryLoginEvent(event.registerType)
                        else -> Unit
                    }
                }
        }
    }

    /**
     * Tab positions emitted by the shared home view model go through selectMainTab, so a request
     * for the tab already shown does nothing.
     */
    private fun observeSharedState() {
        lifecycleScope.launch {
            homeSharedViewModel.tabEvent.collect { position ->
                selectMainTab(position)
            }
        }
    }

    private fun observeMarketingConsent() {
        mainViewModel.marketingConsent.observe(this) { agreed ->
            showMarketingConsentToast(agreed)
        }
    }

    private fun observePushSettingPopup() {
        // An explicit Observer object is used so the callback can remove itself by reference.
        mainViewModel.pushSettingPopup.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // The popup is offered at most once, whatever the first value is.
                mainViewModel.pushSettingPopup.removeObserver(this)
                if (value) {
                    AnalyticsLogger.logEvent(
                        this@MainActivity, LogEvent.LogEventName.UI_SHOW, bundleOf(
                            "ui_name" to "push_setting_popup"
                        )
                    )
                    // Each button sends the chosen agreement to the view model.
                    AlertDialogBuilder(this@MainActivity)
                        .setMessage(StringResources.marketingpush_dialogmessage)
                        .setPositiveButton(StringResources.dialog_positive) { _, _, _ ->
                            mainViewModel.updateMarketingPushAgreement(true)
                        }
                        .setNegativeButton(StringResources.dialog_negative) { _, _, _ ->
                            mainViewModel.updateMarketingPushAgreement(false)
                        }
                        .show()
                }
            }
        })
    }

    /**
     * Each notice emission stores its confirmation time in milliseconds, then recomputes the MY
     * badge from the store rather than from the notice itself.
     */
    private fun observeNoticeConfirm() {
        mainViewModel.notice.observe(this) { notice ->
            noticeConfirmTime.save(DateFormatter.toMillis(notice.confirmedAt))
            setTabVisibility(noticeConfirmTime.isNoticeVisible(), MainTab.MY)
        }
    }

    /**
     * Starts tab and location loading and a treasure reward load for the bottom bar, then collects
     * reward state in lifecycleScope for the activity's lifetime. isReward drives the
     * EVENT_BENEFIT badge and is also read by switchToTab.
     */
    private fun observeTreasureEvents() {
        mainTabViewModel.loadTabs()
        mainTabViewModel.loadCurrentLocation()
        treasureViewModel.dispatch(
            TreasureRewardViewModel.Action.Load(TreasureRewardSource.BottomBar, false)
        )

        lifecycleScope.launch {
            treasureViewModel.state.collect { state ->
                setTabVisibility(state.isReward, MainTab.EVENT_BENEFIT)
            }
        }
    }

    /**
     * Missing extras default to HOME and sub-tab 0, so a plain intent lands on HOME.
     */
    private fun handleTabNavigation(intent: Intent?) {
        intent ?: return

        navigateToReservedTab(
            intent.getIntExtra("reservedMainTabPosition", MainTab.HOME.position),
            intent.getIntExtra("reservedSubTabPosition", 0),
            intent
        )
    }

    /**
     * sub is used only by SHOPPING; CATEGORY, HOME and MY switch directly, and a position with no
     * MainTab is ignored. Unlike selectMainTab, this does not skip the tab already shown, so the
     * transaction and refresh run again.
     */
    private fun navigateToReservedTab(
        mainTabPosition: Int, sub: Int?,
        intent: Intent
    ) {
        when (val tab = MainTab.fromPosition(mainTabPosition)) {
            MainTab.CATEGORY -> switchToTabPosition(mainTabPosition)
            // Arguments are set and the fragment reloaded before it is shown.
            MainTab.EVENT_BENEFIT -> {
                applyTabArguments(intent)
                (getFragmentForTab(tab) as? SubTabNavigator)?.reload()
                switchToTabPosition(mainTabPosition)
            }
            MainTab.HOME -> switchToTabPosition(mainTabPosition)
            MainTab.SHOPPING -> {
                val anchor = intent.getStringExtra("activeAnchor")
                // An anchor is reserved only with a non-zero sub-tab: sub 2 with anchor "deals"
                // reserves DealEventArgument(2, "deals"), while sub 0 reserves nothing even when
                // an anchor is present.
                if (anchor != null && (sub == null || sub != 0)) {
                    mainEventViewModel.setReserved(DealEventArgument(sub ?: 0, anchor))
                }
                (getFragmentForTab(tab) as? SubTabNavigator)?.setSubTabPosition(sub ?: 0)
                switchToTabPosition(mainTabPosition)
            }
            MainTab.MY -> switchToTabPosition(mainTabPosition)
            null -> Unit
        }
    }

    /**
     * Wraps tabId and categoryId into a nested bundle, with -1 marking a missing value. For
     * example, an intent with tabId 5 and no categoryId yields an inner bundle holding only tabId
     * 5.
     */
    private fun applyTabArguments(intent: Intent) {
        val tabId = if (intent.hasExtra("tabId")) {
            Bundle().let { bundle ->
                intent.getIntExtra("tabId", -1).let {
                    if (it != -1) {
                        bundle.putInt("tabId", it)
                    }
                }
                intent.getIntExtra("categoryId", -1).let {
                    if (it != -1) {
                        bundle.putInt("categoryId", it)
                    }
                }
                bundle
            }
        } else {
            null
        }

        // The outer bundle is always assigned, empty when the intent had no tabId, so earlier
        // arguments are replaced on every call.
        Bundle().apply {
            tabId?.let {
                putBundle("ARG_EVENT_BENEFIT_BUNDLE", it)
            }
            eventBenefitFragment.arguments = this
        }
    }

    private fun loadInitialData() {
        mainViewModel.load()
    }

    /**
     * The system request is launched only on API 33 and above, and only while the permission is
     * not granted.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * The extra is removed so later reads of this intent no longer report a fresh login.
     */
    private fun handleLoggedInExtra() {
        if (loggedIn) {
            homeViewModel.dispatch(HomeViewModel.Action.Logged())
            intent.removeExtra("logged_in")
        }
    }

    /**
     * Only NotificationSettingError produces a dialog, with a fixed message and a button that just
     * closes it; other error data is ignored here.
     */
    private fun observeErrorDialog() {
        mainViewModel.errorEvent.observe(this) {
            if (it.getData() is MainViewModel.NotificationSettingError) {
                AlertDialogBuilder(this)
                    .setMessage("일시적인 오류로 알림을 설정하지 못했습니다. 푸시 알림을 받으려면 ‘MY > 설정 > 알림설정‘에서 설정해주세요.")
                    .setPositiveButton("확인") { _, _, _ -> }
                    .show()
            }
        }
    }

    /**
     * Prefixes today's date, formatted with the default locale, and picks one of two words by
     * flag, producing a single toast.
     */
    private fun showMarketingConsentToast(flag: Boolean) {
        ToastHelper.show(
            this,
            SimpleDateFormat("yyyy년 MM월 dd일").format(Date()) +
                " 예시앱에서 보내는 마케팅 정보 수신을 " +
                (if (flag) "동의" else "거부") +
                "하셨습니다.\n동의 여부는 알림설정에서 변경 가능합니다."
        )
    }

    /**
     * Supplies the tooltip host and a ripple with a fully transparent color to the bar content,
     * which receives this activity.
     */
    private fun initComposeBottomNavigation() {
        binding.composeView.setContent {
            CompositionLocalProvider(
                LocalTooltipFrameLayout provides binding.tooltipContainer,
                LocalIndication provides ripple(color = Color(0x00FFFFFF))
            ) {
                BottomBarContent(this).Content()
            }
        }
    }

    /**
     * Keeps the current left, top and right padding and sets bottom to the system bars' bottom
     * inset. Because bottom is replaced rather than added to, repeated inset passes do not
     * accumulate. Insets are returned unconsumed so children still receive them.
     */
    private fun applyWindowInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val horizontalPadding = view.paddingLeft
            val verticalPadding = view.paddingTop
            val rightPadding = view.paddingRight
            val bottomPadding = systemBarsInsets.bottom
            view.setPadding(
                horizontalPadding,
                verticalPadding,
                rightPadding,
                bottomPadding
            )
            insets
        }
    }

    override fun onResume() {
        // Reset so the first back press after returning always shows the exit toast.
        lastBackPressTime = 0L
        super.onResume()
        homeSharedViewModel.dispatch(HomeResume)
        homeSharedViewModel.dispatch(HomeVisible)
        // The MY badge is recomputed here only when MY is the visible tab.
        if (getCurrentTab() == MainTab.MY) {
            refreshMyTabVisibility()
        }
        // With the sync feature off, the shopping badge is always cleared; with it on, the badge
        // shows only until the shopping tab has been opened.
        if (RemoteConfigManager.isFeatSyncUserData()) {
            setTabVisibility(!pendingShoppingRefresh, MainTab.SHOPPING)
        } else {
            setTabVisibility(false, MainTab.SHOPPING)
        }
    }

    override fun onStop() {
        super.onStop()
        homeSharedViewModel.dispatch(HomeStop)
    }

    /**
     * Because MainIntentCreator sets CLEAR_TOP and SINGLE_TOP, an existing instance receives new
     * tab requests here instead of being recreated.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleTabNavigation(intent)
    }

    /**
     * Keys missing from the bundle read as 0; the restored tab goes through the same routing as an
     * intent, using the current intent for extras.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        val mainTabPosition = savedInstanceState.getInt("key_restore_tab_position")
        val subTabPosition = savedInstanceState.getInt("key_restore_sub_tab_position")

        navigateToReservedTab(mainTabPosition, subTabPosition, intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("key_restore_tab_position", getCurrentTab().position)
        outState.putInt("key_restore_sub_tab_position", getCurrentSubTabPosition())
    }

    /**
     * Uses the first visible fragment in the manager; no visible fragment, or one not created by
     * this activity, counts as HOME.
     */
    private fun getCurrentTab(): MainTab {
        return supportFragmentManager.fragments.find { it.isVisible }?.let {
            getTabOfFragment(it)
        } ?: MainTab.HOME
    }

    /**
     * The sub-tab position is taken from the current tab's fragment only if it is a
     * BaseTabFragment, otherwise 0.
     */
    private fun getCurrentSubTabPosition(): Int {
        return (getCurrentFragment() as? BaseTabFragment)?.let {
            getSubTabPosition(it)
        } ?: 0
    }

    private fun getFragmentForTab(mainTab: MainTab): Fragment {
        return when (mainTab) {
            MainTab.CATEGORY -> categoryFragment
            MainTab.EVENT_BENEFIT -> eventBenefitFragment
            MainTab.HOME -> homeFragment
            MainTab.SHOPPING -> shoppingFragment
            MainTab.MY -> myPageFragment
        }
    }

    private fun getTabOfFragment(fragment: Fragment): MainTab? {
        return when (fragment) {
            categoryFragment -> MainTab.CATEGORY
            eventBenefitFragment -> MainTab.EVENT_BENEFIT
            homeFragment -> MainTab.HOME
            shoppingFragment -> MainTab.SHOPPING
            myPageFragment -> MainTab.MY
            else -> null
        }
    }

    private fun getCurrentFragment() = getFragmentForTab(getCurrentTab())

    /**
     * The shopping fragment reports a selected tab id and other tab fragments report their pager
     * page; reading a view pager not yet initialized throws UninitializedPropertyAccessException,
     * which yields 0.
     */
    private fun getSubTabPosition(tabFragment: BaseTabFragment): Int {
        return try {
            if (tabFragment is BottomShoppingFragment) {
                tabFragment.getSelectedTabId()
            } else {
                tabFragment.viewPager.currentItem
            }
        } catch (e: UninitializedPropertyAccessException) {
            0
        }
    }

    /**
     * Public entry point that skips a switch to the tab already shown.
     */
    fun selectMainTab(mainTabPosition: Int) {
        if (mainTabPosition == getCurrentTab().position) {
            return
        }
        switchToTabPosition(mainTabPosition)
    }

    private fun switchToTabPosition(position: Int) {
        MainTab.fromPosition(position)?.let {
            commitTabFragment(it)
        }
    }

    /**
     * The view model learns the selection first. One transaction then hides every fragment and
     * caps it at STARTED, shows or adds the target, and raises only the target to RESUMED.
     * commitNow runs synchronously, so getCurrentTab already sees the new tab when the MY badge is
     * refreshed and HomeRefresh is dispatched.
     */
    private fun commitTabFragment(tab: MainTab) {
        mainTabViewModel.selectTab(tab.position)

        val fragment = getFragmentForTab(tab)

        supportFragmentManager.beginTransaction().apply {

            supportFragmentManager.fragments.forEach {
                setMaxLifecycle(it, Lifecycle.State.STARTED)
                hide(it)
            }
            if (fragment.isAdded) {
                show(fragment)
            } else {
                add(IdResources.main_fragment_container, fragment)
            }
            setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            commitNow()
        }.also {
            refreshMyTabVisibility()

            homeActionViewModel.dispatch(HomeRefresh)
        }
    }

    /**
     * Handles a bottom bar tap: it logs the tap, updates badges, and either resets the tab already
     * shown or switches to another one.
     */
    fun switchToTab(tab: MainTab) {
        val bundle = bundleOf("ui_name" to getTabLogName(tab))
        if (tab == MainTab.MY) {
            bundle.putString("event_name_hint", "mypage_view")
        }
        AnalyticsLogger.logEvent(this, LogEvent.LogEventName.UI_CLICK, bundle)

        // Opening shopping applies a reserved sub-tab when the view model asks for a refresh, then
        // marks the badge as seen.
        if (tab == MainTab.SHOPPING) {
            if (shoppingViewModel.isRefreshRequired) {
                (getFragmentForTab(tab) as? SubTabNavigator)?.setSubTabPosition(
                    shoppingViewModel.reservedPosition()
                )
            }
            pendingShoppingRefresh = true
            setTabVisibility(false, MainTab.SHOPPING)
        } else if (tab == MainTab.MY) {
            refreshMyTabVisibility()
        }
        val fragment = getFragmentForTab(tab)

        // Tapping the shown tab returns it to sub-tab 0 and, for a HomeTab, refreshes it instead
        // of switching.
        if (fragment.isVisible) {
            (fragment as? BaseTabFragment)?.setTabPosition(0)
            (fragment as? HomeTab)?.refresh()
        } else {
            // Opening the benefit tab while a reward is pending also asks for the reward to be
            // shown.
            if (tab == MainTab.EVENT_BENEFIT && treasureViewModel.state.value.isReward) {
                treasureViewModel.dispatch(
                    TreasureRewardViewModel.Action.Show(TreasureRewardSource.BottomBar)
                )
            }
            switchToTabPosition(tab.position)
        }
    }

    private fun refreshMyTabVisibility() {
        setTabVisibility(noticeConfirmTime.isNoticeVisible(), MainTab.MY)
    }

    /**
     * Builds names such as navigation_bar_home_tab for analytics.
     */
    private fun getTabLogName(tab: MainTab): String {
        return "navigation_bar_${
            when (tab) {
                MainTab.CATEGORY -> "category_tab"
                MainTab.EVENT_BENEFIT -> "benefit_tab"
                MainTab.HOME -> "home_tab"
                MainTab.SHOPPING -> "shopping_tab"
                MainTab.MY -> "mypage_tab"
            }
        }"
    }

    private fun dispatchShoppingInit() {
        shoppingViewModel.dispatch(ShoppingTabViewModel.Action.Init)
    }

    private fun logSecondaryLoginEvent(registerType: String) {
        AppsFlyerLib.getInstance().logEvent(
            this, "af_login_2", mapOf(
                "af_registration_method" to registerType
            )
        )
    }

    private fun logLoginEvent(registerType: String) {
        AppsFlyerLib.getInstance().logEvent(
            this, "af_login", mapOf(
                "af_registration_method" to registerType
            )
        )
    }

    /**
     * Forwards the flag to the tab view model as the badge state for that tab.
     */
    fun setTabVisibility(isVisible: Boolean, mainTab: MainTab) {
        mainTabViewModel.setTabBadge(isVisible, mainTab)
    }

    /**
     * Builds intents for this activity; every one goes through createWithFilter, so each carries
     * the same flags and the logged_in and activeAnchor extras.
     */
    class MainIntentCreator : MainTabIntentFactory {
        override fun createForTab(context: Context, mainTab: MainTab, loggedIn: Boolean): Intent {
            return createWithFilter(context, mainTab.position, null, loggedIn, null)
        }

        /**
         * Always marks loggedIn false; tabId is always added and categoryId only when given,
         * matching how applyTabArguments reads them.
         */
        override fun createWithIds(
            context: Context,
            reservedMainTabPosition: Int?,
            reservedSubTabPosition: Int?,
            tabId: Int,
            categoryId: Int?
        ): Intent {
            val intent = createWithFilter(context, reservedMainTabPosition, reservedSubTabPosition, false, null)
            intent.putExtra("tabId", tabId)
            if (categoryId != null) {
                intent.putExtra("categoryId", categoryId)
            }
            return intent
        }

        override fun createWithFilter(
            context: Context,
            reservedMainTabPosition: Int?,
            reservedSubTabPosition: Int?,
            loggedIn: Boolean,
            activeAnchor: String?
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            // Positions are added only when non-null, so handleTabNavigation falls back to HOME
            // and sub-tab 0.
            reservedMainTabPosition?.let {
                intent.putExtra("reservedMainTabPosition", it)
            }

            reservedSubTabPosition?.let {
                intent.putExtra("reservedSubTabPosition", it)
            }

            intent.putExtra("logged_in", loggedIn)
            // Added even when null, so getStringExtra returns null and no anchor is reserved.
            intent.putExtra("activeAnchor", activeAnchor)
            return intent
        }
    }

    /**
     * Exposes the activity's private view-model delegates to code that holds a MainActivity.
     */
    companion object {
        fun getMainViewModelOf(activity: MainActivity) = activity.mainViewModel

        fun getMainTabViewModelOf(activity: MainActivity) = activity.mainTabViewModel

        fun getTreasureRewardViewModelOf(activity: MainActivity) = activity.treasureViewModel

        fun getHomeSharedViewModelOf(activity: MainActivity) = activity.homeSharedViewModel
    }
}
