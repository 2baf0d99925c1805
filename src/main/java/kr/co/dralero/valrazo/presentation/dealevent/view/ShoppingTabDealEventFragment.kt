/*
 * Shows a deal event web page inside a child web fragment and lays native controls over it: share
 * and scroll-to-top buttons, pull-to-refresh, and a Compose layer with a point-received dialog and
 * event state. User actions become intents sent to DealEventViewModel. Its render states pick the
 * URL the web fragment loads, and its one-off events come back through handleEvent for scrolling,
 * sharing and the loading spinner. onResume can consume a pending DealEventArgument from the
 * activity-scoped MainEventViewModel when its reserved sub-tab matches this fragment's "id"
 * argument. When opened as the home tab deal event, EventPageContract events lead to a welcome
 * deal check gated by WelcomeDealSessionChecker.
 */
package kr.co.dralero.valrazo.presentation.dealevent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.appsflyer.share.LinkGenerator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.R
import app.databinding.ShoppingTabDealEventBinding
import eventpage.EventPageContract
import kr.co.dralero.valrazo.presentation.dealevent.viewmodel.DealEventViewModel
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealIntent
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.FirstPurchaseDealViewModel
import kr.co.dralero.valrazo.presentation.firstpurchasedeal.WelcomeDealSessionChecker
import kr.co.dralero.valrazo.presentation.home.viewmodel.AppBarViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.main.viewmodel.DealEventArgument
import kr.co.dralero.valrazo.presentation.main.viewmodel.MainEventViewModel
import zp.ViewEvent
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import kr.co.valrazo.designsystem.component.bottom_bar.barHeight
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import app.navigation.CreateTodayBenefitsIntent
import share.EventOneLink
import share.ShareOSMessage

/**
 * Hilt injects the lateinit fields below when the fragment attaches, so they can be used from
 * onCreate on.
 */
@AndroidEntryPoint
class ShoppingTabDealEventFragment :
    Hilt_ShoppingTabDealEventFragment() {

    @Inject
    lateinit var createTodayBenefitsIntent: CreateTodayBenefitsIntent

    @Inject
    lateinit var shareOSMessage: ShareOSMessage

    @Inject
    lateinit var linkManager: InternalLinkManager

    @Inject
    lateinit var welcomeDealSessionChecker: WelcomeDealSessionChecker

    @Inject
    lateinit var eventOneLink: EventOneLink

    /**
     * Assigned in each onCreateView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ShoppingTabDealEventBinding
    /**
     * Scoped to the activity, so every fragment in that activity shares one instance, which is how
     * a pending DealEventArgument reaches the matching tab.
     */
    private val mainViewModel: MainEventViewModel by activityViewModels()
    private val dealEventViewModel: DealEventViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this fragment must be nested; requireParentFragment throws
     * otherwise.
     */
    private val homeViewModel: AppBarViewModel by viewModels({ requireParentFragment() })
    private val welcomeDealViewModel: FirstPurchaseDealViewModel by viewModels()

    /**
     * Assigned in setupWebView, which onViewCreated calls before anything else reads this field.
     */
    private lateinit var valrazoWebFragment: ValrazoWebFragment

    /**
     * The lazy caches its first result, so if first read while detached from an activity it stays
     * null and the spinner calls do nothing.
     */
    private val loadingSpinner by lazy { activity?.let { LoadingSpinner.get(it) } }

    /**
     * Falls back to 0 when arguments or the key are missing; the same value is the load id and the
     * sub-tab position matched in onResume.
     */
    private val itemId by lazy { arguments?.getInt("id", 0) ?: 0 }

    private val homeTabDealEvent by lazy {
        arguments?.getBoolean("home_tab_deal_event", false) ?: false
    }

    /**
     * Passed to the web fragment as its deeplink listener. It records DeeplinkFailed, shows a
     * toast when attached, and navigates home only if the parent implements HomeBackHandler.
     */
    private val backHandler = object : ValrazoWebFragment.BackHandler {
        override fun onEvent() {
            // show invalid deeplink message
            dealEventViewModel.dispatchIntent(DealEventViewModel.Intent.DeeplinkFailed)
            context?.let { ToastHelper.show(it, R.string.invalid_deeplink_message) }
            (parentFragment as? HomeBackHandler)?.onBackToHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen name depends on the home-tab flag: with home_tab_deal_event true it is
        // "shopping_event_home", otherwise the experiment path.
        enterScreen(
            if (isHomeTabDealEvent()) "shopping_event_home"
            else "main/shopping/shopping_experiment"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        draft(bundleOf("screen_item_id" to itemId))
        binding = ShoppingTabDealEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A pending argument from the activity-scoped view model wins over the normal load. It is
        // used only when its reserved sub-tab position matches this fragment's position (its "id"),
        // so another deal tab's argument stays in place.
        val argument = mainViewModel.get(DealEventArgument::class) as? DealEventArgument
        // For example, an argument reserved for position 2 in the fragment with id 2 is removed
        // and loaded with its activeAnchor as startupId; in the fragment with id 3 it is left
        // untouched and the normal check below runs.
        if (argument != null && argument.reservedSubTabPosition == itemId) {
            mainViewModel.remove(DealEventArgument::class)
            dealEventViewModel.dispatchIntent(
                DealEventViewModel.Intent.Load(
                    itemId,
                    null,
                    false,
                    startupId = argument.activeAnchor
                )
            )
            return
        }

        // Loads only while no page URL is set, so resuming after a page is already rendered does
        // not reload it; the fragment-scoped view model keeps that URL across view recreation.
        if (dealEventViewModel.renderStates.value.page.url.isEmpty()) {
            dealEventViewModel.dispatchIntent(DealEventViewModel.Intent.Load(itemId, null, false))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: the later setup steps read the lateinit valrazoWebFragment and would
        // throw if it were not yet assigned.
        setupWebView()
        setupClickListeners()
        collectFlows()
        observeLifecycleFlows()
    }

    /**
     * 포인트 수령 팝업이 열렸을 때 노출용 로그를 남긴다.
     */
    // region Logging
    private fun logPointReceivePopupShown() {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_SHOW,
            bundleOf(
                "ui_name" to "point_receive_popup",
                "value" to "shopping_event"
            )
        )
    }

    /**
     * 포인트 저장 팝업의 다음에 받기 버튼 클릭 로그를 남긴다.
     */
    private fun logPointSaveLaterClick() {
        // Returns quietly when detached, because requireContext would throw.
        if (context == null) return
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "point_save_popup_later_btn",
                "value" to "shopping_event"
            )
        )
    }

    /**
     * 포인트 수령 팝업의 더 모으기 버튼 클릭 로그를 남긴다.
     */
    private fun logCollectMoreClick() {
        if (context == null) return
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "point_receive_popup_collect_more_btn",
                "value" to "shopping_event"
            )
        )
    }

    /**
     * 스크롤 최상단 이동 버튼 클릭 로그를 남긴다.
     */
    private fun logScrollToTopClick() {
        if (context == null) return
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "scroll_to_top_btn")
        )
    }

    /**
     * 플로팅 공유 버튼 클릭 로그를 남긴다.
     */
    private fun logFloatingShareClick(eventId: Int) {
        if (context == null) return
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.SHOPPING_EVENT_SHARE,
            bundleOf(
                "ui_name" to "floating_share_btn",
                "event_name_hint" to "click_share_btn",
                "item_id" to eventId
            )
        )
    }

    // endregion
    private fun handleEvent(event: ViewEvent) {
        // Handles both DealEventViewModel events and EventPageContract events; ShareEvent calls
        // back into this method to show the spinner.
        when (event) {
            is DealEventViewModel.Event.ScrollTop -> {
                valrazoWebFragment.requireWebView().flingScroll(0, 0)
                valrazoWebFragment.requireWebView().scrollTo(0, 0)
                logScrollToTopClick()
            }

            is DealEventViewModel.Event.ShareEvent -> {
                // This return leaves handleEvent entirely, so a detached fragment neither logs nor
                // shows the spinner.
                if (context == null) return
                logFloatingShareClick(event.itemId)
                // The spinner goes up before the asynchronous link request; both
                // linkResponseListener callbacks dismiss it.
                handleEvent(DealEventViewModel.Event.ShowLoading)
                eventOneLink.share(
                    requireContext(),
                    event.itemId,
                    getString(R.string.deal_event_share_campaign),
                    event.title,
                    event.description,
                    event.imageUrl,
                    linkResponseListener
                )
            }

            is DealEventViewModel.Event.ShowLoading -> loadingSpinner?.show()
            is DealEventViewModel.Event.HideLoading -> loadingSpinner?.dismiss()
            is EventPageContract.Event -> {
                // Page events matter only on the home tab; checkWelcomeDeal checks the flag again
                // inside its coroutine.
                if (isHomeTabDealEvent()) {
                    checkWelcomeDeal()
                }
            }
        }
    }

    private val linkResponseListener = object : LinkGenerator.ResponseListener {
        override fun onResponse(link: String) {
            // The spinner is dismissed before the activity check, so it is also cleared when the
            // activity is gone or finishing.
            handleEvent(DealEventViewModel.Event.HideLoading)
            if (activity == null || activity?.isFinishing == true) return
            val intent = shareOSMessage.createIntent(link, "")
            startActivity(intent)
        }

        override fun onResponseError(fail: String) {
            handleEvent(DealEventViewModel.Event.HideLoading)
            if (activity == null || activity?.isFinishing == true) return
            ToastHelper.show(requireActivity(), fail)
        }
    }

    private fun setupWebView() {
        // Starts with an empty URL; the real URL arrives later through renderState from the render
        // state collector.
        valrazoWebFragment = ValrazoWebFragment.newInstance(
            url = "",
            deeplinkListener = backHandler,
            dispatchViewIntent = dealEventViewModel::dispatchIntent
        )

        // commitNow runs the transaction at once instead of queuing it, so the child is attached
        // before setupObservers asks for its WebView.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_webview_container, valrazoWebFragment)
            .commitNow()
    }

    private fun collectFlows() {
        // Both collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and start again in the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            dealEventViewModel.events.collect { handleEvent(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            dealEventViewModel.webLoading.collect { valrazoWebFragment.setLoadingVisible(it) }
        }
    }

    private fun onScrollChanged(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // At scrollY 120 with shareInfo present both buttons show; with shareInfo null only
        // scroll-to-top shows; at scrollY 0 both are hidden.
        binding.btnShare.isVisible =
            scrollY > 0 && dealEventViewModel.pointState.value.shareInfo != null
        binding.btnScrollTop.isVisible = scrollY > 0
        dealEventViewModel.updateScroll(scrollY)
    }

    private fun onScrollTopClicked(view: View?) {
        dealEventViewModel.dispatchIntent(DealEventViewModel.Intent.ScrollTopClick)
    }

    private fun onShareClicked(view: View) {
        val pointState = dealEventViewModel.pointState.value
        val eventId = pointState.eventId
        // shareInfo can turn null after the button was last shown, so the click then does nothing.
        val shareInfo = pointState.shareInfo ?: return
        dealEventViewModel.dispatchIntent(
            DealEventViewModel.Intent.Share(
                eventId = eventId,
                eventName = shareInfo.eventName,
                eventUrl = shareInfo.eventUrl,
                exposureName = shareInfo.exposureName
            )
        )
    }

    private fun onRetryClicked() {
        dealEventViewModel.dispatchIntent(DealEventViewModel.Intent.Retry)
    }

    private fun renderState(state: DealEventViewModel.State) {
        // Every emitted state is passed to loadUrl, including the empty URL of a state that has
        // not loaded yet.
        if (context == null) return
        valrazoWebFragment.loadUrl(state.page.url)
    }

    /**
     * 홈 딜 이벤트 진입 시에만 웰컴 딜 세션 체크를 수행한다.
     */
    // region Welcome Deal Helpers
    private fun checkWelcomeDeal() {
        // Uses the fragment's lifecycle scope, not the view's, so the check is not tied to the
        // view. markShown runs only after canShow allowed it and the Show intent was sent.
        lifecycleScope.launch {
            if (!isHomeTabDealEvent()) return@launch
            if (!welcomeDealSessionChecker.canShow()) return@launch
            welcomeDealViewModel.dispatchIntent(FirstPurchaseDealIntent.Show(itemId))
            welcomeDealSessionChecker.markShown()
        }
    }

    /**
     * 웹 화면 상태와 가이드라인 위치에 쓰이는 상태를 observe 한다.
     */
    // endregion
    private fun observeLifecycleFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            dealEventViewModel.renderStates.collect { state ->
                renderState(state)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The guideline sits the sum of both heights from the bottom; for example, a bar
            // height of 56 and a navigation bar height of 24 give 80.
            homeViewModel.bannerStates.collect { state ->
                binding.guidelineBanner.setGuidelineEnd(state.bottomBarHeight + state.navigationBarHeight)
            }
        }
    }

    /**
     * 화면에 사용하는 클릭, 스와이프, 스크롤 콜백을 바인딩한다.
     */
    // region Lifecycle Helpers
    private fun setupClickListeners() {
        // All four steps need binding, and setupObservers also needs the web view, which is why
        // this runs after setupWebView.
        setupRefresh()
        setupObservers()
        setupShareButton()
        initComposeView()
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // The refresh indicator is cleared at once instead of staying up until the reload
            // finishes.
            binding.swipeRefresh.isRefreshing = false
            dealEventViewModel.dispatchIntent(DealEventViewModel.Intent.Refresh)
        }
    }

    private fun setupShareButton() {
        binding.btnShare.setOnClickListener { onShareClicked(it) }
    }

    private fun setupObservers() {
        // Scrolling the WebView drives the share and scroll-top button visibility and reports the
        // offset to the view model.
        valrazoWebFragment.requireWebView().setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        binding.btnScrollTop.setOnClickListener { onScrollTopClicked(it) }
    }

    private fun initComposeView() {
        binding.composeView.setContent {
            // 클릭 시 리플 효과가 보이지 않도록 투명한 색을 쓴다.
            CompositionLocalProvider(LocalIndication provides ripple(color = Color(0x00FFFFFF))) {
                val context = LocalContext.current
                // remember with no keys keeps one lambda across recompositions, so the context it
                // captures is the one from the first composition.
                val onCollectMoreClick = remember {
                    {
                        logCollectMoreClick()
                        dealEventViewModel.dispatchIntent(DealEventViewModel.Intent.DismissPoint)
                        // The point dialog is dismissed before the benefits screen opens, so it is
                        // already closed when the user comes back.
                        startActivity(createTodayBenefitsIntent.create(context))
                    }
                }
                val onSaveLaterClick = remember {
                    {
                        logPointSaveLaterClick()
                        dealEventViewModel.dispatchIntent(DealEventViewModel.Intent.DismissPoint)
                    }
                }
                val onPointPopupShown = remember {
                    { logPointReceivePopupShown() }
                }
                val onPointPopupDismiss = remember {
                    {
                        dealEventViewModel.dispatchIntent(DealEventViewModel.Intent.DismissPoint)
                    }
                }
                Box(modifier = Modifier.fillMaxHeight()) {
                    // Gets the view model's dialog state holder itself plus the four callbacks, in
                    // the order shown, and decides from that state when to appear.
                    DealEventPointReceivedDialog(
                        dealEventViewModel.pointDialogState,
                        onCollectMoreClick,
                        onSaveLaterClick,
                        onPointPopupShown,
                        onPointPopupDismiss
                    )

                    DealEventState(
                        dealEventViewModel.eventState,
                        linkManager,
                        barHeight
                    )
                }
            }
        }
    }

    private fun isHomeTabDealEvent(): Boolean = homeTabDealEvent
    // endregion
    companion object
}
