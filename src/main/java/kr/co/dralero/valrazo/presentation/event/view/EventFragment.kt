/*
 * Shows a paged list of events under a horizontal row of category tabs, and logs views,
 * impressions and ad events as the user interacts. Tapping a tab, pulling to refresh and fetchData
 * all go through loadCategory. It clears the view model and the adapter, shows the loading spinner
 * and asks the view model to load the chosen index with a final argument of 0. The view model's
 * pagingData and eventPage LiveData then feed the adapter, and the adapter's load states are
 * pushed back into the view model's loadStates stream. The spinner is shared state: several paths
 * show it, while load-state changes, paging emissions and five-second timers dismiss it. A local
 * broadcast patches one event's status in place.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import dao.UserDao
import app.databinding.FragmentEventBinding
import event.EventCategoryTab
import event.EventItem
import eventdata.EventDto
import eventdata.EventItem.EventStatus as EventStatusDto
import filter.ContentFilter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.LogsViewModel
import kr.co.dralero.valrazo.presentation.home.view.BottomHomeFragment
import kr.co.dralero.valrazo.presentation.home.viewmodel.AppBarViewModel
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.main.view.HomeTab
import kr.co.dralero.valrazo.presentation.shopping.view.BottomShoppingFragment
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.scrollToItem
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import app.navigation.FilterIntentFactory2
import app.navigation.ProductIntentFactory
import app.navigation.RankingIntentFactory
import resources.StringResources
import user.UserInfo

@AndroidEntryPoint
class EventFragment : Hilt_EventFragment(), HomeTab {

    /**
     * Reacts to a tab tap. It scrolls the tab row to the tapped position and loads the category
     * index the view model maps that position to, or index 3 when the mapping is null. It then
     * makes sure the spinner shows and arms two five-second dismissals. The click log reads
     * selectedIndex after loadCategory has already set it to the new index.
     */
    private val categoryOptionListener = object : EventStatusListener {
        override fun onStatusChanged(position: Int) {
            binding.eventCategoryTab.scrollToItem(position)
            eventViewModel.getCategoryIndex(position)?.let {
                loadCategory(it)
            } ?: loadCategory(3)

            if (!isSpinnerShowing()) {
                showSpinner()
            }
            // Both timers run: one is a coroutine tied to the view lifecycle, the other a
            // main-looper post. Whichever fires while the spinner still shows dismisses it, and
            // the other then finds it hidden and does nothing.
            run {
                viewLifecycleOwner.lifecycleScope.launch {
                    waitAndHideSpinnerSuspend()
                }

                // Hide the spinner if it is still showing after five seconds.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    dismissSpinnerIfShowing()
                }, 5000)
            }
            requireContext().logEvent(
                LogEvent.LogEventName.UI_CLICK,
                bundleOf(
                    "ui_name" to "event_category_option",
                    "item_id" to selectedIndex
                )
            )
        }
    }

    /**
     * Set the first time the tab named EVENT_TYPE_SUBSCRIPTION is shown. After that, onResume
     * reports the subscription-tab view again on every resume.
     */
    private var brazeTriggered: Boolean = false

    private fun isSpinnerShowing() = loadingSpinner.isShowing

    /**
     * Does nothing while the host activity is finishing or the fragment has no activity, because
     * activity?.isFinishing == false is false in both cases.
     */
    private fun dismissSpinner() = if (activity?.isFinishing == false)
        loadingSpinner.dismiss() else {
    }

    private fun showSpinner() = if (activity?.isFinishing == false)
        loadingSpinner.show() else {
    }

    private fun dismissSpinnerIfShowing() {
        if (isSpinnerShowing()) dismissSpinner()
    }

    /**
     * Category index to load. 3 is the default here, in readArguments, in the receiver and
     * whenever a tab position has no mapped index.
     */
    private var selectedIndex = 3

    private var categoryVisible = true

    /**
     * onDetailClick only logs exposure: ad viewable first, then impression. onItemClick logs the
     * view, then the ad click, and passes the click log's Boolean result to the opened screen as
     * its ad-view-log flag.
     */
    private val adapterListener = object : EventListAdapter.EventClickListener {
        override fun onDetailClick(parent: ViewGroup, view: View, position: Int, item: EventItem) {
            logAdViewable(item, position)
            logEventImpression(item, position)
        }

        override fun onItemClick(parent: ViewGroup, view: View, position: Int, item: EventItem) {
            logEventView(item, position)
            handleEventClick(item, logAdClick(item, position))
        }
    }

    /**
     * Fires the subscription-tab tracker call once per fragment instance, on the first show of a
     * tab whose name equals EVENT_TYPE_SUBSCRIPTION.
     */
    private val categoryTabListener = object : EventItemListener {
        override fun onTabShown(item: EventCategoryTab) {
            if (!brazeTriggered && item.name == EVENT_TYPE_SUBSCRIPTION) {
                brazeTriggered = true

                myBraze.logSubscriptionTabView(requireContext())
            }
        }
    }

    /**
     * Cleared in onDestroyView so view-bound subscriptions end with the view. Disposed in
     * onDestroy, after which RxJava disposes anything added immediately.
     */
    private val disposables = CompositeDisposable()

    /**
     * Becomes false after the first fetchData. From then on, fetchData resets selectedIndex to 3
     * whenever the tab row is visible.
     */
    private var firstLoad = true

    private lateinit var binding: FragmentEventBinding
    private lateinit var eventAdapter: EventListAdapter

    /**
     * Searched by the broadcast receiver to patch an event's status. Nothing in this class assigns
     * it, and while it is null the receiver changes nothing.
     */
    var events: List<EventDto>? = null

    val eventViewModel: EventListViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so appBarOffset follows the parent's app bar.
     */
    private val homeViewModel: AppBarViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val itemDecoration: ItemDecoration by lazy {
        ItemDecoration()
    }

    private var preventReload = false

    /**
     * Under a shopping parent, the answer is the "prevent_reload" argument, which is read each
     * time pagingData emits. Under any other parent the superclass decides.
     */
    override fun shouldPreventReload(): Boolean {
        if (parentFragment is BottomShoppingFragment) {
            return preventReload
        }
        return super.shouldPreventReload()
    }

    @Inject
    lateinit var userDao: UserDao

    private var userInfo: UserInfo? = null

    @Inject
    lateinit var dealEventIntent: ProductIntentFactory

    @Inject
    lateinit var eventContentIntent: FilterIntentFactory2

    @Inject
    lateinit var appIntent: RankingIntentFactory

    @Inject
    lateinit var myBraze: BrazeTracker

    private val logViewModel: LogsViewModel by viewModels()

    /**
     * Created on first use, so requireActivity is not called before the spinner is first needed.
     */
    private val loadingSpinner: LoadingSpinner by lazy {
        LoadingSpinner.create(requireActivity())
    }

    private var impressionItemName: String? = null

    // The first fetch request after creation is ignored.
    private var skipNextResume = true

    /**
     * Expects an "index" int (default 3) and a serializable "status". It sets the status on the
     * first event in events whose index matches, then redraws the whole list. For example, with
     * two events at index 7 only the first one changes.
     */
    private val eventChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                val index = getIntExtra("index", 3)
                val status = getSerializableExtra("status") as EventStatusDto
                val eventList = events?.filter {
                    index == it.index
                }
                eventList?.takeIf { it.isNotEmpty() }?.apply {
                    get(0).status = status
                    eventAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The parent's type picks the refresh-history path and the impression item name. Any other
     * parent leaves both unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readArguments()

        parentFragment?.let {
            when (it) {
                is BottomHomeFragment -> {
                    setRefreshHistory("main/home/event_list")
                    impressionItemName = "event_item"
                }

                is BottomShoppingFragment -> {
                    setRefreshHistory("main/shopping/shopping_event_list")
                    impressionItemName = "shopping_event_item"
                }

                else -> Unit
            }
        }
    }

    /**
     * Missing arguments keep the defaults: tabs visible and index 3.
     */
    private fun readArguments() {
        arguments?.run {
            categoryVisible = getBoolean(ARGS_EVENT_CATEGORY_VISIBLE, true)
            selectedIndex = getInt(ARGS_INDEX, 3)
        }
    }

    /**
     * Cancelled along with the view lifecycle scope, unlike the Handler posts, which run
     * regardless.
     */
    private suspend fun waitAndHideSpinnerSuspend() {
        delay(5000)
        if (isSpinnerShowing()) {
            dismissSpinner()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read before any load, since loadCategory passes this user's userId to the view model.
        userInfo = userDao.getUser()
        binding = FragmentEventBinding.inflate(inflater, container, false)

        // Registered per view and unregistered in onDestroyView, so status changes arrive only
        // while the view exists.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(eventChangedReceiver, IntentFilter(INTENT_EVENT_CHANGED))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the adapter must exist before observeViewModel runs, because its
        // observers call submitData on eventAdapter.
        setupCategoryTabs()
        setupAdapter()

        observeViewModel()

        setupScrollButton()
        setupRefresh()
    }

    private fun setupAdapter() {
        val layoutManager = LinearLayoutManager(context)
        binding.eventRecyclerView.layoutManager = layoutManager

        // On each load-state change, the pull-to-refresh indicator stops. While refresh is
        // loading, the spinner shows, with a five-second backstop dismiss. On error it is
        // dismissed and a failure dialog appears; when idle it is dismissed. Each state is then
        // forwarded to the view model's loadStates.
        val eventAdapter = EventListAdapter(adapterListener).apply {
            addLoadStateListener {
                binding.swipeRefreshLayout.isRefreshing = false
                when (it.refresh) {
                    is LoadState.Loading -> if (!isSpinnerShowing()) {
                        showSpinner()
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            dismissSpinnerIfShowing()
                        }, 5000)
                    }

                    is LoadState.Error -> {
                        dismissSpinner()
                        AlertDialogBuilder(requireContext())
                            .setMessage(getString(StringResources.data_receive_fail))
                            .show()
                    }

                    is LoadState.NotLoading -> {
                        dismissSpinner()
                    }
                }
                eventViewModel.loadStates.onNext(it)
            }
        }

        // Stored in the field so that loadCategory, the observers and the receiver all use this
        // same instance.
        this.eventAdapter = eventAdapter
        binding.eventRecyclerView.adapter = eventAdapter

        // Fires once each time refresh settles into NotLoading. An empty result shows the
        // data-failure message instead of scrolling. This subscription lives until onDestroyView,
        // and it holds this adapter instance.
        eventViewModel.loadStates
            .distinctUntilChanged(CombinedLoadStates::refresh)
            .filter { it.refresh is LoadState.NotLoading }
            .subscribe {
                if (eventAdapter.itemCount > 0) {
                    scrollToTop()
                } else {
                    AlertDialogBuilder(requireContext())
                        .setMessage(getString(StringResources.data_receive_fail))
                        .show()
                }
            }.addTo(disposables)
    }

    private fun setupCategoryTabs() {
        // The row is hidden when the fragment was opened with category visibility off. Setting
        // itemAnimator to null turns off change animations when the selected tab changes.
        binding.setCategoryVisible(categoryVisible)
        binding.eventCategoryTab.run {
            setHasFixedSize(true)
            addItemDecoration(itemDecoration)
            itemAnimator = null
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Clears the old results first so the previous category's items disappear before the new data
     * arrives. The spinner then stays up until pagingData emits, a load state settles or a timer
     * runs out.
     */
    fun loadCategory(index: Int) {
        eventViewModel.clear()
        eventAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())

        selectedIndex = index
        if (!isSpinnerShowing()) {
            showSpinner()
        }
        eventViewModel.loadEvents(userInfo!!.userId, index, 0)
    }

    /**
     * Example with tabs visible: the first call keeps the argument index, clears firstLoad and is
     * skipped via skipNextResume. The second call resets the index to 3, refreshes and loads
     * category 3. With tabs hidden, the index is never reset.
     */
    override fun fetchData() {
        if (categoryVisible) {
            if (!firstLoad) {
                selectedIndex = 3
            }
        }
        firstLoad = false

        if (skipNextResume) {
            skipNextResume = false
        } else {
            eventViewModel.refresh()
            loadCategory(selectedIndex)
        }
    }

    /**
     * Tracker logging runs before super.onResume. Once the subscription tab has been seen, the
     * subscription-tab view is reported again on each resume.
     */
    override fun onResume() {
        context?.let { ctx ->
            myBraze.logScreenResumed(ctx)

            if (brazeTriggered) {
                myBraze.logSubscriptionTabView(ctx)
            }
        }

        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stops any scroll still in progress so it does not keep running while the fragment is
        // paused.
        binding.eventRecyclerView.stopScroll()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Sets the guideline end to the app bar height minus the absolute offset. For example,
            // height 200 and offset -80 give 120.
            homeViewModel.appBarOffset.collect {
                binding.bottomGuideline.setGuidelineEnd(it.height - abs(it.offset))
            }
        }

        // Each new paging stream replaces the adapter contents, re-reads prevent_reload from the
        // arguments and dismisses the spinner.
        eventViewModel.pagingData.observe(viewLifecycleOwner) {
            eventAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            arguments?.let { args ->
                preventReload = args.getBoolean("prevent_reload", false)
            }
            dismissSpinner()
        }

        // A currentItemCount of 0 triggers a full redraw. Ad-served indices are shifted by
        // currentItemCount, so the third item of a page with currentItemCount 10 logs index 12.
        eventViewModel.eventPage.observe(viewLifecycleOwner) {
            if (it.currentItemCount == 0) {
                eventAdapter.notifyDataSetChanged()
            }
            eventViewModel.addEvents(it.events)
            logAdServed(it.events, it.currentItemCount)
        }

        // A null list shows the data-failure dialog. Otherwise a new tab adapter is built on each
        // emission, with the current selectedIndex marked selected.
        eventViewModel.categories.observe(viewLifecycleOwner) { list ->
            if (list == null) {
                AlertDialogBuilder(requireContext())
                    .setMessage(getString(StringResources.data_receive_fail))
                    .show()
            } else {
                val recyclerView = binding.eventCategoryTab
                val tabAdapter = EventCategoryTabAdapter(list, categoryOptionListener, categoryTabListener)
                tabAdapter.setSelectedIndex(selectedIndex)
                recyclerView.adapter = tabAdapter
            }
        }
    }

    private fun setupScrollButton() {
        // The button is bound to eventRecyclerView. Tapping it goes through scrollToTop, which
        // also hides the button.
        binding.scrollTopButton.setImmediatelyVisible(true)
        binding.scrollTopButton.setRecyclerView(binding.eventRecyclerView)
        binding.scrollTopButton.setOnClickListener {
            scrollToTop()
        }
    }

    private fun setupRefresh() {
        // Pull-to-refresh is enabled only under a shopping parent. It reloads the current category
        // through loadCategory without calling refresh on the view model.
        val pullToEnabled = parentFragment is BottomShoppingFragment
        binding.swipeRefreshLayout.run {
            isEnabled = pullToEnabled
            setOnRefreshListener { loadCategory(selectedIndex) }
        }
    }

    override fun scrollToTop() {
        binding.run {
            // Scrolling stops first so an ongoing fling does not move the list away from position
            // 0 after the jump.
            eventRecyclerView.stopScroll()
            eventRecyclerView.scrollToPosition(0)
            scrollTopButton.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(eventChangedReceiver)
        disposables.clear()
    }

    /**
     * Deal items open the product screen. All other items open the content screen with the ad-log
     * flag.
     */
    private fun handleEventClick(item: EventItem, sendAdViewLogPossible: Boolean) {
        if (item.isDeal) {
            openDealEvent(item)
        } else {
            openEventContent(item, sendAdViewLogPossible)
        }
    }

    private fun openDealEvent(item: EventItem) {
        val intent = dealEventIntent.create(requireContext(), item.id, null, false, null, null)
        startActivity(intent)
    }

    private fun openEventContent(item: EventItem, sendAdViewLogPossible: Boolean) {
        // For an item with an ad, passes a ContentFilter of the ad's item and creative ids plus
        // its tracking id. Items without an ad get null and an empty tracking id. REORDER_TO_FRONT
        // brings an existing instance of the target activity forward instead of stacking a new
        // one.
        val intent = eventContentIntent
            .create(
                requireContext(),
                item.id,
                null,
                null,
                item.ad?.let { ContentFilter(it.itemId, it.creativeId) },
                item.ad?.let { eventViewModel.getTrackingId(it.itemId) } ?: "",
                sendAdViewLogPossible,
            )
            .apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        startActivity(intent)
    }

    /**
     * Sends the view to the log view model with the screen name (empty when there is none) and to
     * analytics. Only deal items carry event_name_hint.
     */
    private fun logEventView(item: EventItem, position: Int) {
        val eventName: LogEvent.LogEventName
        val itemName: String
        var eventNameHint: String? = null

        if (item.isDeal) {
            eventName = LogEvent.LogEventName.SHOPPING_EVENT_VIEW
            eventNameHint = "shopping_promotion_view"
            itemName = "shopping_event_item"
        } else {
            eventName = LogEvent.LogEventName.EVENT_VIEW
            itemName = "event_item"
        }
        logViewModel.dispatchIntent(LogsViewModel.LogsIntent.SendLogsEvent(item.id, getScreenName() ?: ""))

        requireContext().logEvent(
            eventName,
            bundleOf(
                "index" to position,
                "item_id" to item.id,
                "ui_name" to itemName,
            ).apply {
                eventNameHint?.let {
                    putString("event_name_hint", eventNameHint)
                }
            }
        )
    }

    /**
     * Deal items log the shopping impression with the shopping item name; all others log the plain
     * event impression.
     */
    private fun logEventImpression(item: EventItem, position: Int) {
        if (item.isDeal) {
            requireContext().logEvent(
                LogEvent.LogEventName.SHOPPING_EVENT_IMPRESSION,
                bundleOf(
                    "index" to position,
                    "item_id" to item.id,
                    "ui_name" to "shopping_event_item",
                )
            )
        } else {
            requireContext().logEvent(
                LogEvent.LogEventName.EVENT_IMPRESSION,
                bundleOf(
                    "index" to position,
                    "item_id" to item.id,
                    "ui_name" to "event_item",
                )
            )
        }
    }

    /**
     * Returns true only when the item has an ad and the view model allows a click log for its item
     * id, which is also the only case that sends the click event.
     */
    private fun logAdClick(item: EventItem, index: Int) = item.ad?.takeIf {
        eventViewModel.shouldLogAdClick(it.itemId)
    }?.also {
        requireContext().logEvent(
            LogEvent.LogEventName.EVENT_AD_CLICK,
            bundleOf(
                "item_id" to it.itemId,
                "creative_id" to it.creativeId,
                "index" to index,
                "tracking_id" to eventViewModel.getTrackingId(it.itemId)
            )
        )
    } != null

    /**
     * Sends one served-impression event per item that has an ad. indexOf returns the first equal
     * item, so equal items within a page log the same index.
     */
    private fun logAdServed(
        items: List<EventItem>,
        headerAdapterItemCount: Int
    ) = items.forEach { item ->
        item.ad?.let {
            requireContext().logEvent(
                LogEvent.LogEventName.EVENT_AD_SERVED_IMPRESSION,
                bundleOf(
                    "item_id" to it.itemId,
                    "creative_id" to it.creativeId,
                    "index" to (items.indexOf(item) + headerAdapterItemCount),
                    "tracking_id" to eventViewModel.getTrackingId(it.itemId)
                )
            )
        }
    }

    /**
     * Sent only when the item has an ad and the view model allows a viewable log for that item id.
     */
    private fun logAdViewable(item: EventItem, index: Int) {
        item.ad?.also {
            if (eventViewModel.shouldLogAdViewable(it.itemId)) {
                requireContext().logEvent(
                    LogEvent.LogEventName.EVENT_AD_VIEWABLE_IMPRESSION,
                    bundleOf(
                        "item_id" to it.itemId,
                        "creative_id" to it.creativeId,
                        "index" to index,
                        "tracking_id" to eventViewModel.getTrackingId(it.itemId)
                    )
                )
            }
        }
    }

    /**
     * Forwards unchanged to the superclass.
     */
    override fun setRefreshTriggered(refreshTriggered: Boolean) {
        super.setRefreshTriggered(refreshTriggered)
    }

    companion object {
        /**
         * Compared with each shown category tab's name in categoryTabListener.
         */
        private const val EVENT_TYPE_SUBSCRIPTION = "꼬평단"

        private const val ARGS_EVENT_CATEGORY_VISIBLE = "event_category_visible"
        /**
         * Argument key for the initial category index. The broadcast extra for an event's index
         * uses the same key name.
         */
        private const val ARGS_INDEX = "index"
        /**
         * Action of the local broadcast handled by eventChangedReceiver.
         */
        private const val INTENT_EVENT_CHANGED = "intent_event_changed"
    }
}
