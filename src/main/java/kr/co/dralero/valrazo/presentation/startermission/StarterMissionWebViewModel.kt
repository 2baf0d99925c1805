package kr.co.dralero.valrazo.presentation.startermission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import webstate.WebViewState
import zp.ViewIntent

/**
 * The starter mission page: its title and, once the page's web view is there ([Intent.Load]), the page of the
 * member's starter missions; back and close leave it.
 */
class StarterMissionWebViewModel(title: String, private val missionUrl: String) : ViewModel() {

    sealed interface Intent : ViewIntent {
        data object Load : Intent
        data object Back : Intent
        data object Close : Intent
    }

    data class UiState(val title: String, val url: WebViewState)

    private val mutableUiState = MutableStateFlow(UiState(title, WebViewState()))
    val uiState: StateFlow<UiState> = mutableUiState

    /** Emitted when the screen is to close. */
    private val mutableFinish = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val finish: SharedFlow<Unit> = mutableFinish

    fun dispatchIntent(intent: ViewIntent) {
        when (intent) {
            Intent.Load -> mutableUiState.value = mutableUiState.value.copy(url = WebViewState(missionUrl))
            Intent.Back, Intent.Close -> viewModelScope.launch { mutableFinish.emit(Unit) }
        }
    }
}
