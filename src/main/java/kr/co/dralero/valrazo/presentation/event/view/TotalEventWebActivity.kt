/*
 * Shows an event web page under a top bar with a back button. onCreate sets the Compose content
 * and then dispatches a Load intent to the activity's view model. TotalEventWeb collects that view
 * model's results flow and hands it, with the view model's dispatchIntent, to the web composable,
 * so events from the page go back to the same view model. The base class reads the toolbar and
 * screen name through the two overrides, and IntentFactory builds the Intent that starts this
 * screen.
 */
package kr.co.dralero.valrazo.presentation.event.view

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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.BasicIntentFactoryD
import kr.co.dralero.valrazo.presentation.event.viewmodel.TotalEventViewModel
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarContent.Navigation.TopBarNavigationIcon
import kr.co.valrazo.designsystem.component.topBar.TopBarContent.Title.TopBarTitle
import resources.StringResources

class TotalEventWebActivity : TotalEventWebActivityBase() {

    @JvmField
    var toolbar: Toolbar? = null

    /**
     * Default value that getScreenName returns; because it is a plain field, Java code can
     * overwrite it before the base class reads it.
     */
    @JvmField
    var screenName: String = "main_rolling_banner_list"

    /**
     * viewModels() scopes the instance to this activity, so the Load sent in onCreate and the
     * state collected in TotalEventWeb use the same object.
     */
    private val viewModel: TotalEventViewModel by viewModels()

    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TotalEventScreen()
        }
        sendInitialIntent()
    }

    private fun sendInitialIntent() {
        viewModel.dispatchIntent(TotalEventViewModel.Intent2.Load)
    }

    @Composable
    private fun TotalEventScreen() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .windowInsetsPadding(WindowInsets.systemBars),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top, // 상단 정렬
                horizontalAlignment = Alignment.Start, // 가로 시작 정렬
            ) {
                TopBar(
                    navigationIcon = TopBarNavigationIcon {
                        // Going through the dispatcher, rather than calling finish(), lets
                        // registered back callbacks handle the press first.
                        onBackPressedDispatcher.onBackPressed()
                    },
                    title = TopBarTitle(getString(StringResources.total_event)),
                )
                TotalEventWeb(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel,
                )
            }
        }
    }

    @Composable
    private fun TotalEventWeb(
        modifier: Modifier = Modifier,
        viewModel: TotalEventViewModel = hiltViewModel(),
    ) {
        // The initial null means the web composable receives a null state until results emits its
        // first value, and collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.results.collectAsStateWithLifecycle(null)
        ValraZoWebFragmentInCompose(
            webViewState = uiState,
            modifier = modifier,
            false,
            dispatchViewIntent = viewModel::dispatchIntent,
        )
    }

    /**
     * Builds an explicit Intent with no extras, so what the screen shows depends only on the Load
     * dispatched in onCreate.
     */
    class IntentFactory : BasicIntentFactoryD {
        override fun create(context: Context): Intent {
            return Intent(context, TotalEventWebActivity::class.java)
        }
    }
}
