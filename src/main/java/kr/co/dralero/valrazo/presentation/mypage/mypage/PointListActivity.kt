/*
 * Shows the point list as a Compose screen that hosts a web page, with PointListViewModel holding
 * its state. The view model's uiState feeds the web view state and title into PointListWebScreen.
 * Page titles come back through webViewListener as TitleChanged actions. onCreate starts
 * collecting one-shot view model events before sending LoadPoints, and a Close event is turned
 * into a back press.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.PointListViewModel
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import app.navigation.ContextIntentFactoryV

@AndroidEntryPoint
class PointListActivity : Hilt_PointListActivity() {

    companion object {
        private const val SCREEN_NAME = "point_list"
    }

    private var toolbar: Toolbar? = null

    private val viewModel: PointListViewModel by viewModels()

    // Forwards the web page title to the view model.
    private val webViewListener: ValrazoWebFragment.UrlHandler = object : ValrazoWebFragment.UrlHandler {
        override fun onMessage(title: String) {
            viewModel.send(PointListViewModel.Action.TitleChanged(title))
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(
            savedInstanceState
        )
        setScreenName(
            SCREEN_NAME
        )

        setContent {
            // Each new uiState value triggers recomposition, and collection pauses while the
            // activity's lifecycle is below STARTED.
            val state by viewModel.uiState.collectAsStateWithLifecycle()

            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .windowInsetsPadding(WindowInsets.systemBars),
            ) {
                PointListWebScreen(
                    webViewState = state.webViewState,
                    title = state.title,
                    viewModel = viewModel,
                    webCommonEventListener = webViewListener,
                )
            }
        }

        // collectEvents launches its collector before loadPoints sends the first action.
        collectEvents()
        loadPoints()
    }

    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    private fun loadPoints() {
        viewModel.send(PointListViewModel.Action.LoadPoints)
    }

    private fun collectEvents() {
        // The collector is cancelled only when lifecycleScope is, on destroy, so events are also
        // handled while the activity is stopped.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is PointListViewModel.Event.Close -> onBackPressedDispatcher.onBackPressed()
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds an explicit intent with no extras, because the activity fetches its own data by
     * sending LoadPoints.
     */
    class PointListIntentFactory : ContextIntentFactoryV {
        override fun create(
            context: Context,
        ): Intent {
            return Intent(
                context,
                PointListActivity::class.java
            )
        }
    }
}
