/*
 * Shows the event application history screen in Compose and connects it to a view model and to
 * analytics logging. Callers build the launching intent through IntentFactory, which can ask for
 * the second tab. onCreate sets the content, passes that tab choice to the view model, starts
 * collecting its one-off UI events and installs a back handler. A Back event from the view model
 * goes through the back dispatcher, so it is logged the same way as the system back. An edit event
 * logs a click and opens the delivery address editor.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.EventApplyHistoryScreen
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.EventApplyHistoryViewModel
import app.navigation.DeliveryAddressEditIntent
import app.navigation.CreateEventApplyHistoryIntent as EventApplyHistoryIntent

@AndroidEntryPoint
internal class EventApplyHistoryActivity : Hilt_EventApplyHistoryActivity() {

    internal class IntentFactory : EventApplyHistoryIntent {
        override fun create(context: Context, selectWinTab: Boolean): Intent =
            Intent(context, EventApplyHistoryActivity::class.java).apply {
                // Position 1 is the tab that the click log names "win_tab". When selectWinTab is
                // false no extra is written, so the reader falls back to 0.
                if (selectWinTab) putExtra(EXTRA_SELECTED_TAB_POSITION, 1)
            }
    }

    @Inject
    lateinit var createDeliveryAddressEditIntent: DeliveryAddressEditIntent

    override var toolbar: Toolbar? = null
        private set

    private val viewModel: EventApplyHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold { padding ->
                EventApplyHistoryScreen(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(padding),
                    viewModel = viewModel,
                    onTabSelected = ::sendTabChangeEventLog,
                )
            }
        }
        // Runs after setContent, so the view model already has its screen when the tab action
        // arrives.
        handleSelectedTab(intent)
        collectUiEvents()
        registerBackHandler()
    }

    private fun registerBackHandler() {
        // The callback is registered with this activity as its owner and logs before finishing, in
        // place of the default back behavior.
        onBackPressedDispatcher.addCallback(this) {
            logBackButtonClick()
            finish()
        }
    }

    private fun handleSelectedTab(intent: Intent?) {
        // A null intent returns with no action, and a missing extra reads as 0.
        val position = intent?.getIntExtra(EXTRA_SELECTED_TAB_POSITION, 0) ?: return
        // Zero or a negative value sends no SelectTab action.
        if (position > 0) {
            viewModel.onAction(EventApplyHistoryViewModel.Action.SelectTab(position))
        }
    }

    private fun logBackButtonClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.SCREEN_BACK,
            bundleOf("ui_name" to "back_btn"),
        )
    }

    private fun collectUiEvents() {
        // Collection runs in lifecycleScope, so it ends when the activity is destroyed. It keeps
        // running while the activity is stopped.
        lifecycleScope.launch {
            viewModel.uiEvents.collect { event ->
                when (event) {
                    is EventApplyHistoryViewModel.UiEvent.Back -> onBackPressedDispatcher.onBackPressed()
                    EventApplyHistoryViewModel.UiEvent.OpenEditScreen -> {
                        logDeliveryAddressEditClick()
                        openDeliveryAddressEdit()
                    }
                }
            }
        }
    }

    private fun logDeliveryAddressEditClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "event_delivery_address_edit_btn"),
        )
    }

    private fun sendTabChangeEventLog(position: Int) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to if (position == 1) "win_tab" else "all_tab"),
        )
    }

    private fun openDeliveryAddressEdit() {
        startActivity(
            createDeliveryAddressEditIntent.createIntent(this, null).apply {
                // SINGLE_TOP reuses an editor that is already on top of the task instead of
                // stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            },
        )
    }

    companion object {
        private const val EXTRA_SELECTED_TAB_POSITION = "selectedTabPosition"
    }
}
