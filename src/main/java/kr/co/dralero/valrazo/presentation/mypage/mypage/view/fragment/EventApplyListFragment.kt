/*
 * Shows the signed-in user's applied events as a paged list, with header rows above it and a
 * Compose empty-state panel when the list has no events. onViewCreated reads the user, builds a
 * ConcatAdapter of a header adapter and a paging adapter, starts the observers, then asks the view
 * models to load events and the winner-announcement count. The paging adapter's refresh state
 * drives a loading spinner, an error dialog and EmptyStateViewModel, whose state the Compose view
 * reads. A local broadcast carrying FILTER_ACTION triggers a refresh of the paging adapter. The
 * receiver is registered in onCreateView and unregistered in onDestroyView.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import dao.UserDao
import app.databinding.FragmentEventApplyListBinding
import intents.CreateEventContentIntent
import app.navigation.CreateFreeTrialIntent
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.event.view.ApplyEventHeaderAdapter
import kr.co.dralero.valrazo.presentation.event.view.EventPagingAdapter
import kr.co.dralero.valrazo.presentation.event.viewmodel.EmptyStateViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.LogsViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.WinnerAnnounceCountViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventPagingViewModel
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.EventApplyHistoryViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateAlignment
import user.UserInfo as User
import palette.BackgroundColor
import resources.R

@AndroidEntryPoint
class EventApplyListFragment : Hilt_EventApplyListFragment() {

    companion object {
        /**
         * The local receiver matches only this action; broadcasts with any other action are
         * ignored.
         */
        private const val FILTER_ACTION = "intent_event_changed"
    }

    /**
     * This name is also sent with each event-click log through LogsViewModel.
     */
    override fun getScreenName(): String? {
        return "event_apply_history"
    }

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var createFreeTrialIntent: CreateFreeTrialIntent

    @Inject
    lateinit var eventContentIntent: CreateEventContentIntent

    private val eventViewModel: EventPagingViewModel by viewModels()
    private val logsViewModel: LogsViewModel by viewModels()
    private val winnerCountViewModel: WinnerAnnounceCountViewModel by viewModels()
    /**
     * Unlike the view models above and below, which belong to this fragment, this one is scoped to
     * the host activity. That lets the SelectTab action sent from the header reach code outside
     * this fragment.
     */
    private val viewModel: EventApplyHistoryViewModel by activityViewModels()
    private val emptyStateViewModel: EmptyStateViewModel by viewModels()

    /**
     * Both adapters are assigned in initAdapters, which onViewCreated runs before
     * observeViewModels because the observers use them.
     */
    private lateinit var eventAdapter: EventPagingAdapter
    private lateinit var headerAdapter: ApplyEventHeaderAdapter
    lateinit var binding: FragmentEventApplyListBinding
    /**
     * The receiver stays registered from onCreateView to onDestroyView. Each matching broadcast
     * reloads the paged events from the start.
     */
    private val intentFriendRequestReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == FILTER_ACTION) {
                eventAdapter.refresh()
            }
        }
    }

    /**
     * Set from UserDao in onViewCreated; its userId keys the event load.
     */
    private var user: User? = null

    /**
     * Built from the host activity on first use, which is normally the first Loading refresh
     * state.
     */
    private val loadingSpinner by lazy {
        LoadingSpinner.create(requireActivity())
    }

    private fun initAdapters() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The first lambda handles an item click: it logs EVENT_VIEW, sends a log with this
        // screen's name, then opens the event content screen for that id, position and path.
        eventAdapter = EventPagingAdapter({ id, _, position, eventDto ->
            AnalyticsLogger.logEvent(requireContext(), LogEvent.LogEventName.EVENT_VIEW,
                bundleOf(
                    "item_id" to id,
                    "ui_name" to "apply_event_item"
                )
            )
            logsViewModel.dispatchIntent(LogsViewModel.LogsIntent.SendLogsEvent(id, getScreenName() ?: ""))
            context?.let { context ->
                val intent = eventContentIntent.create(context, id, position, path = eventDto.path)
                // With REORDER_TO_FRONT, an activity of the target class that is already in the
                // task is brought forward instead of a second copy being started.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
            }
        }) { id, position ->
            if (isResumed) {
                // Impressions are logged only while the fragment is resumed, so items bound while
                // it is paused are not counted.
                AnalyticsLogger.logEvent(requireContext(), LogEvent.LogEventName.EVENT_IMPRESSION,
                    bundleOf(
                        "index" to position,
                        "item_id" to id
                    ))
            }
        }

        // Only the refresh state is examined, so loading more pages at the list end never shows
        // the spinner or changes the empty state.
        eventAdapter.addLoadStateListener { state ->
            when(state.refresh) {
                is LoadState.Loading -> loadingSpinner.show()
                is LoadState.NotLoading -> {
                    loadingSpinner.dismiss()

                    // itemCount here counts event rows only; header rows live in headerAdapter.
                    // For example, a refresh that returns zero events sends ShowIntent even though
                    // the header rows remain visible.
                    if (eventAdapter.itemCount <= 0) {
                        emptyStateViewModel.handleIntent(EmptyStateViewModel.EmptyStateIntent.ShowIntent)
                    } else {
                        emptyStateViewModel.handleIntent(EmptyStateViewModel.EmptyStateIntent.HideIntent)
                    }
                }
                is LoadState.Error -> {
                    loadingSpinner.dismiss()
                    AlertDialogBuilder(requireContext()).setMessage(getString(R.string.data_receive_fail)).show()
                }
            }
        }

        headerAdapter = ApplyEventHeaderAdapter{ action ->
            when(action) {
                is ApplyEventHeaderAdapter.HeaderClickAction.ClickWinnerAnnounceCount -> {
                    onResultBannerClick()
                    // A click on the winner-count row first logs the banner click, then asks the
                    // shared view model to select tab index 1.
                    viewModel.onAction(EventApplyHistoryViewModel.Action.SelectTab(1))
                }
            }
        }

        // The header rows come first, so they scroll above the event rows in the same
        // RecyclerView.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter, eventAdapter)
    }

    private fun observeViewModels() {
        // Submitting with the view's lifecycle ties the paging collection to this view rather than
        // to the fragment.
        eventViewModel.pagingLiveData.observe(viewLifecycleOwner) { paging -> eventAdapter.submitData(viewLifecycleOwner.lifecycle, paging) }

        // The header list is rebuilt on each count. A count of 3 gives [WinnerAnnounceCount(3),
        // RecentSixMonthGuide]; a count of 0 or less gives only the guide row.
        winnerCountViewModel.countState.observe(viewLifecycleOwner) { count ->
            val list = mutableListOf<ApplyEventHeaderAdapter.HeaderItem>()

            if (count > 0) {
                list.add(ApplyEventHeaderAdapter.HeaderItem.WinnerAnnounceCount(count))
            }

            list.add(ApplyEventHeaderAdapter.HeaderItem.RecentSixMonthGuide)

            headerAdapter.submitList(list)
        }
    }

    /**
     * This is the empty-state button's handler: it logs the click first, then opens the free-trial
     * screen.
     */
    private fun onClickGoToFreeTrial() {
        logGoToFreeTrialClick()
        startActivity(createFreeTrialIntent.create(requireContext()))
    }

    private fun logGoToFreeTrialClick() {
        val eventParams = bundleOf(
            "event_name_hint" to "event_list_view",
            "ui_name" to "goto_event_apply_btn"
        )

        AnalyticsLogger.logEvent(requireContext(), LogEvent.LogEventName.UI_CLICK, eventParams)
    }

    private fun onResultBannerClick() {
        // Returns early when the fragment is detached, because requireContext below would throw.
        if(context==null)
            return

        val eventParams = bundleOf(
            "ui_name" to "result_announcement_banner",
        )

        AnalyticsLogger.logEvent(requireContext(), LogEvent.LogEventName.UI_CLICK, eventParams)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false; the root is returned below and the
        // fragment attaches it itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_event_apply_list, null, false)

        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        val intentFilter = IntentFilter()
        intentFilter.addAction(FILTER_ACTION)
        localBroadcastManager.registerReceiver(intentFriendRequestReceiver, intentFilter)

        // Reads the empty-state flow with lifecycle awareness. The panel is drawn only while
        // isVisible is true; otherwise this view has no content.
        binding.composeView.setContent {
            val emptyState = emptyStateViewModel.state.collectAsStateWithLifecycle()

            if (emptyState.value.isVisible) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(BackgroundColor)
                ) {
                    EmptyState(
                        title = stringResource(R.string.event_no_more_applied),
                        message = stringResource(R.string.event_no_more_applied_message),
                        modifier = Modifier.padding(bottom = 24.dp),
                        alignment = EmptyStateAlignment.Center,
                        icon = IconSet.Glyph.InfoLine,
                        buttonText = stringResource(R.string.apply_event),
                        onClick = ::onClickGoToFreeTrial
                    )
                }
            }
        }

        return binding.root
    }

    /**
     * Removes the receiver registered in onCreateView, so each view creation makes one
     * registration and one removal.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(intentFriendRequestReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user must be read before the load below, which uses its userId.
        user = userDao.getUser()

        initAdapters()
        observeViewModels()
        eventViewModel.loadEvents(user!!.userId, false)
        // Fetches the count that feeds the header observer set up just above.
        winnerCountViewModel.handleIntent(WinnerAnnounceCountViewModel.WinnerAnnounceIntent.GetWinnerAnnounceCount)
    }
}
