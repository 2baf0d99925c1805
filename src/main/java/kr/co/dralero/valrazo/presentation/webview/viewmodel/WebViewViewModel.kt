/*
 * Turns LoadingIntent values into the isLoading flag of one EventViewState held in a StateFlow.
 * Loading sets the flag, Hide clears it, and any other ViewIntent leaves the state unchanged.
 */
package kr.co.dralero.valrazo.presentation.webview.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import zp.EventViewState
import zp.LoadingIntent
import zp.ViewIntent

/**
 * Keeps the web screen's loading state from the intents that its page and client send.
 */
class WebViewViewModel : ViewModel() {

    private val mutableViewState = MutableStateFlow(EventViewState())
    val viewState: StateFlow<EventViewState> = mutableViewState

    fun dispatchIntent(intent: ViewIntent) {
        // update applies copy atomically, so the other fields of EventViewState stay as they were.
        when (intent) {
            is LoadingIntent.Loading -> mutableViewState.update { it.copy(isLoading = true) }
            LoadingIntent.Hide -> mutableViewState.update { it.copy(isLoading = false) }
            else -> Unit
        }
    }
}
