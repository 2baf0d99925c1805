package kr.co.dralero.valrazo.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * A simple web screen's state: its title and how it is shown (a page with a back button, a popup
 * with a close button, or neither).
 */
class SimpleWebViewModel : ViewModel() {

    enum class PageType { PAGE, POPUP, IDLE }

    data class UiState(val title: String = "", val pageType: PageType = PageType.PAGE)

    sealed interface Event {
        /** Sets the title; the page type too. */
        data class SetTitleEvent(val title: String, val pageType: PageType? = null) : Event
    }

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    fun sendEvent(event: Event) {
        when (event) {
            is Event.SetTitleEvent -> mutableUiState.update {
                it.copy(title = event.title, pageType = event.pageType ?: it.pageType)
            }
        }
    }

    /** The address to load for [webUrl]. */
    fun createUri(webUrl: String): Uri = Uri.parse(webUrl)
}
