package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import webstate.WebViewState
import zp.ViewIntent

/**
 * The user's point history: a web page at [pointListUrl], loaded on [Action.LoadPoints], under the
 * title that the page reports; the top bar's back closes the screen.
 */
class PointListViewModel(
    private val pointListUrl: String,
) : BaseViewModel() {

    data class UiState(val webViewState: WebViewState = WebViewState(), val title: String = "")

    sealed interface Action {
        data object LoadPoints : Action
        data class TitleChanged(val title: String) : Action
    }

    sealed interface Intent : ViewIntent {
        data object Back : Intent
    }

    sealed interface Event {
        data object Close : Event
    }

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    private val mutableEvents = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = mutableEvents

    fun send(action: Action) {
        when (action) {
            is Action.LoadPoints -> mutableUiState.update { it.copy(webViewState = WebViewState(pointListUrl)) }
            is Action.TitleChanged -> mutableUiState.update { it.copy(title = action.title) }
        }
    }

    /** The top bar's and the page's intents; the page's others are the web fragment's own. */
    fun dispatchIntent(intent: ViewIntent) {
        if (intent is Intent.Back) viewModelScope.launch { mutableEvents.emit(Event.Close) }
    }
}
