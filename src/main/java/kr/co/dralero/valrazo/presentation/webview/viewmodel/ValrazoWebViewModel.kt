package kr.co.dralero.valrazo.presentation.webview.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import webcontent.WebContent
import webevent.EventViewState
import webevent.WebViewEvent

/**
 * The web fragment's view model: the page to load, whether it is loading, and what the screen is
 * to do for the page's events.
 */
class ValrazoWebViewModel : ViewModel() {

    /** The screen's own requests to the web view. */
    sealed interface ValrazoWebViewState : WebViewEvent {
        /** Load [url]. */
        data class Url(val url: String) : ValrazoWebViewState
    }

    data class UiState(val isLoading: Boolean = false)

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    private val mutableWebContent = MutableStateFlow<WebContent?>(null)
    val webContent: StateFlow<WebContent?> = mutableWebContent

    /** What the screen is to do for the page's requests; nothing sends them yet. */
    private val mutableWebViewState = MutableSharedFlow<EventViewState>(extraBufferCapacity = 16)
    val webViewState: SharedFlow<EventViewState> = mutableWebViewState

    fun onEvent(event: WebViewEvent) {
        when (event) {
            is ValrazoWebViewState.Url -> mutableWebContent.value = WebContent(event.url)
            is WebViewEvent.Progress -> mutableUiState.update { it.copy(isLoading = true) }
            WebViewEvent.ProgressDone -> mutableUiState.update { it.copy(isLoading = false) }
            else -> Unit
        }
    }
}
