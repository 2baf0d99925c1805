/*
 * Builds a full-screen starter mission page: a top bar stacked over an embedded web fragment, both
 * fed by the view model's UI state. The title and URL come from that state, while top bar taps and
 * web view events are all sent back through the view model's dispatchIntent.
 */
package kr.co.dralero.valrazo.presentation.startermission

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarItem

@Composable
fun StarterMissionHomeWebScreen(
    webCommonEventListener: ValrazoWebFragment.UrlHandler? = null,
    modifier: Modifier = Modifier,
    viewModel: StarterMissionWebViewModel = viewModel()
) {
    // Collection follows the lifecycle, so each new state recomposes the screen with a fresh title
    // and URL.
    val startMissionState by viewModel.uiState.collectAsStateWithLifecycle()

    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The title lambda reads the state only when MissionTopBar invokes it during its own
            // composition.
            MissionTopBar(
                title = { startMissionState.title },
                dispatchIntent = viewModel::dispatchIntent
            )
            // The web fragment shares the top bar's dispatcher, so the view model sees both
            // sources as one intent stream.
            ValraZoWebFragmentInCompose(
                startMissionState.url,
                Modifier.fillMaxSize(),
                false,
                dispatchViewIntent = viewModel::dispatchIntent,
                webCommonEventListener = webCommonEventListener
            )
        }
    }
}

@Composable
private fun MissionTopBar(
    title: () -> String,
    dispatchIntent: (StarterMissionWebViewModel.Intent) -> Unit
) {
    // Back and close send separate intents, and the view model decides what each does.
    TopBar(
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = TopBarItem.Icon.Back(
            onClick = {
                dispatchIntent(StarterMissionWebViewModel.Intent.Back)
            }
        ),
        title = TopBarItem.Title.Text(title()),
        actionIcon = TopBarItem.Icon.Close(
            onClick = {
                dispatchIntent(StarterMissionWebViewModel.Intent.Close)
            }
        )
    )
}
