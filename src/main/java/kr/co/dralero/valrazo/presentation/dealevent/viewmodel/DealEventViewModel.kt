package kr.co.dralero.valrazo.presentation.dealevent.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eventpage.EventPageContract
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import snackbar.SnackBarType
import zp.ViewIntent

/**
 * A deal event's web page (the shopping tab's deal sub-tab, or its own screen): the page address
 * of the event on the web domain, its reloads, scrolling back to the top, sharing, and the points
 * dialog.
 */
class DealEventViewModel(private val gatewayDomain: String) : ViewModel() {

    sealed interface Intent : ViewIntent {
        data class Load(
            val eventId: Int,
            val componentCode: String?,
            val isPreview: Boolean,
            val startupId: String? = null,
        ) : Intent

        data object Refresh : Intent
        data object Retry : Intent
        data object DeeplinkFailed : Intent
        data object ScrollTopClick : Intent
        data object DismissPoint : Intent
        data class Share(val eventId: Int, val eventName: String, val eventUrl: String, val exposureName: String) : Intent
    }

    /** What the screens send and what the view model answers them with (the deal event screen's through [onEvent] and [eventFlow]). */
    sealed interface Event : zp.ViewEvent, mvi.UiState {
        data object ScrollTop : Event
        data object ShowLoading : Event
        data object HideLoading : Event
        data class ShareEvent(val itemId: Int, val title: String, val description: String, val imageUrl: String) : Event
        data class Initialize(
            val eventId: Int,
            val componentCode: String?,
            val isPreview: Boolean,
            val sharerId: Int?,
            val activeAnchor: String?,
        ) : Event
        data class VisibilityChanged(val isVisible: Boolean) : Event
        data object ClosePointDialog : Event
        data object ButtonClick : Event
        data object ScrollToTop : Event
        data object Back : Event
        data class Share(val id: Int, val title: String, val url: String, val message: String) : Event
        data class ShareWithUserId(val shareEvent: ShareRequest, val userId: Int) : Event
    }

    /** A share that the page asks for, answered to its callback. */
    data class ShareRequest(val eventId: Int, val title: String, val imageUrl: String, val description: String, val callbackId: String?)

    sealed interface Action {
        data class RunScript(val script: String) : Action
    }

    sealed class ViewEvent {
        data class SnackBar(
            val id: Long,
            val message: String,
            val actionLabel: String? = null,
            val link: String? = null,
            val type: SnackBarType? = null,
        ) : ViewEvent()
    }

    data class Page(val url: String = "", val reload: Int = 0)

    data class State(val page: Page = Page(), val isButtonVisible: Boolean = false)

    data class ShareContent(val title: String, val url: String, val message: String)

    /** The deal event screen's top bar: the event, and what its share button sends (none: no button). */
    data class TopBarState(val id: Int = 0, val share: ShareContent? = null)

    data class ShareInfo(val eventName: String, val eventUrl: String, val exposureName: String)

    data class PointState(val eventId: Int = 0, val shareInfo: ShareInfo? = null)

    private val mutableRenderStates = MutableStateFlow(State())
    val renderStates: StateFlow<State> = mutableRenderStates

    private val mutablePointState = MutableStateFlow(PointState())
    val pointState: StateFlow<PointState> = mutablePointState

    /** The points just received and the user's total; the dialog shows while the first is positive. */
    private val mutablePointDialogState = MutableStateFlow(0 to 0)
    val pointDialogState: StateFlow<Pair<Int, Int>> = mutablePointDialogState

    private val mutableEventState = MutableStateFlow<ViewEvent?>(null)
    val eventState: StateFlow<ViewEvent?> = mutableEventState

    private val mutableWebLoading = MutableStateFlow(false)
    val webLoading: StateFlow<Boolean> = mutableWebLoading

    private val mutableEvents = MutableSharedFlow<zp.ViewEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<zp.ViewEvent> = mutableEvents

    val uiState: StateFlow<State> = mutableRenderStates

    private val mutableTopBarState = MutableStateFlow(TopBarState())
    val topBarState: StateFlow<TopBarState> = mutableTopBarState

    private val mutableEventFlow = MutableSharedFlow<mvi.UiState>(extraBufferCapacity = 8)
    val eventFlow: SharedFlow<mvi.UiState> = mutableEventFlow

    /** Scripts to run in the page (DealEvent runs them). */
    private val mutableScripts = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val scripts: SharedFlow<String> = mutableScripts

    val pageFinished = MutableStateFlow(false)
    val webViewTitle = MutableStateFlow("")

    private var lastLoad: Intent.Load? = null

    /** How far the page is scrolled down. */
    var scrollY: Int = 0
        private set

    fun dispatchIntent(intent: ViewIntent) {
        when (intent) {
            is Intent.Load -> load(intent, reload = false)
            Intent.Refresh, Intent.Retry -> lastLoad?.let { load(it, reload = true) }
            Intent.DeeplinkFailed -> AppLogger.d("deal event ${lastLoad?.eventId}: a link of the page could not be opened")
            Intent.ScrollTopClick -> send(Event.ScrollTop)
            Intent.DismissPoint -> mutablePointDialogState.value = 0 to 0
            is Intent.Share -> send(Event.ShareEvent(intent.eventId, intent.eventName, intent.exposureName, intent.eventUrl))
        }
    }

    /** The deal event screen's events: its load, the top bar, the scroll-to-top button and the points dialog. */
    fun onEvent(event: Event) {
        when (event) {
            is Event.Initialize -> {
                mutableTopBarState.value = TopBarState(id = event.eventId)
                load(Intent.Load(event.eventId, event.componentCode, event.isPreview, event.activeAnchor), reload = false)
            }
            is Event.VisibilityChanged -> mutableRenderStates.value = mutableRenderStates.value.copy(isButtonVisible = event.isVisible)
            Event.ClosePointDialog -> mutablePointDialogState.value = 0 to 0
            Event.ButtonClick -> viewModelScope.launch { mutableEventFlow.emit(Event.ScrollToTop) }
            else -> viewModelScope.launch { mutableEventFlow.emit(event) }
        }
    }

    fun dispatch(action: Action) {
        when (action) {
            is Action.RunScript -> viewModelScope.launch { mutableScripts.emit(action.script) }
        }
    }

    fun updateScroll(scrollY: Int) {
        this.scrollY = scrollY
    }

    private fun load(intent: Intent.Load, reload: Boolean) {
        lastLoad = intent
        scrollY = 0
        mutablePointState.value = PointState(eventId = intent.eventId)
        val current = mutableRenderStates.value.page
        mutableRenderStates.value = mutableRenderStates.value.copy(page = Page(pageUrl(intent), if (reload) current.reload + 1 else current.reload))
        send(EventPageContract.Event.PageLoaded(intent.eventId))
    }

    /** The event's page on the web domain, with the part to open and the preview flag as query. */
    fun pageUrl(intent: Intent.Load): String =
        Uri.parse(gatewayDomain).buildUpon()
            .appendEncodedPath("deal-events/${intent.eventId}")
            .apply {
                intent.componentCode?.let { appendQueryParameter("component_code", it) }
                intent.startupId?.let { appendQueryParameter("anchor", it) }
                if (intent.isPreview) appendQueryParameter("preview", "true")
            }
            .build()
            .toString()

    private fun send(event: zp.ViewEvent) {
        viewModelScope.launch { mutableEvents.emit(event) }
    }
}
