/*
 * Shows the free trial event screen in Compose: a top bar with a back arrow, and an event benefit
 * section whose review banner clicks and impressions go to the event view model as intents.
 * Effects from the view model are collected in lifecycleScope and turned into navigation, toasts
 * and analytics bundles. Opening an event detail goes through an activity result launcher, and a
 * RESULT_OK reply that carries an event status goes back to the view model as a status change. The
 * "categoryId" extra, from both onCreate and onNewIntent, reaches the view model as a pending
 * selected index.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import eventdata.EventItem.EventStatus
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.getSerializableExtraCompat
import kr.co.dralero.valrazo.presentation.event.viewmodel.FreeTrialEventViewModel as EventViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.LogsViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarContent
import app.navigation.CreateFreeTrialIntent
import app.navigation.CreateEventContentIntent
import app.navigation.MainTabIntentFactory
import app.navigation.OptionalIntentFactory
import resources.StringResources

/**
 * Most behaviour here follows from effects the event view model emits; this class maps each effect
 * to an activity action or a log call.
 */
class FreeTrialActivity : FreeTrialActivityBase() {
    val eventViewModel: EventViewModel by viewModels()
    private val screenViewModel: LogsViewModel by viewModels()
    /**
     * Assigned in registerActivityResultLauncher during onCreate, and read by launchEventDetail;
     * launching before that assignment would throw because the property is lateinit.
     */
    private lateinit var activityResultLauncherForEventFromFreeTrial: ActivityResultLauncher<Intent>

    @Inject
    lateinit var myBraze: BrazeTracker

    @Inject
    lateinit var eventContentIntent: CreateEventContentIntent

    @Inject
    lateinit var createReviewWriteIntent: OptionalIntentFactory

    @Inject
    lateinit var linkNavigator: InternalLinkManager

    @Inject
    lateinit var mainIntent: MainTabIntentFactory

    override fun getToolbar(): Toolbar? = null

    /**
     * The key "free_trial_list" is also sent as the screen name in the ClickFreeTrial log intent.
     */
    override fun getScreenName(): String? = EVENT_SCREEN_KEY

    @Composable
    fun FreeTrialScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .windowInsetsPadding(WindowInsets.systemBars),
        ) {
            // The remember calls keep one instance of each value and lambda across recompositions,
            // so the top bar and benefit section receive the same objects each time.
            val navigation =
                remember {
                    TopBarContent.Navigation.Back(
                        onClick = { onBackPressedDispatcher.onBackPressed() },
                    )
                }
            val titleText = stringResource(StringResources.free_trial)
            // The title is built once from the string read on first composition.
            val title = remember { TopBarContent.Title.Text(titleText) }
            val onClickEntryPointEventButton: () -> Unit =
                remember {
                    { eventViewModel.dispatchIntent(EventViewModel.Intent.ClickReviewBanner) }
                }
            val onImpressionEntryPointEventButton: () -> Unit =
                remember {
                    { eventViewModel.dispatchIntent(EventViewModel.Intent.ImpressionReviewBanner) }
                }
            TopBarComponent(navigation = navigation, title = title)
            EventBenefitFreeTrial(
                onClickEntryPointEventButton = onClickEntryPointEventButton,
                onImpressionEntryPointEventButton = onImpressionEntryPointEventButton,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the launcher must be registered while the activity is still in
        // onCreate, and effects are collected last so that no GoToEventContent effect is handled
        // before the launcher exists.
        setContent { FreeTrialScreen() }
        handleCategoryIntent(intent)
        registerActivityResultLauncher()
        registerBackCallback()
        collectViewEvents()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reached when an intent comes to the running instance, as with the REORDER_TO_FRONT flag
        // set by IntentFactory; the category is applied again and the events are refreshed.
        handleCategoryIntent(intent)
        eventViewModel.dispatchIntent(EventViewModel.Intent.RefreshEvents)
    }

    private fun collectViewEvents() {
        lifecycleScope.launch {
            // Collection runs until lifecycleScope is cancelled when the activity is destroyed,
            // and it is not paused while the activity is stopped.
            eventViewModel.effects.collect(::handleViewEvent)
        }
    }

    /**
     * Each effect is handled on its own: impressions go to logUiClickEvent, user actions to
     * logUiEvent, and some effects also navigate or show a toast.
     */
    fun handleViewEvent(viewEvent: EventViewModel.Effect) {
        when (viewEvent) {
            is EventViewModel.Effect.GoToEventContent -> {
                launchEventDetail(viewEvent.eventId, viewEvent.categoryId)
            }
            is EventViewModel.Effect.ImpressionFreeTrial -> {
                logUiClickEvent(
                    uiName = "event_item",
                    eventName = LogEventName.EVENT_IMPRESSION,
                    id = viewEvent.id,
                    index = viewEvent.index,
                    filterType = viewEvent.filterType,
                    statusOption = viewEvent.statusOption,
                )
            }
            is EventViewModel.Effect.ClickFreeTrial -> {
                // The event id and screen name go to the logs view model before the local
                // analytics event is sent.
                screenViewModel.dispatchIntent(LogsViewModel.LogsIntent.SendLogsEvent(viewEvent.id, getScreenName() ?: ""))
                logUiEvent(
                    uiName = "event_item",
                    eventName = LogEventName.EVENT_VIEW,
                    id = viewEvent.id,
                    index = viewEvent.index,
                    filterType = viewEvent.filterType,
                    statusOption = viewEvent.statusOption,
                )
            }
            is EventViewModel.Effect.ClickCategory -> {
                logUiEvent(
                    uiName = "filter_btn",
                    eventName = LogEventName.UI_CLICK,
                    filterType = viewEvent.filterType,
                    statusOption = viewEvent.statusOption,
                )
            }
            is EventViewModel.Effect.ClickStatusOption -> {
                logUiEvent(
                    uiName = "filter_btn",
                    eventName = LogEventName.UI_CLICK,
                    filterType = viewEvent.filterType,
                    statusOption = viewEvent.statusOption,
                )
            }
            is EventViewModel.Effect.ImpressionFreeTrialBraze -> {
                // Despite the name, openTab only passes the tab name to the tracker as a custom
                // event; it changes no tab.
                openTab(viewEvent.tabName)
            }
            is EventViewModel.Effect.SnackBar -> {
                Toast.makeText(this, viewEvent.message, Toast.LENGTH_SHORT).show()
            }
            is EventViewModel.Effect.Dismiss -> {
                // Shows the invalid deeplink message, then starts the main screen on the HOME tab;
                // this activity is not finished here.
                Toast.makeText(this, StringResources.invalid_deeplink_message, Toast.LENGTH_SHORT).show()
                startActivity(createMainIntent(this))
            }
            is EventViewModel.Effect.ClickReviewBanner -> {
                // The review write screen is opened with every optional argument null, and the
                // begin event is logged afterwards.
                startActivity(createReviewWriteIntent.build(this, null, null, null))
                logUiEvent(
                    uiName = "review_write_btn",
                    eventName = LogEventName.REVIEW_WRITE_BEGIN,
                    filterType = viewEvent.filterType,
                    statusOption = viewEvent.statusOption,
                )
            }

            is EventViewModel.Effect.ImpressionReviewBanner -> {
                logUiClickEvent(
                    uiName = "review_write_btn",
                    eventName = LogEventName.REVIEW_WRITE_BEGIN_IMPRESSION,
                    filterType = viewEvent.filterType,
                    statusOption = viewEvent.statusOption,
                )
            }
        }
    }

    /**
     * The second value goes to the intent factory as the category id.
     */
    fun launchEventDetail(eventId: Int, categoryId: Int) {
        // Using the registered launcher makes the detail screen's result come back to the callback
        // set in registerActivityResultLauncher.
        activityResultLauncherForEventFromFreeTrial.launch(eventContentIntent.create(this, eventId, categoryId))
    }

    private fun registerActivityResultLauncher() {
        activityResultLauncherForEventFromFreeTrial =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    // Any result code other than RESULT_OK is ignored, and a missing intent or
                    // missing "eventStatus" extra also ends handling at the null check below.
                    val status =
                        result.data?.getSerializableExtraCompat(
                            "eventStatus",
                            EventStatus::class.java,
                        )
                    // A missing "valrazoEventId" gives -1, and handleEventStatus then ignores the
                    // result.
                    val id =
                        result.data?.getIntExtra(
                            "valrazoEventId",
                            -1,
                        ) ?: -1
                    if (status == null) return@registerForActivityResult
                    // For example, a reply with eventStatus set and "valrazoEventId" 42 dispatches
                    // ChangeEventStatus(42, status).
                    handleEventStatus(id, status)
                }
            }
    }

    private fun registerBackCallback() {
        // Passing this ties the callback to the activity lifecycle, so it is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this) {
            // The back log is sent before finish, for both system back and the top bar arrow.
            AnalyticsLogger.logEvent(
                this@FreeTrialActivity,
                LogEventName.SCREEN_BACK,
                bundleOf("ui_name" to "back_btn"),
            )
            finish()
        }
    }

    private fun handleCategoryIntent(intent: Intent?) {
        // A missing "categoryId" extra, or a null intent, passes -1, so the view model always
        // receives an index on each call.
        eventViewModel.setPendingSelectedIndex(
            intent?.getIntExtra("categoryId", -1) ?: -1,
        )
    }

    fun handleEventStatus(
        eventId: Int,
        eventStatus: EventStatus,
    ) {
        // Guards against the fallback id from the result callback, so no status change is
        // dispatched for an unknown event.
        if (eventId == -1) return
        eventViewModel.dispatchIntent(EventViewModel.Intent.ChangeEventStatus(eventId, eventStatus))
    }

    private fun openTab(tabName: String) {
        myBraze.logCustomEvent(this, tabName)
    }

    private fun logUiEvent(
        uiName: String,
        eventName: LogEventName,
        eventNameHint: String? = null,
        id: Int? = null,
        index: Int? = null,
        filterType: String? = null,
        statusOption: String? = null,
    ) {
        // The bundle always holds "ui_name"; the other keys appear only when their argument is
        // non-null.
        val bundle =
            bundleOf(
                "ui_name" to uiName,
            ).apply {
                id?.let { putInt("item_id", it) }
                index?.let { putInt("index", it) }
                eventNameHint?.let { putString("event_name_hint", it) }
                // Filter and status are joined only when both are present, so "all" and "ongoing"
                // become "all/ongoing", and if either is null the key is left out.
                if (filterType != null && statusOption != null) {
                    putString(
                        "filter_type",
                        "$filterType/$statusOption",
                    )
                }
            }

        AnalyticsLogger.logEvent(this, eventName, bundle)
    }

    /**
     * Builds its bundle by the same rules as logUiEvent and sends it through the same logger; the
     * callers here use it for impression events.
     */
    private fun logUiClickEvent(
        uiName: String,
        eventName: LogEventName,
        eventNameHint: String? = null,
        id: Int? = null,
        index: Int? = null,
        filterType: String? = null,
        statusOption: String? = null,
    ) {
        val bundle =
            bundleOf(
                "ui_name" to uiName,
            ).apply {
                id?.let { putInt("item_id", it) }
                index?.let { putInt("index", it) }
                eventNameHint?.let { putString("event_name_hint", it) }
                if (filterType != null && statusOption != null) {
                    putString(
                        "filter_type",
                        "$filterType/$statusOption",
                    )
                }
            }
        AnalyticsLogger.logEvent(this, eventName, bundle)
    }

    /**
     * Always targets the HOME tab of the main screen.
     */
    private fun createMainIntent(context: Context): Intent = mainIntent.create(context, MainTab.HOME)

    /**
     * Builds the intent that opens this screen for other modules through the CreateFreeTrialIntent
     * contract.
     */
    class IntentFactory : CreateFreeTrialIntent {
        override fun create(
            context: Context,
            categoryId: Int?,
        ): Intent =
            Intent(context, FreeTrialActivity::class.java).apply {
                // REORDER_TO_FRONT brings an existing instance in the task to the front, which
                // then gets the intent in onNewIntent instead of a new instance being created.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // With a null category no extra is written, and handleCategoryIntent then reads
                // -1.
                categoryId?.let { putExtra("categoryId", it) }
            }
    }

    companion object {
        private const val EVENT_SCREEN_KEY = "free_trial_list"
    }
}
