/*
 * Shows one community post and its comments in a Compose screen driven by
 * CommunityBoardDetailViewModel, and logs analytics for user actions. On creation it reads the
 * board id from the launching intent, records it as a screen parameter, and dispatches load
 * intents for the post and its comments before the UI is composed. The screen sends user clicks
 * back through callbacks that log events, and reports not-found or network failures, which open
 * dialogs. The nested IntentFactory builds the launch intent, storing the id under the same key
 * that is read at startup.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.IntIntentFactoryD
import kr.co.dralero.valrazo.presentation.community.freewrite.view.detail.CommunityBoardDetailScreen
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.CommunityBoardDetailIntent.LoadBoard
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.CommunityBoardDetailIntent.LoadComments
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import resources.StringResources

@AndroidEntryPoint
class FreeWriteDetailActivity : HiltFreeWriteDetailActivity() {

    private var toolbar: Toolbar? = null
    /**
     * Returned by getScreenName as this screen's analytics name.
     */
    private var screenName = "user_post_detail"

    private val viewModel by viewModels<CommunityBoardDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the view model has both load intents before the screen first
        // composes.
        loadBoard()
        setContent {
            // Ripple color is white with zero alpha
            CompositionLocalProvider(LocalIndication provides ripple(color = Color(0xFFFFFF))) {
                // Only the screen's finish callback sets RESULT_OK; the back handler and the
                // not-found dialog close the activity without setting a result.
                CommunityBoardDetailScreen(
                    communityBoardDetailViewModel = viewModel,
                    onViewIntent = viewModel::dispatchIntent,
                    notFoundBoardError = ::showBoardNotFound,
                    networkError = ::showApiError,
                    finish = {
                        setResult(RESULT_OK)
                        finish()
                    },
                    writeCommunityCommentClick = { postId, depth -> logWriteComment(postId, depth) },
                    reportCommunityClick = { id, type -> logAccuseClick(id, type) },
                    deleteCommunityClick = { id, type -> logRemoveClick(id, type) },
                    backPressed = { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
        // The screen's backPressed lambda goes through the dispatcher too, so the system back
        // gesture and the on-screen back button both reach this callback.
        registerBackHandler()
    }

    override fun getToolbar(): Toolbar? = toolbar

    override fun getScreenName(): String = screenName

    private fun registerBackHandler() {
        // Being enabled, this callback consumes every back press, so the click is logged once and
        // then the activity finishes.
        onBackPressedDispatcher.addCallback(this) {
            logBackClick()
            finish()
        }
    }

    private fun loadBoard() {
        // A missing extra yields 0, and that 0 is still sent in both load intents below.
        val boardId = intent.getIntExtra(BOARD_ID, 0)
        setScreenParams(bundleOf("item_id" to boardId))
        viewModel.dispatchIntent(LoadBoard(boardId))
        // The post and its comments are requested as two separate intents that carry the same id.
        viewModel.dispatchIntent(LoadComments(boardId))
    }

    private fun logBackClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.SCREEN_BACK,
            bundleOf("ui_name" to "back_btn")
        )
    }

    /**
     * Each click logger tags the event with a fixed ui_name plus the ids passed from the screen,
     * so events can be told apart by that key.
     */
    private fun logRemoveClick(boardId: Int, boardType: String) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.UI_CLICK,
            bundleOf("ui_name" to "post_remove_btn", "item_type" to boardType, "item_id" to boardId)
        )
    }

    private fun logAccuseClick(boardId: Int, boardType: String) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.UI_CLICK,
            bundleOf("ui_name" to "post_accuse_btn", "item_type" to boardType, "item_id" to boardId)
        )
    }

    private fun logWriteComment(boardId: Int, depth: Int) {
        AnalyticsLogger.logEvent(
            this,
            LogEventName.UI_CLICK,
            bundleOf("ui_name" to "write_comment_post", "item_id" to boardId, "depth" to depth)
        )
    }

    /**
     * The positive button has no listener, so it only dismisses the dialog and the activity stays
     * open.
     */
    private fun showApiError() {
        AlertDialogBuilder(this)
            .setTitle(StringResources.empty_state_api_error)
            .setMessage(StringResources.empty_state_retry_later)
            .setPositiveButton(StringResources.dialog_positive, null)
            .show()
    }

    /**
     * Unlike the API error dialog, confirming here closes the activity, since there is no post to
     * show.
     */
    private fun showBoardNotFound() {
        AlertDialogBuilder(this)
            .setMessage(StringResources.board_not_found_error)
            .setPositiveButton(StringResources.dialog_positive) { _, _, _ ->
                finish()
            }
            .show()
    }

    /**
     * Puts data under BOARD_ID, the same key that loadBoard reads, so the id passed here becomes
     * the one loaded.
     */
    class IntentFactory : IntIntentFactoryD {
        override fun create(context: Context, data: Int): Intent {
            return Intent(context, FreeWriteDetailActivity::class.java).apply {
                putExtra(BOARD_ID, data)
            }
        }
    }

    companion object {
        private const val BOARD_ID = "boardId"
    }
}
