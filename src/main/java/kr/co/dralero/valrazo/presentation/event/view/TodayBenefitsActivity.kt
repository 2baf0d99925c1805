/*
 * Hosts a Compose screen with a top bar and a benefit point list, and turns one-shot events from
 * two view models into navigation, link opening, toasts and analytics logs. onCreate sets the
 * content, registers a back callback, then starts one coroutine per view model flow, and each
 * coroutine sends its items to a dispatcher built on `when`. The logging helpers build a Bundle
 * keyed by "ui_name" and add each optional field only when its argument is non-null. The top bar's
 * back button and the system back gesture both reach the same callback, so the SCREEN_BACK log is
 * written before finish.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.UserPointViewModel
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.event.view.TodayBenefitsActivityBase
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel.BenefitEvent as UiEvent
import kr.co.dralero.valrazo.presentation.event.viewmodel.UserPointViewModel.ViewEffect as ViewEvent
import app.navigation.CreateTodayBenefitsIntent as IntentFactory
import app.navigation.ContextIntentFactoryV as PointListIntentFactory
import promotion.PromotionConfig as PointUsePromotion
import resources.StringResources
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarType

class TodayBenefitsActivity : TodayBenefitsActivityBase() {
    /**
     * getToolbar returns toolbar, so it stays null unless something assigns it; linkManager is
     * lateinit and must be set before any OpenDeepLink or UsePoint event arrives, or the access
     * throws UninitializedPropertyAccessException.
     */
    @JvmField var toolbar: Toolbar? = null; lateinit var linkManager: InternalLinkManager
    /**
     * Must be set before a RefreshEffect arrives; its create(this) result is passed straight to
     * startActivity.
     */
    lateinit var createPointListIntent: PointListIntentFactory
    /**
     * Must be set before an ImpressionPointBraze event arrives, because trackTab reads it without
     * a check.
     */
    lateinit var myBraze: BrazeTracker
    /**
     * viewModels() scopes both view models to this activity's ViewModelStore, so they and their
     * flows outlive configuration changes.
     */
    private val eventViewModel: UserPointViewModel by viewModels()
    private val benefitViewModel: PointUsePromotionViewModel by viewModels()
    /**
     * Returned as-is by getScreenName; nothing in this class changes it.
     */
    private var screenName: String = "today_benefit"

    override fun getToolbar(): Toolbar? = toolbar

    override fun getScreenName(): String = screenName

    /**
     * Builds an explicit Intent for this activity with no extras, so the screen needs no launch
     * arguments.
     */
    class LaunchIntentFactory : IntentFactory {

        override fun create(context: Context): Intent {
            return Intent(context, TodayBenefitsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Fully transparent ripple so touches show no visible indication
            CompositionLocalProvider(LocalIndication provides ripple(color = Color(0x00FFFFFF))) {
                TodayBenefitsScreen()
            }
        }
        // The top bar's Back action calls onBackPressedDispatcher.onBackPressed, so registering
        // here routes that tap through the same logging callback as the system back gesture.
        registerBackHandler()
        // Both collectors run in lifecycleScope, so they are cancelled only when the activity is
        // destroyed, and events that arrive while it is stopped are still handled.
        startCollectingFlows()
    }

    @Composable
    private fun TodayBenefitsScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .windowInsetsPadding(WindowInsets.systemBars),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // remember with no keys keeps one Back instance across recompositions, so
            // TopBarComponent receives a stable lambda.
            val navigation = remember {
                TopBarType.Navigation.Back(onClick = { onBackPressedDispatcher.onBackPressed() })
            }
            val title = stringResource(StringResources.today_benefit)
            // With no keys, titleType keeps the title resolved on the first composition.
            val titleType = remember { TopBarType.Title.Text(title) }
            TopBarComponent(
                navigation = navigation,
                title = titleType
            )
            EventBenefitPointItem(eventBenefitPointViewModel = eventViewModel, pointUsePromotionViewModel = benefitViewModel)
        }
    }

    /**
     * Routes each view model effect to navigation, link opening, a toast, or a log call, passing
     * id, index and completion through to the bundle helpers.
     */
    private fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.RefreshEffect -> startActivity(createPointListIntent.create(this))
            is ViewEvent.OpenDeepLink -> linkManager.openLink(this, viewEvent.deepLink)
            is ViewEvent.ImpressionPoint -> logBenefitEvent("today_benefit_item", LogEventName.UI_IMPRESSION, id = viewEvent.id, index = viewEvent.index, isCompleted = viewEvent.isCompleted)
            is ViewEvent.ClickPoint -> logUiEvent("today_benefit_item", LogEventName.UI_CLICK, id = viewEvent.id, index = viewEvent.index, isCompleted = viewEvent.isCompleted)
            is ViewEvent.ClosePointEffect -> logUiEvent("point_btn", LogEventName.UI_CLICK)
            is ViewEvent.ImpressionPointBraze -> trackTab(viewEvent.tabName)
            is ViewEvent.SnackBar -> ToastHelper.show(this, viewEvent.message)
        }
    }

    /**
     * The tab name itself is sent as the custom event name, with no extra properties.
     */
    private fun trackTab(tabName: String) {
        myBraze.logCustomEvent(this, tabName)
    }

    private fun handleUsePointClick(pointUsePromotion: PointUsePromotion) {
        AnalyticsLogger.logEvent(this, LogEventName.UI_CLICK, bundleOf("ui_name" to "use_point_btn", "value" to pointUsePromotion.id))
        linkManager.openLink(this, pointUsePromotion.id)
    }

    private fun logPointImpression(pointUsePromotion: PointUsePromotion) {
        AnalyticsLogger.logEvent(this, LogEventName.UI_IMPRESSION, bundleOf("ui_name" to "use_point_btn"))
    }

    /**
     * Each flow gets its own launch because collect suspends for as long as its flow keeps
     * emitting; collecting both in one coroutine could leave the second flow unread.
     */
    private fun startCollectingFlows() {
        lifecycleScope.launch {
            eventViewModel.effectFlow.collect { handleViewEvent(it) }
        }
        lifecycleScope.launch {
            benefitViewModel.events.collect { dispatchBenefitEvent(it) }
        }
    }

    private fun dispatchBenefitEvent(event: UiEvent) {
        when (event) {
            is UiEvent.UsePoint -> handleUsePointClick(event.promotion)
            is UiEvent.UsePointImpression -> logPointImpression(event.promotion)
        }
    }

    /**
     * addCallback(this) ties the callback to this activity's lifecycle, and while it is enabled it
     * replaces the default back action, so finish() must be called explicitly after logging.
     */
    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(this) {
            AnalyticsLogger.logEvent(this@TodayBenefitsActivity, LogEventName.SCREEN_BACK, bundleOf("ui_name" to "back_btn"))
            finish()
        }
    }

    /**
     * Example: uiName "x", id 5, index 2, isCompleted true gives a bundle with ui_name "x",
     * item_id 5, index 2 and the first status string; filter_type and event_name_hint are left out
     * because their arguments are null.
     */
    private fun logUiEvent(uiName: String, eventName: LogEventName, eventNameHint: String? = null,
        id: Int? = null, index: Int? = null, filterType: String? = null, isCompleted: Boolean? = null) {
        val bundle = bundleOf("ui_name" to uiName)
        id?.let {
            bundle.putInt("item_id", id)
        }
        index?.let {
            bundle.putInt("index", index)
        }
        eventNameHint?.let {
            bundle.putString("event_name_hint", eventNameHint)
        }
        filterType?.let {
            bundle.putString("filter_type", it)
        }
        isCompleted?.let {
            // status is one of two fixed strings chosen by the flag; a null flag adds no status
            // key at all.
            val status = if (it) "\uc644\ub8cc" else "\ubbf8\uc644\ub8cc"
            bundle.putString("status", status)
        }
        AnalyticsLogger.logEvent(this, eventName, bundle)
    }
    /**
     * Builds the same bundle as logUiEvent except that it has no filter_type parameter.
     */
    private fun logBenefitEvent(uiName: String, eventName: LogEventName, eventNameHint: String? = null,
                                id: Int? = null, index: Int? = null, isCompleted: Boolean? = null) {
        val bundle = bundleOf("ui_name" to uiName)
        id?.let {
            bundle.putInt("item_id", id)
        }
        index?.let {
            bundle.putInt("index", index)
        }
        eventNameHint?.let {
            bundle.putString("event_name_hint", eventNameHint)
        }
        isCompleted?.let {
            val status = if (it) "\uc644\ub8cc" else "\ubbf8\uc644\ub8cc"
            bundle.putString("status", status)
        }
        AnalyticsLogger.logEvent(this, eventName, bundle)
    }

    companion object


}
