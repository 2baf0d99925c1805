/*
 * Shows a web page in a Compose screen with a top bar, a loading spinner and an embedded web view,
 * all drawn from CuratorViewModel's uiState. On creation, intent extras are passed to the view
 * model and to screen and analytics settings, then the content is set and a coroutine starts
 * collecting view model events. A ShareRequest event builds a share link through curatorOneLink,
 * and its listener either opens the OS share sheet or shows a toast. A ClickLog event logs a click
 * under shareUiName. CuratorWebIntentBuilder writes the extras that readIntentValues reads back,
 * using the same keys.
 */
package kr.co.dralero.valrazo.presentation.curator.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.WindowInsets
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.appsflyer.share.LinkGenerator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.curator.viewmodel.CuratorViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarItem.TopBarAction
import kr.co.valrazo.designsystem.component.topBar.TopBarItem.TopBarTitle
import webstate.WebViewState
import app.navigation.IntentFactory
import share.CuratorOneLink
import share.ShareOSMessage
import resources.StringResources
import zp.ViewEvent

@AndroidEntryPoint
class CuratorWebActivity : CuratorBaseActivity() {

    private val viewModel: CuratorViewModel by viewModels()

    @Inject
    lateinit var curatorOneLink: CuratorOneLink

    @Inject
    lateinit var shareOSMessage: ShareOSMessage

    @Composable
    fun CuratorScreen() {
        // Collection pauses while the lifecycle is below STARTED, so the screen only recomposes
        // from state updates while visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val content = uiState.content

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .windowInsetsPadding(WindowInsets.systemBars),
            contentAlignment = Alignment.TopCenter,
        ) {
            Loading(isLoading = uiState.isLoading)

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The share action appears only when content.shareEnabled is true. A tap
                // dispatches ShareButtonClicked and then ShareButtonLogged, in that order.
                TopBar(
                    title = TopBarTitle.Text(text = uiState.title),
                    startAction = TopBarAction.Back(onClick = { onBackPressedDispatcher.onBackPressed() }),
                    endAction = if (content.shareEnabled)
                        TopBarAction.Share(
                            onClick = {
                                viewModel.dispatchIntent(CuratorViewModel.Intent.ShareButtonClicked)
                                viewModel.dispatchIntent(CuratorViewModel.Intent.ShareButtonLogged)
                            }
                        )
                    else null,
                )

                CuratorWeb(
                    modifier = Modifier.fillMaxSize(),
                    webViewState = uiState.webViewState,
                )
            }
        }
    }

    /**
     * Intents raised by the web view go straight to viewModel.dispatchIntent. Title messages take
     * the webViewListener path instead.
     */
    @Composable
    fun CuratorWeb(
        modifier: Modifier = Modifier,
        webViewState: WebViewState,
    ) = ValraZoWebFragmentInCompose(
        webViewState = webViewState,
        modifier = modifier,
        false,
        dispatchViewIntent = viewModel::dispatchIntent,
        webCommonEventListener = webViewListener,
    )

    /**
     * The spinner state is remembered, so it survives recomposition. The scope passed to start
     * belongs to the composition rather than to the effect, so the spinner keeps running after the
     * effect is restarted.
     */
    @Composable
    fun Loading(isLoading: Boolean) {
        val scope = rememberCoroutineScope()
        val loadingSpinnerState = remember { LoadingSpinnerState() }
        LoadingSpinner(state = loadingSpinnerState)

        // Keyed on isLoading, so the effect reruns only when the flag flips, starting or stopping
        // the spinner once per change.
        LaunchedEffect(isLoading) {
            if (isLoading) loadingSpinnerState.start(scope)
            else loadingSpinnerState.stop()
        }
    }

    /**
     * Stays empty unless the share_ui_name extra is present. In that case logShareClick sends an
     * empty ui_name.
     */
    private var shareUiName: String = ""

    private fun processEvent(event: ViewEvent) {
        when (event) {
            is CuratorViewModel.Event.ShareRequest -> {
                // ShareStarted is dispatched before the asynchronous link request. Both listener
                // callbacks later balance it with ShareFinished.
                viewModel.dispatchIntent(CuratorViewModel.Intent.ShareStarted)
                // The campaign channel comes from a string resource, so it follows the device
                // locale configuration.
                val channel = this@CuratorWebActivity.getString(StringResources.curator_share_campaign)

                curatorOneLink.createLink(
                    activity = this@CuratorWebActivity,
                    url = event.url,
                    channel = channel,
                    title = event.title,
                    thumbnailUrl = event.imageUrl,
                    description = event.description,
                    deepLink = event.deepLink,
                    listener = linkShareListener,
                )
            }

            is CuratorViewModel.Event.ClickLog -> logShareClick()
        }
    }

    private fun observeEvent() {
        // Runs in lifecycleScope, so collection is cancelled when the activity is destroyed.
        // Unlike the UI state, it is not paused while the activity is stopped.
        lifecycleScope.launch {
            viewModel.events.collect { processEvent(it) }
        }
    }

    /**
     * Both callbacks dispatch ShareFinished first, so the share sequence ends whether or not a
     * link was produced. They then check isFinishing so no share sheet or toast is started from a
     * closing activity.
     */
    private val linkShareListener = object : LinkGenerator.ResponseListener {
        override fun onResponse(link: String) {

            // lifecycleScope runs on the main dispatcher, which puts startActivity on the UI
            // thread. The launch is also dropped if the activity is already destroyed.
            lifecycleScope.launch {
                viewModel.dispatchIntent(CuratorViewModel.Intent.ShareFinished)

                if (isFinishing.not()) {
                    val sharingIntent: Intent = shareOSMessage.createIntent(
                        link = link,
                        message = viewModel.shareMessage
                    )

                    startActivity(sharingIntent)
                }
            }
        }

        override fun onResponseError(fail: String) {
            // The error path hops to the UI thread with runOnUiThread so the toast and the
            // dispatch run on the main thread.
            runOnUiThread {
                viewModel.dispatchIntent(CuratorViewModel.Intent.ShareFinished)

                if (isFinishing.not()) {
                    ToastHelper.show(this@CuratorWebActivity, fail)
                }
            }
        }
    }

    /**
     * Titles sent by the web page become TitleChanged intents, which feed uiState.title in the top
     * bar.
     */
    private val webViewListener: ValrazoWebFragment.UrlHandler = object : ValrazoWebFragment.UrlHandler {
        override fun onMessage(title: String) {
            viewModel.dispatchIntent(CuratorViewModel.Intent.TitleChanged(title))
        }
    }

    /**
     * No legacy Toolbar is supplied because the Compose TopBar takes its place.
     */
    override fun getToolbar(): Toolbar? = null

    /**
     * Each extra is read only if present, and a null string value is skipped. For screen_item_id,
     * getIntExtra falls back to 0 when the value is not an int. For example, a builder call with
     * screenItemId 42 gives setScreenParams a bundle with screen_item_id = 42.
     */
    private fun readIntentValues() {
        if (intent.hasExtra("url")) {
            val url: String? = intent.getStringExtra("url")
            if (url != null) {
                viewModel.dispatchIntent(CuratorViewModel.Intent.UrlChanged(url))
            }
        }

        if (intent.hasExtra("screen_name")) {
            intent.getStringExtra("screen_name")?.let {
                setScreenName(it)
            }
        }

        if (intent.hasExtra("share_ui_name")) {
            intent.getStringExtra("share_ui_name")?.let {
                shareUiName = it
            }
        }

        if (intent.hasExtra("screen_item_id")) {
            setScreenParams(bundleOf(
                "screen_item_id" to intent.getIntExtra("screen_item_id", 0)
            ))
        }
    }

    private fun logShareClick() {
        AnalyticsLogger.logEvent(
            context = this@CuratorWebActivity,
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf("ui_name" to shareUiName)
        )
    }

    /**
     * readIntentValues runs before setContent, so UrlChanged is dispatched before the first
     * composition reads uiState. Event collection starts last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readIntentValues()
        setContent { CuratorScreen() }
        observeEvent()
    }

    companion object

    /**
     * Produces the intent consumed by readIntentValues. url and screen_name are always written,
     * while share_ui_name and screen_item_id are omitted when null, so their hasExtra checks fail
     * and the defaults remain.
     */
    class CuratorWebIntentBuilder : IntentFactory {
        override fun createIntent(
            context: Context,
            url: String,
            screenName: String,
            shareUiName: String?,
            screenItemId: Int?,
        ): Intent {
            return Intent(context, CuratorWebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("screen_name", screenName)
                shareUiName?.let {
                    putExtra("share_ui_name", it)
                }
                screenItemId?.let {
                    putExtra("screen_item_id", it)
                }
            }
        }
    }
}
