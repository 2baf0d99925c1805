/*
 * Shows the detail screen for one vote, identified by the "vote_id" intent extra, by asking the
 * view model to load it in onCreate and rendering its state with Compose. View model events take
 * two routes. Inside the Compose tree, snack bar, dialog, scroll-to-top and hide-dialog events
 * become UI state, while a lifecycle coroutine turns API-error and already-deleted events into
 * alert dialogs. Back navigation hands the vote id back as an OK result, and the analytics helpers
 * tag clicks with fixed UI names. A nested factory builds the intent that opens this screen with
 * the same extra key.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import color.BackgroundColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.util.windowInsetsImePadding
import kr.co.valrazo.designsystem.component.dialog.CommonDialog
import kr.co.valrazo.designsystem.component.dialog.DialogStatus
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import navigation.CreateVoteDetailIntent
import navigation.CreateVoteIntent
import navigation.CreateVoteMyQuestionIntent
import app.navigation.FilteredIntentFactory
import resources.R
import share.ShareHelper
import share.ShareOSMessage

@AndroidEntryPoint
class VoteDetailActivity : Hilt_VoteDetailActivity() {

    private var screenName = "user_vote_detail"

    private val viewModel: VoteDetailViewModel by viewModels()
    @Inject
    lateinit var createVoteMyQuestionIntent: CreateVoteMyQuestionIntent
    @Inject
    lateinit var createVoteIntent: CreateVoteIntent
    @Inject
    lateinit var createVotesDetailIntent: FilteredIntentFactory
    @Inject
    lateinit var shareOSMessage: ShareOSMessage

    /**
     * Lazy because the intent is only readable once the activity is attached, and the first read
     * happens in onCreate; a missing extra yields 0.
     */
    private val voteId by lazy { intent.getIntExtra("vote_id", 0) }
    /**
     * Holds only the already-deleted alert, so a repeated event can dismiss the previous one and
     * onDestroy can close whichever is still showing.
     */
    private var dialog: AlertDialog? = null
    @Inject
    lateinit var voteDetailOneLink: ShareHelper
    private val listener = ShareLinkListener(this)


    override fun getScreenName(): String = screenName

    companion object {}

    override fun onDestroy() {
        // Dismissed before destruction so the alert is not left attached to a window that is going
        // away.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No savedInstanceState check, so the vote is requested again after every recreation, such
        // as a rotation.
        viewModel.onAction(VoteDetailViewModel.VoteAction.Load(voteId))
        observeEvents()
        setupBackPress()
        setScreenParams(bundleOf("item_id" to voteId))

        setContent {
            // isLoading is a LiveData turned into a flow; the false initial value keeps the
            // spinner hidden until the first emission.
            val isLoading by viewModel.isLoading.asFlow().collectAsStateWithLifecycle(initialValue = false)
            VoteLoading(isLoading = { isLoading })
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Holds only the latest event, starting as null, so the branches below react to
            // whichever event arrived last.
            val event by viewModel.events.collectAsStateWithLifecycle(initialValue = null)
            val snackBarState = rememberSnackBarState()
            var dialogStatus by remember { mutableStateOf<DialogStatus>(DialogStatus.Hide) }
            val coroutineScope = rememberCoroutineScope()

            if (event is VoteDetailViewModel.Event.ShowSnackBar) {
                val snackBar = (event as VoteDetailViewModel.Event.ShowSnackBar).snackBar
                // A literal text wins over the resource id; the resource is resolved only when
                // text is null.
                val text = if (snackBar.text != null) {
                    snackBar.text!!
                } else {
                    stringResource(snackBar.textResId ?: 0)
                }
                SnackBar(text = text, state = snackBarState, icon = snackBar.icon)
            }

            if (dialogStatus is DialogStatus.Show) {
                CommonDialog(dialog = (dialogStatus as DialogStatus.Show).dialog)
            }

            val listState = rememberLazyListState()
            // Keyed on the event's key, so recompositions with the same event do not show the
            // snack bar or dialog again; only a new key reruns the block.
            LaunchedEffect(event?.key) {
                when (val currentEvent = event) {
                    is VoteDetailViewModel.Event.ShowSnackBar -> snackBarState.show()
                    is VoteDetailViewModel.Event.ShowDialog -> dialogStatus = DialogStatus.Show(currentEvent.dialog)
                    is VoteDetailViewModel.Event.ScrollToTop -> coroutineScope.launch { listState.animateScrollToItem(0) }
                    is VoteDetailViewModel.Event.HideDialog -> dialogStatus = DialogStatus.Hide
                    else -> Unit
                }
            }

            // System bar and IME insets are applied on the Scaffold, so the content receives only
            // the Scaffold's own padding.
            Scaffold(
                modifier = Modifier
                    .background(BackgroundColor)
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .windowInsetsImePadding(),
                topBar = {
                    VoteDetailTopBar(
                        uiState = uiState,
                        listState = listState,
                        onClickShare = { logShareClick() },
                    )
                },
                containerColor = BackgroundColor,
            ) { paddingValues ->
                VoteDetailContent(
                    uiState = uiState,
                    listState = listState,
                    coroutineScope = coroutineScope,
                    paddingValues = paddingValues,
                )
            }
        }
    }

    /**
     * A second collector of the events flow, separate from the Compose one, handling only the two
     * events that need a platform alert; it runs in lifecycleScope until the activity is
     * destroyed.
     */
    private fun observeEvents() {
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is VoteDetailViewModel.Event.ShowApiError -> showApiErrorDialog()
                    is VoteDetailViewModel.Event.ShowAlreadyDeleted -> showAlreadyDeletedDialog(event.voteId)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Registered with this activity as lifecycle owner, so the callback is removed on destruction;
     * it replaces default back handling and always returns RESULT_OK with the current vote id.
     */
    private fun setupBackPress() {
        onBackPressedDispatcher.addCallback(this) {
            logBackClick()
            val intent = Intent()
            intent.putExtra("vote_id", voteId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun logBackClick() {
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEventName.SCREEN_BACK,
            parameters = bundleOf(
                "ui_name" to "back_btn"
            )
        )
    }

    /**
     * The alert is not stored in dialog, so onDestroy does not dismiss it.
     */
    private fun showApiErrorDialog() {
        AlertDialogBuilder(this)
            .setTitle(R.string.empty_state_api_error)
            .setMessage(R.string.empty_state_retry_later)
            .setPositiveButton(R.string.dialog_positive, null)
            .show()
    }

    @Composable
    fun Error(onClickRetry: () -> Unit, modifier: Modifier = Modifier) {
        EmptyState(
            title = stringResource(id = R.string.empty_state_api_error),
            description = stringResource(id = R.string.empty_state_retry_later),
            buttonText = stringResource(id = R.string.retry_page_load),
            onClick = onClickRetry,
            modifier = modifier
        )
    }

    /**
     * Bottom is reached when the last visible index equals totalItemsCount - 1. For example, with
     * 20 items and item 19 visible it is true. An empty list gives null against -1, so false. The
     * effect is keyed on the boolean, so callback runs once each time the state turns true, not on
     * every scroll frame.
     */
    @Composable
    fun LazyListState.OnBottomReached(callback: () -> Unit) {
        val bottomReached by remember {
            derivedStateOf {
                layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
            }
        }
        LaunchedEffect(bottomReached) {
            if (bottomReached) callback()
        }
    }

    @Composable
    fun VoteLoading(isLoading: () -> Boolean) {
        // Reading the lambda here confines the recomposition to this function when the flag
        // changes; the effect then shows or hides the remembered spinner state.
        val loading = isLoading()
        val loadingState = remember { LoadingSpinnerState() }
        LoadingSpinner(loadingState)
        LaunchedEffect(loading) {
            if (loading) loadingState.show() else loadingState.hide()
        }
    }

    /**
     * Tags the report button tap with item_type "vote" and the given id.
     */
    fun logAccuseClick(voteId: Int) {
        AnalyticsLogger.logEvent(
            context = this@VoteDetailActivity,
            eventName = LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "vote_accuse_btn",
                "item_type" to "vote",
                "item_id" to voteId
            )
        )
    }

    /**
     * Same shape as the report log, but with the delete button's UI name.
     */
    fun logRemoveClick(voteId: Int) {
        AnalyticsLogger.logEvent(
            context = this@VoteDetailActivity,
            eventName = LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "vote_remove_btn",
                "item_type" to "vote",
                "item_id" to voteId
            )
        )
    }

    fun logMyQuestionClick() {
        AnalyticsLogger.logEvent(
            context = this@VoteDetailActivity,
            eventName = LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "my_question_btn",
            )
        )
    }

    /**
     * optionName goes into "value" and kind into "item_type", so callers decide what the item type
     * reads.
     */
    fun logVoteItemClick(voteId: Int, optionName: String, kind: String) {
        AnalyticsLogger.logEvent(
            context = this@VoteDetailActivity,
            eventName = LogEventName.UI_CLICK,
            parameters = bundleOf(
                "ui_name" to "user_vote_item",
                "item_id" to voteId,
                "value" to optionName,
                "item_type" to kind
            )
        )
    }

    /**
     * Triggered from the top bar's share tap; the event name comes from VOTE_SHARE, not UI_CLICK.
     */
    fun logShareClick() {
        AnalyticsLogger.logEvent(
            context = this@VoteDetailActivity,
            eventName = LogEventName.VOTE_SHARE,
            parameters = bundleOf(
                "ui_name" to "actionbar_share_btn",
                "event_name_hint" to "click_share_btn",
            )
        )
    }


    fun showAlreadyDeletedDialog(id: Int) {
        // The previous alert is dismissed even when the activity is finishing, and no new one is
        // created in that case.
        dialog?.dismiss()
        if (isFinishing) return
        val alertDialog = AlertDialogBuilder(this)
            .setMessage(R.string.vote_already_deleted)
            .setPositiveButton(R.string.dialog_positive) { _, _, _ ->
                val intent = createVotesDetailIntent.create(this, false, 0, 0, id, null, null, false)
                // REORDER_TO_FRONT brings an existing instance of the target screen forward
                // instead of stacking a new one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                // Runs the callback from setupBackPress, which logs the back tap, sets the OK
                // result with voteId and finishes this screen.
                onBackPressedDispatcher.onBackPressed()
            }
            .create()
        alertDialog.show()
        // Stored so onDestroy or a later already-deleted event can dismiss it.
        dialog = alertDialog
    }

    class IntentFactory : CreateVoteDetailIntent {
        override fun create(context: Context, voteId: Int): Intent {
            val intent = Intent(context, VoteDetailActivity::class.java)
            // The "vote_id" key must match the one voteId reads; a different key would make the
            // screen load id 0.
            intent.putExtra("vote_id", voteId)
            return intent
        }
    }
}
