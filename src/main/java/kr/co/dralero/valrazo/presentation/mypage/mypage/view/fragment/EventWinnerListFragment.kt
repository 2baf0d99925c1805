/*
 * Shows the user's past event wins as a paged list under a fixed header, with a Compose layer on
 * top for the winner popup and an empty state. onCreateView builds that layer, which reacts to
 * WinnerTargetViewModel's flow and EmptyStateViewModel's state. onViewCreated then reads the user,
 * builds the RecyclerView adapters, starts observing paging data, requests the winner target and
 * loads events, in that order. Paging refresh states drive the loading spinner and the empty-state
 * intents. Item taps, impressions and every popup step are logged through logEvent, and a tap also
 * sends a log through LogsViewModel before opening the event screen.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import dao.UserDao
import event.Event as GoodsAdapter
import javax.inject.Inject
import kr.co.dralero.valrazo.R
import app.databinding.FragmentEventWinnerListBinding
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.event.view.ApplyEventHeaderAdapter
import kr.co.dralero.valrazo.presentation.event.view.EventPagingAdapter
import kr.co.dralero.valrazo.presentation.event.viewmodel.EmptyStateViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventPagingViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.LogsViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.WinnerTargetViewModel
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose.WinnerPopup
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateAlignment
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateView
import app.navigation.CreateFreeTrialIntent
import navigator.CreateReviewWriteIntent
import intents.CreateEventContentIntent
import app.navigation.OrderIntentFactory
import popup.WinnerTargetState
import theme.colorBackground
import user.UserInfo

@AndroidEntryPoint
class EventWinnerListFragment : Hilt_EventWinnerListFragment() {

    /**
     * Assigned in onCreateView and read later by the Compose flow collector and by
     * initRecyclerView, so both of those depend on onCreateView having run first.
     */
    lateinit var binding: FragmentEventWinnerListBinding

    /**
     * Created in initRecyclerView, which onViewCreated calls before observeEvents, because
     * observeEvents submits paging data to it.
     */
    private lateinit var eventAdapter: EventPagingAdapter

    private lateinit var headerAdapter: ApplyEventHeaderAdapter

    @Inject
    lateinit var eventContentIntent: CreateEventContentIntent

    @Inject
    lateinit var adEventWinnerIntent: OrderIntentFactory

    @Inject
    lateinit var createFreeTrialIntent: CreateFreeTrialIntent

    @Inject
    lateinit var createReviewWriteIntent: CreateReviewWriteIntent

    @Inject
    lateinit var userDao: UserDao

    /**
     * Filled from userDao in onViewCreated, and its userId is what loadEvents receives.
     */
    private var currentUser: UserInfo? = null

    private val applyViewModel: LogsViewModel by viewModels()

    private val emptyStateViewModel: EmptyStateViewModel by viewModels()

    private val winnerViewModel: EventPagingViewModel by viewModels()

    private val popupViewModel: WinnerTargetViewModel by viewModels()

    /**
     * Lazy, so the spinner is only built when a refresh first reports Loading, by which time the
     * fragment is attached and requireActivity succeeds.
     */
    private val loadingSpinner by lazy {
        LoadingSpinner.create(requireActivity())
    }

    override fun getScreenName(): String? {
        return screenName
    }

    /**
     * Also sent as the path of the LogsViewModel event on item click.
     */
    private val screenName: String = "event_win_history"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_event_winner_list, null, false)
        binding.composeView.setContent {
            // Once set to true this never goes back to false, because the onPauseOrDispose block
            // is empty.
            var resumed by remember { mutableStateOf(false) }
            // The winner popup is only shown once the screen has been resumed
            LifecycleResumeEffect(Unit) {
                resumed = true
                onPauseOrDispose { }
            }
            var showWinnerTargetDialog by remember {
                // Starts with isWinnerTarget false, so neither the popup nor the hiding of the
                // list happens until the flow emits.
                mutableStateOf(WinnerTargetState("", false, false, false, 0))
            }
            if (showWinnerTargetDialog.isWinnerTarget && resumed) {
                // Dismiss and update go back to popupViewModel as intents, the two navigation
                // callbacks start activities, and every other callback only logs one named UI
                // step.
                WinnerPopup(
                    winnerTargetState = showWinnerTargetDialog,
                    dismissPopup = {
                        popupViewModel.onIntent(WinnerTargetViewModel.WinnerTargetIntent.DismissWinnerPopup)
                    },
                    updateWinnerTarget = {
                        popupViewModel.onIntent(WinnerTargetViewModel.WinnerTargetIntent.UpdateWinnerTarget(it))
                    },
                    goToFreeTrial = { startActivity(createFreeTrialIntent.create(requireContext())) },
                    onReviewWrite = { startActivity(createReviewWriteIntent(requireContext())) },
                    initState = { logUiImpression("result_loading_popup") },
                    resultWinner = { logUiShow("result_win_popup") },
                    resultLoseFirstTime = { logUiShow("result_lose_firsttime_popup") },
                    resultLoseRepeatTime = { logUiShow("result_lose_repeat_popup") },
                    resultNoEntry = { logUiShow("result_noentry_popup") },
                    resultLoseFirstAndReview = { logUiShow("result_lose_firsttime_review_popup") },
                    resultWinnerClick = { logUiClick("result_win_view_btn") },
                    resultLoseFirstTimeClick = { logUiClick("result_lose_firsttime_view_btn") },
                    resultLoseRepeatTimeClick = { logUiClick("result_lose_repeat_apply_btn") },
                    resultNoEntryClick = { logUiClick("result_noentry_apply_btn") },
                    resultLoseFirstAndApplyClick = { logUiClick("result_lose_firsttime_apply_btn") },
                    resultLoseFirstAndReviewClick = { logReviewWriteBegin("result_lose_firsttime_review_btn") },
                )
            }
            // The event list stays hidden while the winner popup state is active
            LaunchedEffect(Unit) {
                // Each emission does two things: it toggles the RecyclerView's visibility and it
                // replaces the state that the popup and empty view read. Since initRecyclerView
                // starts the list as GONE, the list only appears after an emission with
                // isWinnerTarget false.
                popupViewModel.winnerTargetFlow.collect { state ->
                    binding.eventRecyclerView.isGone = state.isWinnerTarget
                    showWinnerTargetDialog = state
                }
            }
            val uiState by emptyStateViewModel.state.collectAsStateWithLifecycle()
            // Both conditions must hold. If a refresh ends with zero items while the popup state
            // is active, the empty view waits until a later emission clears isWinnerTarget.
            if (uiState.isVisible && !showWinnerTargetDialog.isWinnerTarget) {
                Column(
                    modifier = Modifier.fillMaxSize().background(colorBackground),
                ) {
                    EmptyStateView(
                        stringResource(R.string.event_no_more_wined),
                        stringResource(R.string.event_no_more_applied_message),
                        Modifier.padding(bottom = 24.dp),
                        EmptyStateAlignment.Center,
                        IconSet.IconName.InfoLine,
                        buttonText = stringResource(R.string.apply_event),
                        onButtonClick = ::onClickGoToFreeTrial,
                    )
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before loadEvents, which needs the user's id.
        currentUser = userDao.getUser()
        initRecyclerView()
        observeEvents()
        // The winner-target request goes out before the event load starts, so the popup state can
        // arrive while the list is still loading.
        popupViewModel.onIntent(WinnerTargetViewModel.WinnerTargetIntent.GetWinnerTarget)
        // Results reach eventAdapter through pagingLiveData, which observeEvents is already
        // observing at this point.
        winnerViewModel.loadEvents(currentUser!!.userId, true)
    }

    /**
     * Logs EVENT_VIEW with the item id and then dispatches SendLogsEvent, using the screen name as
     * the path or an empty string if it is null. It then opens the item through startEventIntent.
     */
    private val itemClick = {
        itemId: Int,
        uiPosition: Int,
        absoluteAdapterPos: Int,
        item: GoodsAdapter,
        ->
        logEvent(
            requireContext(),
            LogEvent.LogEventName.EVENT_VIEW,
            bundleOf(
                "item_id" to itemId,
                "ui_name" to "apply_event_item"
            )
        )

        applyViewModel.dispatchIntent(
            LogsViewModel.LogsIntent.SendLogsEvent(
                eventId = itemId,
                path = getScreenName() ?: ""
            )
        )
        startEventIntent(item)
    }

    /**
     * Impressions are only logged while the fragment is resumed, so rows bound while paused or
     * during setup are not counted.
     */
    private val itemImpression = { itemId: Int, position: Int ->
        if (isResumed) {
            logEvent(
                requireContext(),
                LogEvent.LogEventName.EVENT_IMPRESSION,
                bundleOf(
                    "index" to position,
                    "item_id" to itemId
                )
            )
        }
    }

    private fun initRecyclerView() {
        binding.eventRecyclerView.run {
            // Hidden until the winner-target flow emits; see the collector in onCreateView.
            visibility = View.GONE
            layoutManager = LinearLayoutManager(this@EventWinnerListFragment.context)
        }
        eventAdapter = EventPagingAdapter(itemClick, itemImpression).apply {
            // Only the refresh state is read here, so append and prepend loads never touch the
            // spinner. For example, a refresh that finishes with 0 items sends ShowIntent, and one
            // that finishes with 3 items sends HideIntent.
            addLoadStateListener { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.Loading -> loadingSpinner.show()
                    is LoadState.NotLoading -> {
                        loadingSpinner.dismiss()
                        emptyStateViewModel.handleIntent(
                            if (itemCount <= 0) {
                                EmptyStateViewModel.EmptyStateIntent.ShowIntent
                            } else {
                                EmptyStateViewModel.EmptyStateIntent.HideIntent
                            }
                        )
                    }
                    is LoadState.Error -> {
                        loadingSpinner.dismiss()
                        // An error dismisses the spinner and shows a generic failure alert, and
                        // the empty-state intent is left unchanged.
                        AlertDialogBuilder(requireContext()).setMessage(getString(R.string.data_receive_fail)).show()
                    }
                }
            }
        }
        // Built with a no-op click lambda.
        headerAdapter = ApplyEventHeaderAdapter { }
        // ConcatAdapter puts the header row above the paged event rows in a single list.
        binding.eventRecyclerView.adapter = ConcatAdapter(
            headerAdapter,
            eventAdapter
        )
    }

    private fun observeEvents() {
        // submitData is tied to the view lifecycle, so paging collection stops when the view is
        // destroyed.
        winnerViewModel.pagingLiveData.observe(viewLifecycleOwner) { result ->
            eventAdapter.submitData(viewLifecycleOwner.lifecycle, result)
        }
        /**
         * 6개월 리스트 가이드 텍스쳐 설정
         */
        headerAdapter.submitList(listOf(ApplyEventHeaderAdapter.HeaderItem.RecentSixMonthGuide))
    }

    private fun startEventIntent(eventDto: GoodsAdapter) {
        // Returns without doing anything when the fragment is detached.
        val context = context ?: return
        // If the item has an adEvent, the ad's id goes to adEventWinnerIntent; otherwise the event
        // content intent is built from the item's id and type code.
        val eventIntent =
            eventDto.adEvent?.let {
                adEventWinnerIntent.create(context, it.id)
            }
        (eventIntent ?: eventContentIntent.create(
            context,
            eventDto.id,
            eventDto.type.code
        ).apply {
            // The apply block sits on the right side of the elvis, so only the content intent gets
            // REORDER_TO_FRONT. An item with an adEvent opens without that flag.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }).let(::startActivity)
    }

    /**
     * Used by the empty-state button: it logs the click and then opens the free-trial screen.
     */
    private fun onClickGoToFreeTrial() {

        logClickGoToEventApply()
        startActivity(createFreeTrialIntent.create(requireContext()))
    }

    private fun logClickGoToEventApply() {
        logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "event_name_hint" to "event_list_view",
                "ui_name" to "goto_event_apply_btn"
            )
        )
    }

    /**
     * The early return on a missing context keeps the requireContext call below from throwing. The
     * other three log helpers use the same guard.
     */
    private fun logUiClick(uiName: String) {
        context ?: return
        logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to uiName)
        )
    }

    private fun logUiImpression(uiName: String) {
        context ?: return
        logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_IMPRESSION,
            bundleOf("ui_name" to uiName)
        )
    }

    private fun logReviewWriteBegin(uiName: String) {
        context ?: return
        logEvent(
            requireContext(),
            LogEvent.LogEventName.REVIEW_WRITE_BEGIN,
            bundleOf("ui_name" to uiName)
        )
    }

    private fun logUiShow(uiName: String) {
        context ?: return
        logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_SHOW,
            bundleOf("ui_name" to uiName)
        )
    }

    companion object

}
