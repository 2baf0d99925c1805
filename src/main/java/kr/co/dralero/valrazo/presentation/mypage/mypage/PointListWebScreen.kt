/*
 * Lays out a screen with a back-navigation top bar above an embedded web view that fills the
 * remaining space. Both parts send their intents to the same PointListViewModel, which Hilt
 * provides by default. The caller supplies the web view state and an optional URL handler, which
 * are passed on to ValraZoWebFragmentInCompose.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.PointListViewModel
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarType
import webstate.WebViewState

@Composable
fun PointListWebScreen(
    title: String,
    webViewState: WebViewState,
    modifier: Modifier = Modifier,
    viewModel: PointListViewModel = hiltViewModel(),
    webCommonEventListener: ValrazoWebFragment.UrlHandler? = null
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is wrapped in a lambda, and TopBar calls it once to build the text title.
            TopBar(
                title = { title },
                dispatchIntent = viewModel::dispatchIntent
            )
            // The plain false is passed by position as the third argument, between the named
            // arguments.
            ValraZoWebFragmentInCompose(
                webViewState = webViewState,
                modifier = Modifier.fillMaxSize(),
                false,
                dispatchViewIntent = viewModel::dispatchIntent,
                webCommonEventListener = webCommonEventListener
            )
        }
    }
}

@Composable
private fun TopBar(
    title: () -> String,
    dispatchIntent: (PointListViewModel.Intent) -> Unit
) {
    TopBarComponent(
        modifier = Modifier
            .fillMaxWidth(),
        navigationType = TopBarType.Navigation.Back(
            onClick = remember { { dispatchIntent(PointListViewModel.Intent.Back) } }
        ),
        title = TopBarType.Title.Text(title())
    )
}
