/*
 * Hosts a deal-event screen in Compose and connects it to Android. It reads the launch extras
 * written by IntentBuilder, tags the screen for analytics, and renders DealEventScreen with the
 * shared view model. The view model emits UiState events on eventFlow, and observeEvents routes
 * each one through handleEvent to back navigation, logging, the loading spinner or link
 * generation. On the plain share path, a generated link opens the system share sheet directly. On
 * the user-id path, the link is stored in shareData and the sheet is opened through shareLauncher;
 * on return, postShareResult sends a JavaScript callback back through the view model.
 */
package kr.co.dralero.valrazo.presentation.dealevent.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.dealevent.viewmodel.DealEventViewModel
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import com.appsflyer.share.LinkGenerator
import webevent.EventLinkData
import mvi.UiState
import app.navigation.ProductIntentFactory
import app.navigation.ContextIntentFactoryB
import resources.R
import share.EventOneLink
import share.EventWithUserIdOneLink
import share.ShareOSMessage

class DealEventActivity : Hilt_DealEventActivity() {

    class IntentBuilder : ProductIntentFactory {

        override fun create(
            context: Context,
            eventId: Int,
            componentCode: String?,
            isPreview: Boolean,
            sharerId: Int?,
            activeAnchor: String?
        ): Intent {
            // The extra keys here must match the keys onCreate reads. A null componentCode or
            // activeAnchor reads back as null there.
            return Intent(context, DealEventActivity::class.java)
                .putExtra("id", eventId)
                .putExtra("componentCode", componentCode)
                .putExtra("isPreview", isPreview)
                .putExtra("sharerId", sharerId)
                .putExtra("activeAnchor", activeAnchor)
        }

    }

    companion object

    private var dealEventToolbar: Toolbar? = null
    override fun getToolbar(): Toolbar? = dealEventToolbar

    /**
     * These lateinit fields are never assigned in this class, and reading one before it is
     * assigned throws UninitializedPropertyAccessException. linkManager is read as soon as the
     * content composes.
     */
    lateinit var eventOneLink: EventOneLink
    lateinit var eventWithUserIdOneLink: EventWithUserIdOneLink
    lateinit var linkManager: InternalLinkManager
    /**
     * Holds the latest user-id share link together with its web callback id. launchShareIntent and
     * postShareResult both read it, and it stays null until a ShareWithUserId link arrives.
     */
    private var shareData: EventLinkData? = null
    lateinit var shareOSMessage: ShareOSMessage
    lateinit var createTodayBenefitsIntent: ContextIntentFactoryB
    /**
     * Starts as the event screen name and is replaced in onCreate depending on componentCode.
     */
    private var screenName = "shopping_event"
    /**
     * Listener for the plain Share path. Both branches move to the UI thread and first hide the
     * spinner that the Share branch showed. They then act only if the activity is not finishing.
     */
    private val shareListener = object : LinkGenerator.ResponseListener {
        override fun onResponse(link: String) {
            runOnUiThread {
                handleEvent(DealEventViewModel.Event.HideLoading)
                if (!isFinishing) {
                    // The generated link is passed as the share message, with an empty title.
                    startActivity(shareOSMessage.createIntent(link, ""))
                }
            }
        }

        override fun onResponseError(fail: String) {
            runOnUiThread {
                handleEvent(DealEventViewModel.Event.HideLoading)
                if (!isFinishing) {
                    ToastHelper.show(this@DealEventActivity, fail)
                }
            }
        }
    }

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the result API requires. The callback never looks at the returned ActivityResult, so any
     * return from the share sheet reports success.
     */
    private val shareLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            postShareResult(true)
        }

    private val viewModel by viewModels<DealEventViewModel>()
    private val loadingSpinner by lazy { LoadingSpinner.create(this) }

    override fun getScreenName(): String = screenName

    /**
     * A null argument leaves the current name unchanged.
     */
    override fun setScreenName(screenName: String?) {
        screenName?.let { this.screenName = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing id falls back to 0.
        val eventId = intent.getIntExtra("id", 0)
        val componentCode = intent.getStringExtra("componentCode")
        val isPreview = intent.getBooleanExtra("isPreview", false)
        // Values of zero or below, including the 0 default when the extra is absent, become null,
        // so only ids above zero reach the screen.
        val sharerId = intent.getIntExtra("sharerId", 0).let {
            if (it > 0) it else null
        }
        val activeAnchor = intent.getStringExtra("activeAnchor")

        // componentCode picks the analytics screen. When it is null, the whole event page is
        // logged; for example, id 12 logs only screen_item_id 12. Otherwise the component detail
        // screen is logged and component_code is added.
        if (componentCode == null) {
            setScreenName("shopping_event")
            setScreenParams(
                    bundleOf(
                            "screen_item_id" to eventId
                    )
            )
        } else {
            setScreenName("shopping_event_component_detail")
            setScreenParams(
                    bundleOf(
                            "screen_item_id" to eventId,
                            "component_code" to componentCode
                    )
            )
        }

        this.setContent {
            // 리플 색상을 투명하게 지정
            CompositionLocalProvider(LocalIndication provides ripple(color = Color(0x00FFFFFF))) {
                // The background is applied before the system-bar inset padding, so the white fill
                // extends under the status and navigation bars while the content stays clear of
                // them. The more-points callback logs first and then starts the intent built by
                // createTodayBenefitsIntent.
                DealEventScreen(
                    eventId = eventId,
                    componentCode = componentCode,
                    isPreview = isPreview,
                    sharerId = sharerId,
                    activeAnchor = activeAnchor,
                    viewModel = viewModel,
                    linkManager = linkManager,
                    modifier = Modifier.fillMaxSize().background(Color.White).windowInsetsPadding(WindowInsets.systemBars),
                    onPointDialogImpression = { logPointReceivePopupShow() },
                    onPointDialogClickMorePoints = {
                        logCollectMorePopupClick()
                        startActivity(createTodayBenefitsIntent.create(this))
                    },
                    onPointDialogClickDoLater = { logPointSaveLaterClick() }
                )
            }
        }

        observeEvents()
    }

    /**
     * Handles one UiState from the view model. Because the when is a statement, any other event
     * type passes through with no effect. The Share branch also calls this method itself to show
     * the spinner before link generation.
     */
    private fun handleEvent(event: UiState) {
        when (event) {
            is DealEventViewModel.Event.Back -> onBackPressedDispatcher.onBackPressed()
            is DealEventViewModel.Event.ScrollToTop -> logScrollToTopClick()
            is DealEventViewModel.Event.Share -> {
                logShareClick(event.id)
                // Shown here and hidden again by shareListener on either outcome.
                handleEvent(DealEventViewModel.Event.ShowLoading)
                eventOneLink.share(
                        context = this,
                        eventId = event.id,
                        campaign = getString(R.string.deal_event_share_campaign),
                        title = event.title,
                        imageUrl = event.url,
                        description = event.message,
                        listener = shareListener
                )
            }
            is DealEventViewModel.Event.ShareWithUserId -> {
                // This path shows no spinner, so link generation runs without visible loading.
                val eventId = event.shareEvent.eventId
                val userId = event.userId
                // The campaign string is formatted with the event id. The result arrives on the
                // anonymous listener below, not on shareListener.
                eventWithUserIdOneLink.generate(
                        context = this,
                        eventId = eventId,
                        userId = userId,
                        campaignName = getString(
                                R.string.deal_event_share_with_user_id_campaign,
                                event.shareEvent.eventId
                        ),
                        title = event.shareEvent.title,
                        imgUrl = event.shareEvent.imageUrl,
                        description = event.shareEvent.description,
                        listener = object : LinkGenerator.ResponseListener {
                            override fun onResponse(link: String) {
                                // lifecycleScope runs on the main dispatcher, so shareData is
                                // written and the sheet is launched on the UI thread. Nothing runs
                                // if the activity is already destroyed.
                                lifecycleScope.launch {
                                    if (!isFinishing) {
                                        shareData = EventLinkData(
                                                link,
                                                getString(R.string.event_share_message_2),
                                                event.shareEvent.callbackId
                                        )
                                        launchShareIntent()
                                    }
                                }
                            }

                            override fun onResponseError(err: String) {
                                // 에러 발생시 별도 처리 안함
                            }
                        }
                )
            }
            is DealEventViewModel.Event.ShowLoading -> loadingSpinner.show()
            is DealEventViewModel.Event.HideLoading -> loadingSpinner.dismiss()
        }
    }

    private fun observeEvents() {
        // lifecycleScope is cancelled when the activity is destroyed, which ends the collection.
        // Until then, events are still handled while the activity is stopped.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { state -> handleEvent(state) }
        }
    }

    private fun launchShareIntent() {
        // Does nothing while shareData is null.
        shareData?.let { data ->
            shareOSMessage.createIntent(data.message, data.title)
                    .let { shareLauncher.launch(it) }
        }
    }

    // 공유 결과를 웹 페이지의 콜백으로 전달
    private fun postShareResult(isSuccess: Boolean) {
        // Reads shareData when the result arrives, so the callback goes to whichever link was
        // stored most recently.
        runOnUiThread {
            shareData?.callbackId?.let { callbackId ->
                val resultFn = if (isSuccess) "'].success()" else "'].fail()"
                // The callback id is placed inside the quoted key. For callbackId "abc" and
                // success, this builds "javascript:valrazoCallbacks['abc'].success()". A null
                // callbackId or null shareData sends nothing.
                viewModel.dispatch(DealEventViewModel.Action.RunScript("javascript:valrazoCallbacks['$callbackId$resultFn"))
            }
        }
    }

    /**
     * This and the other two point-dialog logs send the fixed value shopping_event, whatever the
     * current screen name is.
     */
    private fun logPointReceivePopupShow() {
        AnalyticsLogger.logEvent(
                context = this,
                eventName = LogEvent.LogEventName.UI_SHOW,
                parameters = bundleOf(
                        "ui_name" to "point_receive_popup",
                        "value" to "shopping_event"
                )
        )
    }

    private fun logPointSaveLaterClick() {
        AnalyticsLogger.logEvent(
                context = this,
                eventName = LogEvent.LogEventName.UI_CLICK,
                parameters = bundleOf(
                        "ui_name" to "point_save_popup_later_btn",
                        "value" to "shopping_event"
                )
        )
    }

    private fun logCollectMorePopupClick() {
        AnalyticsLogger.logEvent(
                context = this,
                eventName = LogEvent.LogEventName.UI_CLICK,
                parameters = bundleOf(
                        "ui_name" to "point_receive_popup_collect_more_btn",
                        "value" to "shopping_event"
                )
        )
    }

    /**
     * Sends no value parameter, unlike the point-dialog logs.
     */
    private fun logScrollToTopClick() {
        AnalyticsLogger.logEvent(
                context = this,
                eventName = LogEvent.LogEventName.UI_CLICK,
                parameters = bundleOf(
                        "ui_name" to "scroll_to_top_btn"
                )
        )
    }

    /**
     * Called from the Share branch before the link is generated, so the click is logged even if
     * generation fails.
     */
    private fun logShareClick(eventId: Int) {
        AnalyticsLogger.logEvent(
                context = this,
                eventName = LogEvent.LogEventName.SHOPPING_EVENT_SHARE,
                parameters = bundleOf(
                        "ui_name" to "actionbar_share_btn",
                        "event_name_hint" to "click_share_btn",
                        "item_id" to eventId
                )
        )
    }
}
