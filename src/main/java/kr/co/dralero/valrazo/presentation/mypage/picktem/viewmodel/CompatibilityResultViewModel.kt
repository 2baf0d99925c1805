package kr.co.dralero.valrazo.presentation.mypage.picktem.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import intent.CompatibilityResultIntent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import webstate.WebViewState
import zp.ViewIntent

/** What the compatibility result screen does once: open an ingredient, share the result. */
sealed interface CompatibilityResultEffect {
    data class ShowIngredientDetail(val productId: Int, val ingredientId: Int) : CompatibilityResultEffect

    data class Share(val title: String, val link: String) : CompatibilityResultEffect
}

/**
 * The compatibility result of the member's picked items: the server's result page at
 * [resultUrl], and its share.
 */
class CompatibilityResultViewModel(private val resultUrl: String) : ViewModel() {

    private val mutableWebViewState = MutableStateFlow(WebViewState())
    val webViewState: StateFlow<WebViewState> = mutableWebViewState

    private val effects = Channel<CompatibilityResultEffect>(Channel.BUFFERED)
    val effect: Flow<CompatibilityResultEffect> = effects.receiveAsFlow()

    /** The screen's intents, and the result page's (which this screen has none of its own for). */
    fun dispatchIntent(intent: ViewIntent) {
        when (intent) {
            CompatibilityResultIntent.Load -> mutableWebViewState.value = WebViewState(resultUrl)
            is CompatibilityResultIntent.Share -> viewModelScope.launch {
                effects.send(CompatibilityResultEffect.Share(intent.linkData.title, intent.linkData.link))
            }
        }
    }
}
