/*
 * Runs the community board list screen: a Compose screen draws FreeWriteViewModel's UI state, its
 * loading LiveData and its event flow, and every user callback becomes a FreeWriteAction passed to
 * handleIntent. The view model answers with FreeWriteEvent values. observeEffects turns those into
 * navigation, dialogs and analytics logs, so most clicks travel from the screen to handleIntent,
 * back out as an event, and then to the activity. Launch extras written by IntentFactory are read
 * in onCreate and again in onNewIntent. They pick the category, the tab, the write-select sheet,
 * the point dialog and a deleted item. Two result launchers reload the whole list or a single vote
 * when a write or detail screen returns RESULT_OK.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import android.app.AlertDialog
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
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.core.os.bundleOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewModel
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewModel.FreeWriteAction
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewModel.FreeWriteEvent
import vote.VoteState
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.EndedVoteEvent
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.MyVoteEvent
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteEvent
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteItemEvent
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.treasure.dialog.WeakActivityDialog
import navigation.CreateFreeWriteDetailIntent
import navigation.CreateFreeWritePostIntent
import navigation.CreateTodayBenefitsIntent
import navigation.CreateVoteDetailIntent
import navigation.CreateVoteMyQuestionIntent
import navigation.CreateVoteWriteIntent
import app.navigation.FilteredIntentFactory
import app.navigation.PostFilter
import app.navigation.ReviewListIntentFactory
import resource.R
import share.ShareOSMessage
import vote.state.VoteListState
import theme.AppTheme

/**
 * Hilt fills the lateinit fields below during super.onCreate, so nothing may read them before that
 * call.
 */
@AndroidEntryPoint
class CommunityBoardListActivity : HiltCommunityBoardListActivity() {

    /**
     * Builds the OS share intent sent when the view model emits OnSharePressed.
     */
    @Inject
    lateinit var shareOSMessage: ShareOSMessage

    @Inject
    lateinit var createVoteDetailIntent: CreateVoteDetailIntent

    @Inject
    lateinit var createFreeWriteDetailIntent: CreateFreeWriteDetailIntent

    @Inject
    lateinit var createVoteWriteIntent: CreateVoteWriteIntent

    @Inject
    lateinit var createVoteMyQuestionIntent: CreateVoteMyQuestionIntent

    @Inject
    lateinit var createFreeWritePostIntent: CreateFreeWritePostIntent

    /**
     * Used only for NavigateToEventProfile, which starts whatever screen this factory creates.
     */
    @Inject
    lateinit var createEventProfileIntent: ReviewListIntentFactory

    /**
     * Started from the point dialog's positive button.
     */
    @Inject
    lateinit var createTodayBenefitsIntent: CreateTodayBenefitsIntent

    /**
     * Fixed screen name handed to the base activity.
     */
    override fun getScreenName(): String? = "user_vote"

    /**
     * Activity-scoped view model; every UI callback and every intent extra is forwarded to its
     * handleIntent.
     */
    private val viewModel: FreeWriteViewModel by viewModels()

    /**
     * Shared by vote writing, post writing and free-write detail; RESULT_OK from any of them
     * reloads the whole list.
     */
    private lateinit var writeLauncher: ActivityResultLauncher<Intent>
    /**
     * Used only for vote detail; on RESULT_OK it refreshes just the vote whose id comes back in
     * the result data.
     */
    private lateinit var itemDetailLauncher: ActivityResultLauncher<Intent>

    /**
     * Shared by the API error dialog and the not-found dialog, so only one of them is tracked at a
     * time; each show dismisses the previous one first.
     */
    private var voteDialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Holds only the point dialog; its two buttons dismiss it through this field.
     */
    private var pointDialog: AlertDialog? = null

    // Set while leaving the screen so item impressions are not logged; cleared again in onResume.
    private val navigating = AtomicBoolean(false)

    /**
     * Order matters here. The launchers are registered first, because AndroidX requires
     * registration before the activity reaches STARTED. Then content is set and the extras are
     * applied. GetUserVoteList is sent before SelectTab, so the tab choice reaches the view model
     * after the list request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        writeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.handleIntent(FreeWriteAction.RefreshList)
            }
        }

        itemDetailLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                // A missing vote_id extra becomes 0, and OnRefreshVote(0) is still sent.
                val voteId = result.data?.getIntExtra("vote_id", 0) ?: 0
                viewModel.handleIntent(FreeWriteAction.OnRefreshVote(voteId))
            }
        }

        setContent {
            // Idle is shown until the flow emits; the same events flow is also collected by
            // observeEffects.
            val event by viewModel.events.collectAsStateWithLifecycle(initialValue = FreeWriteEvent.Idle)
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            // loading is LiveData, bridged to a Flow so it can be collected with lifecycle
            // awareness; it reads false until the first value arrives.
            val isLoading by viewModel.loading.asFlow().collectAsStateWithLifecycle(initialValue = false)
            // Until the state is Success, the tab defaults to ALL and the categories to an empty
            // list. The callbacks below capture this value, so their logs report the tab from the
            // latest recomposition.
            val currentCategory = (state as? VoteListState.Success)?.selectedTab ?: FreeWriteCategory.ALL
            Scaffold { paddingValues ->
                CommunityBoardScreen(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .background(Color.White)
                        .windowInsetsPadding(WindowInsets.navigationBars),
                    uiState = state,
                    uiEvent = event,
                    isLoading = isLoading,
                    categories = (state as? VoteListState.Success)?.categories.orEmpty(),
                    selectedFilter = currentCategory,
                    onCreateVote = {
                        writeLauncher.launch(createVoteWriteIntent.create(this))
                        AnalyticsLogger.logEvent(
                            this,
                            LogEvent.LogEventName.UI_CLICK,
                            bundleOf(
                                "ui_name" to "question_create_btn"
                            )
                        )
                    },
                    onCreatePost = {
                        writeLauncher.launch(createFreeWritePostIntent.create(this))
                        AnalyticsLogger.logEvent(
                            this,
                            LogEvent.LogEventName.UI_CLICK,
                            bundleOf(
                                "ui_name" to "post_create_btn"
                            )
                        )
                    },
                    onWriteCommunity = {
                        AnalyticsLogger.logEvent(
                            this,
                            LogEvent.LogEventName.UI_CLICK,
                            bundleOf(
                                "ui_name" to "write_community_btn"
                            )
                        )
                        viewModel.handleIntent(FreeWriteAction.ShowWriteSelect)
                    },
                    onDismissWriteSelect = {
                        viewModel.handleIntent(FreeWriteAction.DismissWriteSelect)
                    },
                    onBannerClick = {
                        viewModel.handleIntent(FreeWriteAction.ClickEventProfileBanner)
                    },
                    onBackPressed = {
                        viewModel.handleIntent(FreeWriteAction.OnBackPressed)
                    },
                    onSharePressed = {
                        viewModel.handleIntent(FreeWriteAction.OnSharePressed)
                    },
                    onPostVoteReport = { voteState ->
                        viewModel.handleIntent(FreeWriteAction.PostVoteReport(voteState))
                    },
                    onPostVoteDelete = { voteState ->
                        viewModel.handleIntent(FreeWriteAction.PostVoteDelete(voteState))
                    },
                    onSelectFilter = { filterType ->
                        viewModel.handleIntent(FreeWriteAction.SelectTab(filterType))
                    },
                    onVoteItemClick = { index, voteState, event ->
                        when (event) {
                            is VoteEvent.OnClickVote -> {
                                // One vote tap sends two actions. OnReadyClick carries the option
                                // name, item type, tab and list index and comes back as an
                                // OnReadyClick event for click logging; PostVote then submits the
                                // chosen option.
                                viewModel.handleIntent(
                                    FreeWriteAction.OnReadyClick(
                                        voteState,
                                        event.option.name(),
                                        voteState.itemType(),
                                        currentCategory,
                                        index
                                    )
                                )
                                viewModel.handleIntent(
                                    FreeWriteAction.PostVote(
                                        voteState,
                                        event.option
                                    )
                                )
                            }

                            is VoteEvent.OnClickAccuse ->
                                viewModel.handleIntent(
                                    FreeWriteAction.OnReportClick(
                                        voteState
                                    )
                                )
                        }
                    },
                    onEndedVoteEvent = { voteState, endedEvent ->
                        if (endedEvent == EndedVoteEvent.AnimationCompleted) {
                            // Ended cards and my-vote cards both report the end of their animation
                            // through the same EndedAnimationCompleted action, keyed by item id.
                            viewModel.handleIntent(
                                FreeWriteAction.EndedAnimationCompleted(voteState.id())
                            )
                        } else if (endedEvent is EndedVoteEvent.ReportClick) {
                            viewModel.handleIntent(
                                FreeWriteAction.OnReportClick(voteState)
                            )
                        }
                    },
                    onMyVoteEvent = { voteState, myVoteEvent ->
                        if (myVoteEvent == MyVoteEvent.AnimationCompleted) {
                            viewModel.handleIntent(
                                FreeWriteAction.EndedAnimationCompleted(voteState.id())
                            )
                        } else if (myVoteEvent == MyVoteEvent.DeleteClick) {
                            // Delete on my-vote cards and the generic VoteItemEvent.DeleteClick
                            // both become OnDeleteClick; any VoteItemEvent other than delete or
                            // report is ignored.
                            viewModel.handleIntent(
                                FreeWriteAction.OnDeleteClick(voteState)
                            )
                        }
                    },
                    onVoteUiEvent = { loop ->
                        when (loop) {
                            is VoteItemEvent.DeleteClick ->
                                viewModel.handleIntent(
                                    FreeWriteAction.OnDeleteClick(loop.state)
                                )

                            is VoteItemEvent.ReportClick ->
                                viewModel.handleIntent(
                                    FreeWriteAction.OnReportClick(loop.state)
                                )

                            else -> Unit
                        }
                    },
                    onRefresh = {
                        viewModel.handleIntent(FreeWriteAction.RefreshList)
                    },
                    onCategorySelect = { category ->
                        viewModel.handleIntent(FreeWriteAction.SelectCategory(category?.id))
                    },
                    onItemImpression = { index, voteState ->
                        viewModel.handleIntent(
                            FreeWriteAction.OnImpression(voteState, currentCategory, index)
                        )
                    },
                    onVisibleIndexChange = { index ->
                        viewModel.handleIntent(FreeWriteAction.UpdateVisibleIndex(index))
                    },
                    onItemClick = { index, voteState ->
                        viewModel.handleIntent(
                            FreeWriteAction.OnDetailItemClick(voteState, currentCategory, index)
                        )
                    },
                    onLoadMore = {
                        viewModel.handleIntent(FreeWriteAction.LoadMoreVotes)
                    },
                    onMyQuestion = {
                        viewModel.handleIntent(FreeWriteAction.OnMyQuestionClick)
                    },
                    onAskQuestion = {
                        viewModel.handleIntent(FreeWriteAction.OnClickWriteVote)
                    },
                    onProgressEnd = { voteId ->
                        viewModel.handleIntent(FreeWriteAction.ProgressEnd(voteId))
                    }
                )
            }
        }

        handleInitialIntent(intent)
        // Shows the point dialog only when the post-vote extra comes with a positive paid amount;
        // the zero-or-less case goes into GetUserVoteList instead.
        handlePostVoteExtras(intent)
        // Starts the single long-lived collector for view-model events; it runs in lifecycleScope
        // until the activity is destroyed, including while it is stopped.
        observeEffects()
        setupBackPress()
        // On first launch no separate SelectCategory is sent, because the category id already
        // travels inside GetUserVoteList.
        handleSelectedTab(intent)
    }

    /**
     * Maps each FreeWriteEvent to a side effect: navigation, a dialog or an analytics log. Events
     * not listed here, such as Idle, fall through the empty else branch. Because collection runs
     * in lifecycleScope rather than a started-state scope, effects can fire while the activity is
     * in the background.
     */
    private fun observeEffects() {
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    FreeWriteEvent.OnBackPressed -> {
                        // Goes through the dispatcher so the callback from setupBackPress logs
                        // SCREEN_BACK and finishes the activity.
                        onBackPressedDispatcher.onBackPressed()
                    }

                    FreeWriteEvent.NetworkError -> {
                        showApiErrorDialog()
                    }

                    is FreeWriteEvent.SelectFilter -> {
                        // Only logs; the index, name and ui name are taken as they are from the
                        // event.
                        AnalyticsLogger.logEvent(
                            this@CommunityBoardListActivity,
                            LogEvent.LogEventName.COMMUNITY_ITEM_FILTER_AND_SORT,
                            bundleOf(
                                "index" to event.index,
                                "item_name" to event.name,
                                "ui_name" to event.uiName
                            )
                        )
                    }

                    FreeWriteEvent.OnMyQuestionClick -> {
                        logMyQuestionClick()
                        // Started without a result launcher, so coming back from the my-questions
                        // screen does not refresh this list.
                        startActivity(
                            createVoteMyQuestionIntent.create(
                                this@CommunityBoardListActivity,
                            )
                        )
                    }

                    FreeWriteEvent.OnSharePressed -> {
                        // Sets navigating so that impressions stop being logged while the share
                        // sheet covers the list; onResume clears it again.
                        beginNavigation()
                        logShareClick()
                        val intent = shareOSMessage.create(
                            link = "https://link.example/community-board",
                            message = getString(R.string.community_board_list_os_share_message)
                        )
                        startActivity(intent)
                    }

                    is FreeWriteEvent.NotFoundQuestionError -> {
                        // The dialog's confirm button removes the missing item from the list.
                        showBoardNotFoundDialog(event.voteState)
                    }

                    is FreeWriteEvent.ShowVotePoint -> {
                        showPointDialog(event.point, event.totalPoint)
                    }

                    is FreeWriteEvent.VoteDeleteEvent -> {
                        // Only logs the remove click with the item id.
                        onQuestionRemoveClick(event.voteState.id())
                    }

                    is FreeWriteEvent.VoteReportEvent -> {
                        logQuestionAccuseClick(event.voteState.id())
                    }

                    is FreeWriteEvent.OnClickWriteVote -> {
                        logQuestionCreateClick(event.isPointAvailable)
                        // Uses the same launcher as the direct create buttons, so a successful
                        // write reloads the list.
                        writeLauncher.launch(
                            createVoteWriteIntent.create(this@CommunityBoardListActivity)
                        )
                    }

                    FreeWriteEvent.OnClickCta -> {
                        logAskQuestionClick()
                    }

                    is FreeWriteEvent.OnDetailItemClick -> {
                        // Free-write posts open through writeLauncher, which reloads the whole
                        // list on RESULT_OK. Votes open through itemDetailLauncher, which
                        // refreshes only that vote.
                        if (event.vote.isFreeWrite()) {
                            // Only post clicks are logged here; vote detail clicks are not.
                            logUserPostItemClick(event)

                            writeLauncher.launch(
                                createFreeWriteDetailIntent.create(
                                    this@CommunityBoardListActivity,
                                    event.vote.id()
                                )
                            )
                        } else {
                            itemDetailLauncher.launch(
                                createVoteDetailIntent.create(
                                    this@CommunityBoardListActivity,
                                    event.vote.id()
                                )
                            )
                        }
                    }

                    is FreeWriteEvent.OnReadyClick -> {
                        logUserVoteItemClick(event)
                    }

                    is FreeWriteEvent.OnImpression -> {
                        // Dropped inside logVoteItemImpression while navigating is set.
                        logVoteItemImpression(event.vote, event.filterType, event.index)
                    }

                    FreeWriteEvent.OnImpressionEventProfileBanner -> {
                        AnalyticsLogger.logEvent(
                            this@CommunityBoardListActivity,
                            LogEvent.LogEventName.UI_IMPRESSION,
                            bundleOf("ui_name" to "event_profile_banner")
                        )
                    }

                    FreeWriteEvent.NavigateToEventProfile -> {
                        // The banner click is logged here and not in onBannerClick, so it is
                        // recorded only when the view model emits NavigateToEventProfile.
                        AnalyticsLogger.logEvent(
                            this@CommunityBoardListActivity,
                            LogEvent.LogEventName.UI_CLICK,
                            bundleOf("ui_name" to "event_profile_banner")
                        )
                        startActivity(createEventProfileIntent.create(this@CommunityBoardListActivity))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * A reused activity reads the same extras again but does not reload through GetUserVoteList.
     * Instead it shows the point dialog, switches category and tab, reopens the write sheet and
     * removes a deleted item. Missing extras fall back to their defaults, so SelectCategory(null)
     * and SelectTab(ALL) are sent even when the new intent carries neither.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handlePostVoteExtras(intent)
        handleCategoryIntent(intent)
        handleSelectedTab(intent)
        handleWriteSelect(intent)
        handleDeletedVote(intent)
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag set by beginNavigation, so impressions are logged again once the screen
        // is back in front.
        endNavigation()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        voteDialog?.dismiss()
        voteDialog = null
        super.onDestroy()
    }

    /**
     * -1 means no category and is passed on as null. The second argument is true only for a
     * post-vote launch with no points paid. For example, isPostVote=true with paidPoints=0 gives
     * true; paidPoints=50 gives false, and handlePostVoteExtras shows the point dialog instead. A
     * negative amount counts as none.
     */
    private fun handleInitialIntent(intent: Intent) {
        val categoryId = intent.getIntExtra(KEY_CATEGORY_ID, -1).takeIf { it != -1 }
        val isPostVote = intent.getBooleanExtra(KEY_IS_POST_VOTE, false)
        val paidPoints = intent.getIntExtra(KEY_PAID_POINT, 0)

        viewModel.handleIntent(
            FreeWriteAction.GetUserVoteList(
                categoryId,
                isPostVote && paidPoints <= 0,
                intent.getBooleanExtra(KEY_SHOW_WRITE_SELECT, false)
            )
        )
    }

    /**
     * Uses the same -1 rule; an intent without the extra still sends SelectCategory(null), which
     * clears any category chosen before.
     */
    private fun handleCategoryIntent(intent: Intent) {
        val categoryId = intent.getIntExtra(KEY_CATEGORY_ID, -1).takeIf { it != -1 }

        viewModel.handleIntent(
            FreeWriteAction.SelectCategory(categoryId)
        )
    }

    /**
     * An unknown or missing tab name falls back to ALL. VOTE maps to PICK_ONE, and the other two
     * keep matching names. The when has no else, so a new PostFilter entry will not compile until
     * it is mapped here.
     */
    private fun handleSelectedTab(intent: Intent) {
        val tab = intent.getStringExtra(KEY_SELECTED_TAB)
            ?.let { name -> PostFilter.entries.find { it.name == name } }
            ?: PostFilter.ALL
        val filter = when (tab) {
            PostFilter.ALL -> FreeWriteCategory.ALL
            PostFilter.VOTE -> FreeWriteCategory.PICK_ONE
            PostFilter.FREE_POST -> FreeWriteCategory.FREE_POST
        }
        viewModel.handleIntent(FreeWriteAction.SelectTab(filter))
    }

    /**
     * This condition is the complement of the one in handleInitialIntent. For example,
     * isPostVote=true, paidPoints=30 and totalPoint=120 send ShowVotePoint(30, 120). A missing
     * total arrives as 0, and the dialog then leaves out its bold total line.
     */
    private fun handlePostVoteExtras(intent: Intent) {
        val isPostVote = intent.getBooleanExtra(KEY_IS_POST_VOTE, false)
        val paidPoints = intent.getIntExtra(KEY_PAID_POINT, 0)

        if (isPostVote && paidPoints > 0) {
            viewModel.handleIntent(
                FreeWriteAction.ShowVotePoint(paidPoints, intent.getIntExtra(KEY_TOTAL_POINT, 0))
            )
        }
    }

    /**
     * Only a true extra opens the sheet; false does not close one that is already showing.
     */
    private fun handleWriteSelect(intent: Intent) {
        val showWriteSelect = intent.getBooleanExtra(KEY_SHOW_WRITE_SELECT, false)
        if (showWriteSelect) {
            viewModel.handleIntent(FreeWriteAction.ShowWriteSelect)
        }
    }

    /**
     * -1 stands for absent, so an id of -1 can't be passed this way; IntentFactory leaves the
     * extra out when deletedVoteId is null.
     */
    private fun handleDeletedVote(intent: Intent) {
        val deletedVoteId = intent.getIntExtra(KEY_DELETED_VOTE_ID, -1).takeIf { it != -1 }
        if (deletedVoteId != null) {
            viewModel.handleIntent(FreeWriteAction.DeleteVoteById(deletedVoteId))
        }
    }

    /**
     * The dialog in voteDialog is dismissed even when the activity is finishing, but no new one is
     * shown then. The positive button has no listener.
     */
    private fun showApiErrorDialog() {
        voteDialog?.dismiss()

        if (isFinishing) return
        val dialog = AlertDialogBuilder(this)
            .setTitle(R.string.empty_state_api_error)
            .setMessage(R.string.empty_state_retry_later)
            .setPositiveButton(R.string.dialog_positive, null)
            .create()

        dialog.show()
        this.voteDialog = dialog
    }

    private fun showBoardNotFoundDialog(voteState: VoteState) {
        voteDialog?.dismiss()

        if (isFinishing) return

        // Confirming sends DeleteVote so the missing item leaves the list.
        val dialog = AlertDialogBuilder(this)
            .setMessage(R.string.board_not_found_error)
            .setPositiveButton(R.string.dialog_positive) { _, _, _ ->
                viewModel.handleIntent(FreeWriteAction.DeleteVote(voteState))
            }
            .create()

        dialog.show()
        this.voteDialog = dialog
    }

    /**
     * Logs the popup as shown, then builds a two-part message. When totalPoint > 0 it adds a first
     * line with the amount in bold and a line break; a fixed second line always follows. Showing a
     * new point dialog dismisses any earlier one through pointDialog.
     */
    private fun showPointDialog(point: Int, totalPoint: Int) {
        pointDialog?.dismiss()

        if (isFinishing) return

        logPointReceivePopupShow()

        val dialog = WeakActivityDialog(
            weakActivity = WeakReference(this),
            style = point
        )

        val description = AnnotatedString.Builder().apply {
            if (totalPoint > 0) {
                // The bold span is placed by searching for the formatted amount inside the
                // formatted sentence, so point_dialog_bottom_description_1 must contain the same
                // text that point_amount_P produces for the same total. For example, if that text
                // is 4 characters long and found at index 10, the span covers 10 to 14.
                val boldDescription = getString(R.string.point_amount_P, totalPoint)
                val bottomDescription = getString(
                    R.string.point_dialog_bottom_description_1,
                    totalPoint
                )
                this.append(bottomDescription)
                this.addStyle(
                    style = SpanStyle(fontWeight = AppTheme.typography.bold.fontWeight),
                    start = bottomDescription.indexOf(boldDescription),
                    end = bottomDescription.indexOf(boldDescription) + boldDescription.length
                )
                // The break is added only when the first line exists, so a zero total leaves just
                // the second line.
                this.append('\n')
            }

            val description = getString(R.string.point_dialog_bottom_description_2)
            this.append(description)
        }

        // Both buttons dismiss through pointDialog. The field is assigned from getOrCreateDialog
        // before show runs, so it is set by the time a button can be pressed.
        pointDialog = dialog.setMessage(description.toAnnotatedString())
            .setPositiveButton(R.string.collect_point_more) { _, _, _ ->
                logPointCollectMoreClick()
                pointDialog?.dismiss()
                // The dialog is dismissed first, then today's benefits screen is started without a
                // result launcher.
                val intent = createTodayBenefitsIntent.create(this)
                startActivity(intent)
            }
            .setNegativeButton(R.string.do_later) { _, _, _ ->
                logPointSaveLaterClick()
                pointDialog?.dismiss()
            }
            .getOrCreateDialog()
            .also { it.show() }
    }

    private fun endNavigation() {
        navigating.set(false)
    }

    private fun setupBackPress() {
        // Tied to this activity's lifecycle and always enabled, so both system back and the
        // OnBackPressed event log the back click and then finish the activity.
        onBackPressedDispatcher.addCallback(this) {
            logScreenBack()
            finish()
        }
    }

    private fun beginNavigation() {
        navigating.set(true)
    }

    private fun logScreenBack() {
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.SCREEN_BACK,
            bundleOf(
                "ui_name" to "back_btn"
            )
        )
    }

    /**
     * Skipped entirely while navigating is set. Free-write items log the post ui name and an
     * item_type of my_vote or user taken from isMyVote. Vote items log status Y for a PostEntry
     * and N otherwise. Their item_type is itemType(), except that "user" on a PostGroup becomes
     * "my_vote". filter_type is one fixed Korean label for ALL; for any other tab it is the
     * post-board or vote-board label, chosen by item kind.
     */
    private fun logVoteItemImpression(
        vote: VoteState,
        filterType: FreeWriteCategory,
        index: Int
    ) {
        if (navigating.get()) return
        val itemId = vote.id()
        val currentVote = vote is VoteState.PostEntry
        val itemType = vote.itemType().let {
            if (it == "user" && vote is VoteState.PostGroup) {
                "my_vote"
            } else {
                it
            }
        }
        if (vote.isFreeWrite()) {
            // This cast holds only if isFreeWrite() is true just for FreeWriteUiState values;
            // otherwise it throws ClassCastException.
            val freeWriteUiState = vote as VoteState.FreeWriteUiState
            AnalyticsLogger.logEvent(
                this@CommunityBoardListActivity,
                LogEvent.LogEventName.UI_IMPRESSION,
                bundleOf(
                    "ui_name" to "user_post_item",
                    "item_id" to itemId,
                    "item_type" to if (freeWriteUiState.isMyVote) "my_vote" else "user",
                    "filter_type" to if (filterType == FreeWriteCategory.ALL) {
                        "전체"
                    } else {
                        "자유 게시글"
                    },
                    "index" to index,
                )
            )
        } else {
            AnalyticsLogger.logEvent(
                this@CommunityBoardListActivity,
                LogEvent.LogEventName.UI_IMPRESSION,
                bundleOf(
                    "ui_name" to "user_vote_item",
                    "item_id" to itemId,
                    "status" to if (currentVote) "Y" else "N",
                    "item_type" to itemType,
                    "filter_type" to if (filterType == FreeWriteCategory.ALL) {
                        "전체"
                    } else {
                        "하나 골라줘!"
                    },
                    "index" to index,
                )
            )
        }
    }

    /**
     * Values come straight from the OnReadyClick action sent in onVoteItemClick. kind is
     * itemType() without the "my_vote" rename that impressions apply, so the two logs can differ
     * for the same item.
     */
    private fun logUserVoteItemClick(
        it: FreeWriteEvent.OnReadyClick
    ) {
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "user_vote_item",
                "item_id" to it.vote.id(),
                "value" to it.optionName,
                "item_type" to it.kind,
                "filter_type" to if (it.filterType == FreeWriteCategory.ALL) {
                    "전체"
                } else {
                    "하나 골라줘!"
                },
                "index" to it.index,
            )
        )
    }

    /**
     * Same cast rule as in logVoteItemImpression; this is called only after
     * event.vote.isFreeWrite() returned true.
     */
    private fun logUserPostItemClick(
        event: FreeWriteEvent.OnDetailItemClick
    ) {
        val voteState = event.vote as VoteState.FreeWriteUiState
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "user_post_item",
                "item_id" to event.vote.id(),
                "item_type" to if (voteState.isMyVote) "my_vote" else "user",
                "filter_type" to if (event.filterType == FreeWriteCategory.ALL) {
                    "전체"
                } else {
                    "자유 게시글"
                },
                "index" to event.index,
            )
        )
    }

    /**
     * value matches this screen's name, "user_vote".
     */
    private fun logPointCollectMoreClick() {
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "point_receive_popup_collect_more_btn",
                "value" to "user_vote"
            )
        )
    }

    private fun logPointSaveLaterClick() {
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "point_save_popup_later_btn",
                "value" to "user_vote"
            )
        )
    }

    /**
     * Only logs; the item id comes from the VoteDeleteEvent's vote state.
     */
    private fun onQuestionRemoveClick(voteId: Int) {
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "question_remove_btn",
                "item_id" to voteId,
            )
        )
    }

    private fun logQuestionAccuseClick(voteId: Int) {
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "question_accuse_btn",
                "item_id" to voteId,
            )
        )
    }

    private fun logAskQuestionClick() {
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ask_question_btn",
            )
        )
    }

    private fun logPointReceivePopupShow() {
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.UI_SHOW,
            bundleOf(
                "ui_name" to "point_receive_popup",
                "value" to "user_vote"
            )
        )
    }

    private fun logMyQuestionClick() {
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "my_question_btn",
            )
        )
    }

    /**
     * Receives isPointAvailable: true logs item_type "N", false logs "Y".
     */
    private fun logQuestionCreateClick(hasItem: Boolean) {
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "question_create_btn",
                "item_type" to if(hasItem) "N" else "Y"
            )
        )
    }

    /**
     * Logged under VOTE_SHARE, with a hint naming the click event.
     */
    private fun logShareClick() {
        AnalyticsLogger.logEvent(
            this@CommunityBoardListActivity,
            LogEvent.LogEventName.VOTE_SHARE,
            bundleOf(
                "ui_name" to "actionbar_share_btn",
                "event_name_hint" to "click_share_btn"
            )
        )
    }

    /**
     * Private to this class; the nested IntentFactory uses the same keys to write the extras that
     * the handle methods read.
     */
    companion object {
        private const val KEY_IS_POST_VOTE = "extra_is_post_vote"
        private const val KEY_PAID_POINT = "extra_paid_point"
        private const val KEY_TOTAL_POINT = "extra_total_point"
        private const val KEY_SELECTED_TAB = "selected_tab"
        private const val KEY_CATEGORY_ID = "category_id"
        private const val KEY_SHOW_WRITE_SELECT = "extra_show_write_select"
        private const val KEY_DELETED_VOTE_ID = "deleted_vote_id"
    }

    /**
     * Builds the launch intent. Every extra except the deleted id is always written. A null tab is
     * written as a null string, which handleSelectedTab reads as ALL.
     */
    class IntentFactory : FilteredIntentFactory {
        override fun create(
            context: Context,
            isPostVote: Boolean,
            paidPoint: Int,
            totalPoint: Int,
            deletedVoteId: Int?,
            tab: PostFilter?,
            categoryId: Int?,
            showWriteSelect: Boolean
        ): Intent {
            val intent = Intent(context, CommunityBoardListActivity::class.java)
            intent.putExtra(KEY_IS_POST_VOTE, isPostVote)
            intent.putExtra(KEY_PAID_POINT, paidPoint)
            intent.putExtra(KEY_TOTAL_POINT, totalPoint)
            intent.putExtra(KEY_SELECTED_TAB, tab?.name)
            // categoryId is Int?, so the putExtra(String, Int) overload does not apply and Kotlin
            // picks the Serializable one; readers use getIntExtra with -1 as the no-category
            // default.
            intent.putExtra(KEY_CATEGORY_ID, categoryId)
            intent.putExtra(KEY_SHOW_WRITE_SELECT, showWriteSelect)
            // Written only when present, so handleDeletedVote sees -1 and does nothing otherwise.
            if (deletedVoteId != null) {
                intent.putExtra(KEY_DELETED_VOTE_ID, deletedVoteId)
            }
            return intent
        }
    }
}
