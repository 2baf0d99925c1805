/*
 * Hosts a Compose screen listing the user's own community posts and votes. It turns the view
 * model's one-shot UI events into navigation, analytics logging and dialogs. onCreate registers
 * two result launchers, sets the content, then collects viewModel.uiEvents and installs a back
 * callback. Creation screens report back through launcherForVoteWrite, which asks for a vote
 * refresh on RESULT_OK, while detail screens report through writeLauncher, which sends
 * WriteCompleted. The dialog field keeps at most one dialog: each new one dismisses the previous
 * one, and onDestroy dismisses whatever is left.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityMyListViewModel
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import questionitem.VoteState
import navigation.CreateCommunityMyListIntent
import navigation.CreateFreeWriteDetailIntent
import navigation.CreateFreeWritePostIntent
import navigation.CreateVoteDetailIntent
import navigation.CreateVoteUseRulesIntent
import navigation.CreateVoteWriteIntent
import resources.StringResources

@AndroidEntryPoint
class CommunityMyListActivity : HiltCommunityMyListActivity() {
    /**
     * Intent factories are field-injected, so they can only be used after Hilt injects them, which
     * happens before the event collection in onCreate can call them.
     */
    @Inject
    lateinit var createFreeWritePostIntent: CreateFreeWritePostIntent

    @Inject
    lateinit var createVoteWriteIntent: CreateVoteWriteIntent

    @Inject
    lateinit var createFreeWriteDetailIntent: CreateFreeWriteDetailIntent

    @Inject
    lateinit var createVoteDetailIntent: CreateVoteDetailIntent

    @Inject
    lateinit var createVoteUseRulesIntent: CreateVoteUseRulesIntent

    override fun getScreenName(): String? = "my_question"

    /**
     * The view model is scoped to this activity, so the same instance outlives configuration
     * changes and is shared with CommunityMyScreen.
     */
    private val viewModel: CommunityMyListViewModel by viewModels()

    /**
     * Holds the dialog currently on screen, or null, so a newer dialog or onDestroy can dismiss
     * it.
     */
    private var dialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Both launchers must be registered before the activity reaches STARTED, which is why both are
     * assigned during onCreate and never later.
     */
    private lateinit var launcherForVoteWrite: ActivityResultLauncher<Intent>
    private lateinit var writeLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result of any detail screen opened from the list arrives here and is handled by
        // onWriteResult.
        writeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onWriteResult(result) }
        setContent {
            // Scaffold padding is applied first, then the navigation bar insets, so list content
            // is not drawn under the system navigation bar.
            Scaffold { paddingValues ->
                CommunityMyScreen(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .background(Color.White)
                        .windowInsetsPadding(WindowInsets.navigationBars),
                    viewModel = viewModel,
                )
            }
        }
        // These run after setContent and still within onCreate, so the launcher exists before any
        // CreateVote or CreatePost event can be collected.
        registerVoteWriteLauncher()
        observeState()
        registerBackCallback()
    }

    private fun registerBackCallback() {
        // Tying the callback to this activity makes it active only while the lifecycle is at least
        // STARTED. It replaces the default back behaviour with a logged finish().
        onBackPressedDispatcher.addCallback(this) {
            logBackClick()
            finish()
        }
    }

    private fun registerVoteWriteLauncher() {
        launcherForVoteWrite =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onVoteWriteResult(result)
            }
    }

    /**
     * Any result other than RESULT_OK, including a cancelled creation, leaves the list unchanged.
     */
    private fun onVoteWriteResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.dispatch(CommunityMyListViewModel.Action.RefreshVotes(true))
        }
    }

    /**
     * Only RESULT_OK from a detail screen triggers WriteCompleted, so backing out of an unchanged
     * detail screen does not notify the view model.
     */
    private fun onWriteResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.dispatch(CommunityMyListViewModel.Action.WriteCompleted)
        }
    }

    private fun logBackClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.SCREEN_BACK,
            bundleOf(
                "ui_name" to "back_btn",
            ),
        )
    }

    private fun logTermsClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "terms_of_question_btn",
            ),
        )
    }

    private fun logCreateClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "question_create_btn",
            ),
        )
    }

    /**
     * isPost selects the label only. A post logs "user_post_item" and a vote logs
     * "user_vote_item", and both carry the item's id under "item_id".
     */
    private fun logItemImpression(state: VoteState) {
        if (state.isPost) {
            AnalyticsLogger.logEvent(
                this,
                LogEventName.UI_IMPRESSION,
                bundleOf(
                    "ui_name" to "user_post_item",
                    "item_id" to state.id,
                ),
            )
        } else {
            AnalyticsLogger.logEvent(
                this,
                LogEventName.UI_IMPRESSION,
                bundleOf(
                    "ui_name" to "user_vote_item",
                    "item_id" to state.id,
                ),
            )
        }
    }

    /**
     * This only logs the click. The removal itself is left to the view model that emitted
     * RemoveItem.
     */
    private fun logRemoveClick(state: VoteState) {
        if (state.isPost) {
            AnalyticsLogger.logEvent(
                this,
                LogEventName.UI_CLICK,
                bundleOf(
                    "ui_name" to "post_remove_btn",
                    "item_id" to state.id,
                ),
            )
        } else {
            AnalyticsLogger.logEvent(
                this,
                LogEventName.UI_CLICK,
                bundleOf(
                    "ui_name" to "question_remove_btn",
                    "item_id" to state.id,
                ),
            )
        }
    }

    private fun observeState() {
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed. Events
        // emitted after that are not handled by this instance.
        lifecycleScope.launch {
            viewModel.uiEvents.collect { event ->
                when (event) {
                    // Going through the dispatcher, rather than calling finish() directly, runs
                    // the callback from registerBackCallback, so the back click is logged as well.
                    CommunityMyListViewModel.UiEvent.NavigateBack -> onBackPressedDispatcher.onBackPressed()
                    CommunityMyListViewModel.UiEvent.OpenTerms -> {
                        logTermsClick()
                        startActivity(createVoteUseRulesIntent.create(this@CommunityMyListActivity))
                    }

                    is CommunityMyListViewModel.UiEvent.ShowNotFound -> showNotFoundDialog(event.state)
                    CommunityMyListViewModel.UiEvent.CreateVote -> {
                        logCreateClick()
                        launcherForVoteWrite.launch(createVoteWriteIntent.create(this@CommunityMyListActivity))
                    }

                    // Post creation uses launcherForVoteWrite too, so a successful new post
                    // triggers RefreshVotes(true) rather than WriteCompleted.
                    CommunityMyListViewModel.UiEvent.CreatePost ->
                        launcherForVoteWrite.launch(createFreeWritePostIntent.create(this@CommunityMyListActivity))
                    CommunityMyListViewModel.UiEvent.ShowError -> showErrorDialog()
                    is CommunityMyListViewModel.UiEvent.RemoveItem -> logRemoveClick(event.state)
                    is CommunityMyListViewModel.UiEvent.OpenItem -> {
                        // The same isPost switch picks both the analytics label and the target
                        // screen. Both branches launch through writeLauncher so that returning
                        // with RESULT_OK sends WriteCompleted.
                        if (event.state.isPost) {
                            AnalyticsLogger.logEvent(
                                this@CommunityMyListActivity,
                                LogEventName.UI_CLICK,
                                bundleOf(
                                    "ui_name" to "user_post_item",
                                    "item_id" to event.state.id,
                                ),
                            )
                            writeLauncher.launch(
                                createFreeWriteDetailIntent.create(this@CommunityMyListActivity, event.state.id),
                            )
                        } else {
                            AnalyticsLogger.logEvent(
                                this@CommunityMyListActivity,
                                LogEventName.UI_CLICK,
                                bundleOf(
                                    "ui_name" to "user_vote_item",
                                    "item_id" to event.state.id,
                                ),
                            )
                            writeLauncher.launch(
                                createVoteDetailIntent.create(this@CommunityMyListActivity, event.state.id),
                            )
                        }
                    }

                    is CommunityMyListViewModel.UiEvent.ItemImpression -> logItemImpression(event.state)
                }
            }
        }
    }

    /**
     * Confirming the dialog hands the same VoteState back to the view model through
     * ConfirmNotFound, so the view model can act on the item that could not be found.
     */
    private fun showNotFoundDialog(state: VoteState) {
        // The previous dialog is dismissed before the isFinishing check, so even a finishing
        // activity drops its old dialog.
        dialog?.dismiss()
        // If the activity is finishing, no new dialog is shown, and dialog keeps a dismissed
        // instance, which onDestroy dismisses again.
        if (isFinishing) {
            return
        }
        val newDialog =
            AlertDialogBuilder(this)
                .setMessage(StringResources.vote_not_found_error)
                .setPositiveButton(StringResources.dialog_positive) { _, _, _ ->
                    viewModel.dispatch(CommunityMyListViewModel.Action.ConfirmNotFound(state))
                }.create()
        // The dialog is stored only after show(), so the field always refers to the last dialog
        // that was shown.
        newDialog.show()
        dialog = newDialog
    }

    /**
     * The positive button has a null listener, so it only closes the dialog and nothing is sent
     * back to the view model.
     */
    private fun showErrorDialog() {
        dialog?.dismiss()
        if (isFinishing) {
            return
        }
        val newDialog =
            AlertDialogBuilder(this)
                .setTitle(StringResources.empty_state_api_error)
                .setMessage(StringResources.empty_state_retry_later)
                .setPositiveButton(StringResources.dialog_positive, null)
                .create()
        newDialog.show()
        dialog = newDialog
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity,
        // and clearing the field drops the reference to it.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    /**
     * Builds a plain explicit Intent for this activity with no extras, so the screen always opens
     * on its default list state.
     */
    class ActivityIntentFactory : CreateCommunityMyListIntent {
        override fun create(context: Context): Intent = Intent(context, CommunityMyListActivity::class.java)
    }

    companion object
}
