package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import base.BaseViewModel
import intent.WebViewIntent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import webstate.WebViewState
import zp.ViewIntent

/**
 * The community's popular posts and questions: a web page at [popularUrl], loaded once on
 * [Intent.Initialize], under the title that the page reports.
 */
class CommunityPopularViewModel(
    private val popularUrl: String,
) : BaseViewModel() {

    data class UiState(val title: String = "", val webViewState: WebViewState = WebViewState())

    sealed interface Intent : ViewIntent {
        data object Initialize : Intent
    }

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    /** The screen's and the page's intents; the page's others are the web fragment's own. */
    fun dispatchIntent(intent: ViewIntent) {
        when (intent) {
            // A recreated screen keeps the page that is loaded.
            Intent.Initialize -> mutableUiState.update { if (it.webViewState.url.isEmpty()) it.copy(webViewState = WebViewState(popularUrl)) else it }
            is WebViewIntent.TitleChanged -> mutableUiState.update { it.copy(title = intent.title) }
        }
    }
}
