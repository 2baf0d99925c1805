/*
 * Shows ingredient information as an embedded web page under a Compose top bar with back, home,
 * share and search actions. On creation the activity reads the ingredient id and name from its
 * launching intent, records the id as screen parameters and sends a Load action to the view model.
 * The view model's state supplies the web view URL and the fields of the share link. Sharing asks
 * the injected OneLink builder for a link and hands the result to ShareLinkListener, which opens
 * the system share message or shows the error as a toast. IntentFactory writes the same two extras
 * that handleIncomingIntent reads.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.appsflyer.share.LinkGenerator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientInfoViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import app.navigation.ContentIntentFactory
import app.navigation.EventIntentFactory
import app.navigation.MainTabIntentFactory
import share.IngredientInfoOneLink
import share.ShareOSMessage
import resources.StringResources
import webstate.WebViewState

@AndroidEntryPoint
class IngredientInfoWebActivity : Hilt_IngredientInfoWebActivity() {

    @Inject
    lateinit var createMainIntent: MainTabIntentFactory

    @Inject
    lateinit var createSearchEntranceIntent: ContentIntentFactory

    override fun getToolbar(): Toolbar? = null

    @Inject
    lateinit var shareOSMessage: ShareOSMessage

    @Inject
    lateinit var ingredientInfoOneLink: IngredientInfoOneLink

    /**
     * Passed as the thumbnail to the share link builder; it must be assigned before the share
     * action runs, because reading an unset lateinit property throws.
     */
    lateinit var thumbnailUrl: String

    private val viewModel by viewModels<IngredientInfoViewModel>()

    /**
     * One listener instance serves every share request; being an inner class, its callbacks can
     * reach the activity's state and its string resources.
     */
    private val shareListener = ShareLinkListener()

    override fun getScreenName(): String {
        return "ingredient_info"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Surface(
                modifier = Modifier
                    .background(Color.White)
                    .windowInsetsPadding(WindowInsets.systemBars),
            ) {
                Box(
                    Modifier
                        .fillMaxSize(),
                ) {
                    // Collects only while the lifecycle is at least STARTED, and each new state
                    // recomposes the bar and the web view below.
                    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                    Column(
                        Modifier
                            .fillMaxSize(),
                    ) {
                        TopBar(
                            modifier = Modifier.fillMaxWidth(),
                            onBackPress = TopBarItem.Action.Back(
                                onClick = { onBackPressedDispatcher.onBackPressed() },
                            ),
                            onHomePress = TopBarItem.Action.Home(
                                onClick = {
                                    val bundle = bundleOf("ui_name" to "action_bar_home_btn")
                                    AnalyticsLogger.logEvent(this@IngredientInfoWebActivity, LogEvent.LogEventName.UI_CLICK, bundle)
                                    val intent = createMainIntent.createWithFilter(this@IngredientInfoWebActivity)
                                    startActivity(intent)
                                },
                            ),
                            title = TopBarItem.Title.Text(stringResource(StringResources.ingredient_info)),
                            onShareMenuClick = TopBarItem.Action.Share(
                                onClick = {
                                    val bundle = bundleOf("ui_name" to "action_bar_share_btn")
                                    AnalyticsLogger.logEvent(this@IngredientInfoWebActivity, LogEvent.LogEventName.UI_CLICK, bundle)
                                    ingredientInfoOneLink.apply {
                                        // Reads viewModel.uiState.value at click time rather than
                                        // the composed uiState, so the link uses the latest state.
                                        // The ingredient name is passed twice, once as the name
                                        // and once as the description. For the description, a
                                        // blank name falls back to a fixed prompt message.
                                        createShareUrlWithOneLink(
                                            this@IngredientInfoWebActivity,
                                            viewModel.uiState.value.contentType(),
                                            viewModel.uiState.value.ingredientName(),
                                            getString(StringResources.ingredient_info_share_campaign),
                                            getString(StringResources.ingredient_info_share_og_title),
                                            viewModel.uiState.value.ingredientName().takeIf { it.isNotBlank() }
                                                ?: "링크를 클릭해 확인해 보세요",
                                            thumbnailUrl,
                                            shareListener,
                                        )
                                    }
                                },
                            ),
                            onSearchPress = TopBarItem.Action.Search(
                                onClick = {
                                    val bundle = bundleOf("ui_name" to "action_bar_search_btn")
                                    AnalyticsLogger.logEvent(this@IngredientInfoWebActivity, LogEvent.LogEventName.UI_CLICK, bundle)
                                    val intent = createSearchEntranceIntent.create(this@IngredientInfoWebActivity, false, null, ContentIntentFactory.ContentType.Text)
                                    startActivity(intent)
                                },
                            ),
                        )

                        // A new WebViewState is built from externalUrl on each recomposition, so
                        // the page follows the URL in the current UI state.
                        ValraZoWebFragmentInCompose(
                            webViewState = WebViewState(uiState.externalUrl()),
                            modifier = Modifier
                                .fillMaxSize(),
                            false,
                        )
                    }
                }
            }
        }
        // Runs after setContent, so the composed UI is already collecting the state that the Load
        // action produces.
        handleIncomingIntent(intent)
    }

    private fun handleIncomingIntent(intent: Intent?) {
        // A missing intent or extra yields -1 for the id and an empty name. For example, a launch
        // without extras sends Load(ingredientId = -1, ingredientName = "").
        val ingredientId = intent?.getIntExtra("ingredient_id", -1) ?: -1
        val ingredientName = intent?.getStringExtra("ingredient_name") ?: ""
        val arguments = bundleOf(
            "ingredient_id" to ingredientId,
        )
        // The bundle passed as screen parameters holds only the id, not the name.
        setScreenParams(arguments)
        viewModel.onEvent(IngredientInfoViewModel.Action.Load(ingredientId = ingredientId, ingredientName = ingredientName))
    }

    inner class ShareLinkListener : LinkGenerator.ResponseListener {

        override fun onResponse(link: String) {
            // The link can arrive after the user has left, so no share message is started once the
            // activity is finishing.
            if (!isFinishing) {
                startActivity(shareOSMessage.create(link, getString(StringResources.ingredient_info_share_message)))
            }
        }

        override fun onResponseError(fail: String) {
            if (!isFinishing) {
                // The failure text from the link generator is shown as-is, and only while the
                // activity is not finishing.
                Toast.makeText(this@IngredientInfoWebActivity, fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    class IntentFactory : EventIntentFactory {
        /**
         * The extra keys here must match those read in handleIncomingIntent; otherwise the screen
         * loads with id -1 and an empty name.
         */
        override fun create(context: Context, ingredientId: Int, ingredientName: String): Intent {
            val intent = Intent(context, IngredientInfoWebActivity::class.java)
            intent.putExtra("ingredient_id", ingredientId)
            intent.putExtra("ingredient_name", ingredientName)
            return intent
        }
    }

    companion object
}
