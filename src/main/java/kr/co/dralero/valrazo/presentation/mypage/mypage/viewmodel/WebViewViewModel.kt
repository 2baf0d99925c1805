/*
 * Holds a web page screen's state, a WebViewState plus a title, in a StateFlow. It changes that
 * state only in response to two intents, and each intent replaces one field through copy so that
 * the other field is kept.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import base.IntentViewModel
import mvi.UiState
import zp.ViewIntent
import webstate.WebViewState

class WebViewViewModel : IntentViewModel<ViewIntent>() {

    data class ReviewState(
        val webViewState: WebViewState = WebViewState(), val title: String = ""
    ) : UiState


    sealed class WebViewIntent : ViewIntent {
        data class Load(val url: String) : WebViewIntent()
        data class SetTitle(val title: String) : WebViewIntent()
    }

    /**
     * Starts with a default WebViewState and an empty title until a Load or SetTitle arrives.
     */
    private val mutableState = MutableStateFlow(ReviewState())
    val state: StateFlow<ReviewState> = mutableState
    override fun handleIntent(intent: ViewIntent) {
        when (intent) {
            is WebViewIntent.Load -> {
                mutableState.update {
                    // Each Load sets a new WebViewState built from the URL, even if the URL
                    // matches the current one, and keeps the title.
                    it.copy(webViewState = WebViewState(intent.url))
                }
            }
            is WebViewIntent.SetTitle -> {
                mutableState.update {
                    it.copy(title = intent.title)
                }
            }
            else -> {}
        }
    }

}
