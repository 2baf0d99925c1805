/*
 * Shows web content under a top bar whose title follows the view model's state. The view model's
 * uiState feeds the title to the top bar and webViewState to the embedded web component, which
 * sends intents back through dispatchIntent. Title messages from the page are turned into
 * TitleChanged intents, so the bar updates as pages change. An Initialize intent is dispatched
 * once the content is set.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import intent.WebViewIntent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityPopularViewModel
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import theme.AppColors

@AndroidEntryPoint
class CommunityPopularActivity : HiltCommunityPopularActivity() {

    /**
     * The viewModels delegate creates the view model lazily on first access and keeps it across
     * configuration changes.
     */
    private val viewModel by viewModels<CommunityPopularViewModel>()

    override fun getScreenName(): String = "popular_votes"

    // Forwards title changes reported by the web content to the view model
    private val titleChangedListener = object : ValrazoWebFragment.UrlHandler {
        override fun onMessage(title: String) {
            // Each message becomes a TitleChanged intent; the new title then reaches the top bar
            // through uiState.
            viewModel.dispatchIntent(WebViewIntent.TitleChanged(title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Collection pauses when the activity drops below STARTED, and each new state
            // recomposes both the top bar and the web component.
            val communityPopularState by viewModel.uiState.collectAsStateWithLifecycle()
            Scaffold(
                modifier = Modifier
                    .background(AppColors.background())
                    .windowInsetsPadding(WindowInsets.safeDrawing),
                topBar = {
                    TopBarComponent(
                        topBarNavigation = TopBarItem.TopBarNavigation.Back(
                            backButtonClickListener = onBackPressedDispatcher::onBackPressed,
                        ),
                        topBarTitle = TopBarItem.TopBarTitle.Text(communityPopularState.title),
                    )
                }
            ) { innerPadding ->
                ValraZoWebFragmentInCompose(
                    webViewState = communityPopularState.webViewState,
                    modifier = Modifier.padding(innerPadding),
                    dispatchViewIntent = viewModel::dispatchIntent,
                    webCommonEventListener = titleChangedListener
                )
            }
        }
        // This runs on every onCreate, so a recreated activity dispatches Initialize again to the
        // retained view model.
        initialize()
    }

    private fun initialize() {
        viewModel.dispatchIntent(CommunityPopularViewModel.Intent.Initialize)
    }
}
