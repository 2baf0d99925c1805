/*
 * Shows the user's written reviews as a web page inside a Compose screen. In onCreate, the "tab"
 * extra (defaulting to "all") is appended to the injected base URL, and a Load intent is sent to
 * the view model before the UI is set. The top bar title and the web view both render from the
 * view model's state. When the web fragment's handler reports a message, that text is sent back as
 * a SetTitle intent. The top bar's action logs a click and opens the review guide URL as a popup.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.LaunchIntentFactory
import app.navigation.StringIntentFactory
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.WebViewViewModel
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarContent.Center.TopBarTitle
import kr.co.valrazo.designsystem.component.topBar.TopBarContent.Left.TopBarLeftButton
import kr.co.valrazo.designsystem.component.topBar.TopBarContent.TopBarAction
import resources.StringResources
import theme.AppColors

/**
 * 내가 쓴 리뷰
 */
@AndroidEntryPoint
class MyWrittenReviewActivity : Hilt_MyWrittenReviewActivity() {
    /**
     * Base address of the review list; loadInitialUrl appends the tab query parameter to it.
     */
    @Inject
    lateinit var webViewUrl: String

    /**
     * Address opened by the top bar's review guide action.
     */
    @Inject
    lateinit var reviewGuideUrl: String

    @Inject
    lateinit var createValraZoSimpleWebActivityIntent: LaunchIntentFactory

    /**
     * Scoped to this activity, so the same instance outlives configuration changes and holds the
     * title and web view state.
     */
    private val viewModel: WebViewViewModel by viewModels<WebViewViewModel>()

    override fun getScreenName(): String = "my_review_list"

    /**
     * A null tab becomes "all", so intents built here always carry the "tab" extra.
     */
    class IntentCreator : StringIntentFactory {
        override fun create(context: Context, staringTab: String?): Intent {
            return Intent(context, MyWrittenReviewActivity::class.java).apply {
                putExtra("tab", staringTab ?: "all")
            }
        }
    }

    private fun loadInitialUrl() {
        // Repeats the "all" fallback for intents built without this creator. appendQueryParameter
        // encodes the value and keeps any query already on the base URL, adding "&tab=all" after
        // it.
        val staringTab = intent.getStringExtra("tab") ?: "all"
        val reviewUrlWithTab = Uri.parse(webViewUrl)
            .buildUpon()
            .appendQueryParameter("tab", staringTab)
            .build()
            .toString()

        // The load request goes out before setContent, so the first composition already collects
        // the state for this request.
        viewModel.dispatchIntent(WebViewViewModel.WebViewIntent.Load(reviewUrlWithTab))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation after a configuration change, when the
        // retained view model receives another Load.
        loadInitialUrl()

        setContent {
            // Collects only while the activity is at least STARTED, then recomposes the title and
            // web view from the latest state.
            val reviewState by viewModel.state.collectAsStateWithLifecycle()

            Scaffold(
                modifier = Modifier
                    .background(color = AppColors.screenBackground)
                    .windowInsetsPadding(WindowInsets.Companion.safeDrawing),
                topBar = {
                    TopBar(
                        left = TopBarLeftButton(
                            onClick = {
                                onBackPressedDispatcher.onBackPressed()
                            }
                        ),
                        center = TopBarTitle(
                            text = reviewState.title,
                        ),
                        right = TopBarAction(
                            text = stringResource(StringResources.review_guide),
                            onClick = {
                                AnalyticsLogger.logEvent(
                                    this,
                                    LogEvent.LogEventName.UI_CLICK,
                                    bundleOf("ui_name" to "review_guide_btn")
                                )
                                startActivity(
                                    createValraZoSimpleWebActivityIntent.create(
                                        this,
                                        reviewGuideUrl,
                                        getString(StringResources.review_guide),
                                        "review_guide",
                                        null, LaunchIntentFactory.LaunchMode.POPUP
                                    )
                                )
                            }
                        ),
                    )
                },
                content = { innerPadding ->
                    ValraZoWebFragmentInCompose(
                        webViewState = reviewState.webViewState,
                        modifier = Modifier
                            .padding(innerPadding),
                        false,
                        dispatchViewIntent = viewModel::dispatchIntent,
                        webCommonEventListener = webViewListener
                    )
                }
            )
        }
    }

    /**
     * Property initializers run at construction, so this handler already exists when onCreate's
     * composition references it.
     */
    private val webViewListener = object : ValrazoWebFragment.UrlHandler {
        override fun onMessage(title: String) {
            viewModel.dispatchIntent(
                WebViewViewModel.WebViewIntent.SetTitle(title = title)
            )
        }
    }

    companion object
}
