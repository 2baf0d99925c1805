package kr.co.dralero.valrazo.presentation.curator.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zp.ViewEvent
import webstate.WebViewState
import zp.ViewIntent

/**
 * A curator's web page: the page to load, its title (as the page reports it), and its share, whose
 * link is made while the screen shows the loading spinner.
 */
class CuratorViewModel : ViewModel() {

    sealed interface Intent : ViewIntent {
        data class UrlChanged(val url: String) : Intent
        data class TitleChanged(val title: String) : Intent
        data object ShareButtonClicked : Intent
        data object ShareButtonLogged : Intent
        data object ShareStarted : Intent
        data object ShareFinished : Intent
    }

    sealed interface Event : ViewEvent {
        /** Make the share link of [url]; [deepLink] opens the same page in the app. */
        data class ShareRequest(
            val url: String,
            val title: String,
            val imageUrl: String,
            val description: String,
            val deepLink: String,
        ) : Event

        data object ClickLog : Event
    }

    /** A page can be shared once there is one. */
    data class Content(val shareEnabled: Boolean = false)

    data class UiState(
        val title: String = "",
        val isLoading: Boolean = false,
        val webViewState: WebViewState = WebViewState(),
        val content: Content = Content(),
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    private val mutableEvents = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 4)
    val events: SharedFlow<ViewEvent> = mutableEvents

    /** The text sent with the share link: the page's title. */
    val shareMessage: String get() = uiState.value.title

    /** Takes the screen's intents and the page's (the page's own ones are not the curator's: ignored). */
    fun dispatchIntent(intent: ViewIntent) {
        when (intent) {
            is Intent.UrlChanged -> mutableUiState.update {
                it.copy(webViewState = WebViewState(intent.url), content = Content(shareEnabled = intent.url.isNotBlank()))
            }
            is Intent.TitleChanged -> mutableUiState.update { it.copy(title = intent.title) }
            Intent.ShareButtonClicked -> uiState.value.let { state ->
                // A share already being made is not asked for again.
                if (!state.isLoading && state.content.shareEnabled) {
                    val url = state.webViewState.url
                    send(Event.ShareRequest(url, state.title, "", state.title,
                        "beautyapp.link://web_view?url=" + Uri.encode(url) + "&title=" + Uri.encode(state.title)))
                }
            }
            Intent.ShareButtonLogged -> send(Event.ClickLog)
            Intent.ShareStarted -> mutableUiState.update { it.copy(isLoading = true) }
            Intent.ShareFinished -> mutableUiState.update { it.copy(isLoading = false) }
            else -> Unit
        }
    }

    private fun send(event: ViewEvent) {
        viewModelScope.launch { mutableEvents.emit(event) }
    }
}
