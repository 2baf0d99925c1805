/*
 * Lists benefit events on a Compose screen and opens an event's detail screen for a result. It
 * also routes view model effects to analytics, Braze, toasts and navigation. onCreate copies the
 * optional "categoryId" extra into the view model, sets the Compose content, and registers the
 * result launcher and the back callback. Only after those steps does it start collecting effects,
 * and onNewIntent repeats just the category step. Click, impression and filter effects go through
 * logEvent and logEventData, which build a Bundle for AnalyticsLogger, while detail results come
 * back through onEventResult as ChangeEventStatus intents.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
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
import dagger.hilt.android.AndroidEntryPoint
import eventdata.EventItem.EventStatus
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.getSerializableExtraCompat
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitEventViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.LogsViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import app.navigation.CreateEventContentIntent
import app.navigation.MainTabIntentFactory
import app.navigation.OptionalIntentFactory
import app.navigation.CreateBenefitEventIntent
import resources.StringResources
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarContent

/**
 * Shows the event list in Compose and turns EventBenefitEventViewModel effects into navigation, analytics and
 * Braze calls. Event detail results feed back into the view model as status changes.
 */
@AndroidEntryPoint
class BenefitEventActivity : HiltBenefitEventActivity() {
    /**
     * Returned by getToolbar; the visible top bar is the Compose TopBar drawn in EventScreen, not
     * this view.
     */
    private var toolbar: Toolbar? = null

    val viewModel: EventBenefitEventViewModel by viewModels()
    /**
     * Receives a SendLogsEvent for every item click, in addition to the analytics event logged for
     * that click.
     */
    private val benefitViewModel: LogsViewModel by viewModels()
    /**
     * Returned by getScreenName and sent with SendLogsEvent; since it is a non-null constant, the
     * "" fallback in handleViewEvent is never used here.
     */
    private val NAME_SCREEN: String = "event_list"


    @Inject
    lateinit var myBraze: BrazeTracker

    @Inject
    lateinit var mainIntent: MainTabIntentFactory
    @Inject
    lateinit var eventContentIntent: CreateEventContentIntent

    @Inject
    lateinit var bundleFactory: OptionalIntentFactory

    /**
     * Assigned in onCreate by registerResultLauncher; openEventDetail depends on it, and that
     * holds because effects are only collected after registration.
     */
    private lateinit var activityResultLauncherForEventFromEvent: ActivityResultLauncher<Intent>

    companion object

    /**
     * Builds the launch intent; when categoryId is null the extra is left out, so
     * applyCategoryFromIntent reads -1.
     */
    class IntentFactory @Inject constructor() : CreateBenefitEventIntent {
        override fun create(context: Context, categoryId: Int?): Intent {
            return Intent(context, BenefitEventActivity::class.java).apply {
                categoryId?.let { putExtra("categoryId", it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyCategoryFromIntent(intent)
        setContent {
            EventScreen()
        }
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // call has to stay in onCreate.
        registerResultLauncher()
        registerBackCallback()
        // Runs last because a GoToEventContent effect uses the launcher registered just above.
        observeViewModel()


    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance only gets its new category value here; the content, launcher and
        // collector from onCreate stay as they are.
        applyCategoryFromIntent(intent)
    }

    override fun getToolbar(): Toolbar? {
        return toolbar
    }


    override fun getScreenName(): String? {
        return NAME_SCREEN
    }

    private fun observeViewModel() {
        // lifecycleScope keeps this collector alive until the activity is destroyed, so effects
        // are also handled while the activity is stopped.
        lifecycleScope.launch {
            viewModel.effects.collect { event ->
                handleViewEvent(event)
            }
        }
    }

    private fun registerBackCallback() {
        // Tied to this activity's lifecycle. The top bar's back arrow calls onBackPressed on the
        // same dispatcher, so both paths log SCREEN_BACK with ui_name "back_btn" and then finish.
        onBackPressedDispatcher.addCallback(this) {
            AnalyticsLogger.logEvent(
                this@BenefitEventActivity,
                LogEvent.LogEventName.SCREEN_BACK,
                bundleOf("ui_name" to "back_btn")
            )
            finish()
        }
    }

    private fun applyCategoryFromIntent(intent: Intent?) {
        // A null intent and a missing extra both give -1; for example, an intent built with
        // categoryId 3 sets 3, and one built with null sets -1.
        viewModel.pendingSelectedIndex = intent?.getIntExtra("categoryId", -1) ?: -1
    }
    private fun registerResultLauncher() {
        activityResultLauncherForEventFromEvent =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onEventResult(result)
            }
    }

    private fun onEventResult(result: ActivityResult) {
        // Cancelled and other result codes leave the list unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val status = result.data?.getSerializableExtraCompat(
                "eventStatus",
                EventStatus::class.java
            )
            // Example: data holding an eventStatus and valrazoEventId 12 dispatches
            // ChangeEventStatus(12, status).
            val eventId = result.data?.getIntExtra("valrazoEventId", -1) ?: -1

            // Both values are required. A result with a status but no "valrazoEventId" (read as -1)
            // is dropped.
            if (status != null && eventId != -1) {
                viewModel.dispatchIntent(
                    EventBenefitEventViewModel.Intent.ChangeEventStatus(eventId, status)
                )
            }
        }
    }


    private fun openMainTab(tabName: String) {
        // Only logs a Braze custom event named by tabName; no navigation happens in this method.
        myBraze.logCustomEvent(this, tabName)
    }
    @Composable
    fun EventScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .windowInsetsPadding(WindowInsets.systemBars)
        ) {
            // remember keeps one Back instance across recompositions, and its click goes through
            // the dispatcher so the registered back callback handles it.
            val backContent = remember {
                TopBarContent.Navigation.Back(
                    onClick = { onBackPressedDispatcher.onBackPressed() }
                )
            }
            val title = stringResource(StringResources.event)
            // The title content is built once on first composition and then kept by remember.
            val titleContent = remember {
                TopBarContent.Title.Text(title)
            }
            TopBar(
                centerContent = backContent,
                titleContent = titleContent,
            )
            EventBenefitEventItem()
        }
    }


    /**
     * Item impressions and clicks use ui_name "event_item", while both filter clicks log UI_CLICK
     * under "filter_btn" with the same fields and no id or index.
     */
    fun handleViewEvent(viewEvent: EventBenefitEventViewModel.Effect) {
        when (viewEvent) {
            is EventBenefitEventViewModel.Effect.GoToEventContent -> {
                openEventDetail(viewEvent.eventId, viewEvent.categoryId)
            }

            is EventBenefitEventViewModel.Effect.ImpressionEvent -> {
                // Calls logEventData directly; logEvent only forwards to it, so the resulting
                // bundle is the same either way.
                logEventData(
                    "event_item", LogEvent.LogEventName.EVENT_IMPRESSION,
                    null, viewEvent.id, viewEvent.index, viewEvent.filterType, viewEvent.statusOption
                )
            }


            is EventBenefitEventViewModel.Effect.ClickEvent -> {
                logEvent(
                    "event_item",
                    LogEvent.LogEventName.EVENT_VIEW,
                    null,
                    viewEvent.id,
                    viewEvent.index,
                    viewEvent.filterType,
                    viewEvent.statusOption
                )
                // Besides the analytics event, the clicked id goes to LogsViewModel together with
                // the screen name "event_list".
                benefitViewModel.dispatchIntent(
                    LogsViewModel.LogsIntent.SendLogsEvent(viewEvent.id, getScreenName() ?: "")
                )

            }

            is EventBenefitEventViewModel.Effect.ClickCategory -> {
                logEvent(
                    "filter_btn",
                    LogEvent.LogEventName.UI_CLICK,
                    null,
                    null,
                    null,
                    viewEvent.filterType,
                    viewEvent.statusOption
                )
            }

            is EventBenefitEventViewModel.Effect.ClickStatusOption -> {
                logEvent(
                    "filter_btn",
                    LogEvent.LogEventName.UI_CLICK,
                    null,
                    null,
                    null,
                    viewEvent.filterType,
                    viewEvent.statusOption
                )

            }


            is EventBenefitEventViewModel.Effect.ImpressionEventBraze -> {
                openMainTab(viewEvent.tabName)
            }

            is EventBenefitEventViewModel.Effect.SnackBar -> {
                Toast.makeText(this, viewEvent.message, Toast.LENGTH_SHORT).show()

            }

            is EventBenefitEventViewModel.Effect.ClearEffect -> {
                // Shows the invalid deeplink message, then starts the main screen on the HOME tab;
                // this activity is not finished here.
                Toast.makeText(
                    this,
                    StringResources.invalid_deeplink_message,
                    Toast.LENGTH_SHORT
                ).show()
                startActivity(createMainIntent(this))
            }
        }
    }


    /**
     * The detail screen's result comes back to onEventResult through this launcher.
     */
    fun openEventDetail(eventId: Int, categoryId: Int) {
        activityResultLauncherForEventFromEvent.launch(
            eventContentIntent.create(this, eventId, categoryId)
        )
    }

    fun createMainIntent(context: Context): Intent {
        return mainIntent.create(context, MainTab.HOME)
    }

    /**
     * Takes the same parameters and defaults as logEventData and passes them on unchanged.
     */
    fun logEvent(
        uiName: String,
        eventName: LogEvent.LogEventName,
        eventNameHint: String? = null,
        id: Int? = null,
        index: Int? = null,
        filterType: String? = null,
        statusOption: String? = null
    ) {
        logEventData(
            uiName, eventName,
            eventNameHint, id, index, filterType, statusOption
        )
    }

    /**
     * 사용자 이벤트를 로깅하는 메서드
     * @param uiName 이벤트를 트리거한 UI 컴포넌트의 이름
     * @param eventName 로깅할 사용자 이벤트의 이름
     * @param id 이벤트와 관련된 아이템이나 콘텐츠의 식별자
     * @param index 이벤트가 발생한 컴포넌트의 위치
     * @param filterType 이벤트와 관련된 필터의 유형
     * @param statusOption 적용된 필터에 대한 정보
     */
    fun logEventData(
        uiName: String,
        eventName: LogEvent.LogEventName,
        eventNameHint: String? = null,
        id: Int? = null,
        index: Int? = null,
        filterType: String? = null,
        statusOption: String? = null
    ) {
        // ui_name is always present; item_id, index and event_name_hint are added only when their
        // argument is non-null.
        val bundle = bundleOf(
            "ui_name" to uiName
        ).apply {
            // 아이템 ID가 제공되면 번들에 추가합니다. (Int)
            id?.let { putInt("item_id", it) }
            // 아이템의 위치가 제공되면 번들에 추가합니다. (Int)
            index?.let { putInt("index", it) }
            // 이벤트 관련 정보가 제공되면 번들에 추가합니다. (String)
            eventNameHint?.let { putString("event_name_hint", it) }
            // 필터 유형과 필터 값이 제공되면 필터 정보로 구성하여 번들에 추가합니다. (String)
            if (filterType != null && statusOption != null) {
                // Example: filterType "all" and statusOption "ongoing" give "all/ongoing"; if
                // either is null, no filter_type key is added at all.
                val filter = "$filterType/$statusOption"
                putString("filter_type", filter)
            }
        }
        AnalyticsLogger.logEvent(this@BenefitEventActivity, eventName, bundle)
    }


}
