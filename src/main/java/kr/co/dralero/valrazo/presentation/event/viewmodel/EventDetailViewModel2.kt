/*
 * Loads an event's detail through a repository, exposes it as LiveData and flows, and turns view
 * intents into emissions. A FetchEventContent intent runs loadEventContent. On success it stores
 * the detail and dispatches Load, which emits true on checkAllEvents and a WebViewState for the
 * built URL. Index 0 or a failed request sends EventLoadFailedState instead. CheckAllEventCount
 * separately writes the inverted like status into allChecked.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import event.EventContent
import event.EventStatusDto
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase
import kr.co.dralero.valrazo.presentation.event.data.EventRepository
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import webstate.WebViewState
import logging.AppLogger
import io.reactivex.rxkotlin.addTo
import mvi.UiState
import io.reactivex.android.schedulers.AndroidSchedulers
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventDetailViewModel.EventLoadFailedState
import zp.ViewIntent

class EventDetailViewModel2(
    private val eventUrl: String,
    private val eventRepository: EventRepository,
    private val getUserIdUseCase: GetUserIdUseCase
) : BaseViewModel() {

    /**
     * replay = 1 keeps the last WebViewState, so a collector that subscribes after Load still gets
     * the URL.
     */
    private val mutableEventContent = MutableSharedFlow<WebViewState>(replay = 1)
    val eventContent: SharedFlow<WebViewState> = mutableEventContent

    private val mutableEventDetail = MutableLiveData<EventContent>()
    val eventDetail: LiveData<EventContent> = mutableEventDetail

    private val mutableLoadingState = MutableStateFlow(LoadingState())
    val loadingState: StateFlow<LoadingState> = mutableLoadingState

    /**
     * No replay and no buffer: an effect emitted while nothing collects is dropped.
     */
    private val shareEventFlow = MutableSharedFlow<EventEffect>()
    val shareEvents: SharedFlow<EventEffect> = shareEventFlow

    private val mutableAllChecked = MutableLiveData<Boolean>()
    val allChecked: LiveData<Boolean> = mutableAllChecked

    private val checkAllFlow = MutableSharedFlow<Boolean>()
    val checkAllEvents: SharedFlow<Boolean> = checkAllFlow

    /**
     * These getters read the current eventDetail value, so they return null until loadEventContent
     * has succeeded.
     */
    val eventTitle: String?
        get() = eventDetail.value?.title

    val eventStatus: EventStatusDto?
        get() = eventDetail.value?.status

    val eventDescription: String?
        get() = eventDetail.value?.subtitle

    /**
     * Inverts the repository's boolean, so false from getLikeStatus gives allChecked true. Errors
     * go to IgnoreThrowable, so allChecked keeps its previous value.
     */
    fun checkAllEventCount(lastTime: Long) {
        eventRepository.getLikeStatus(lastTime).map { !it }
            .subscribeSingle(
                onSuccess = {
                    mutableAllChecked.value = it
                }, IgnoreThrowable
            ).addTo(compositeDisposable())
    }

    /**
     * For example, eventUrl "base" with eventId 7 gives "base/7".
     */
    fun buildEventUrl(eventId: Int) = "$eventUrl/$eventId"

    fun handleIntent(intent: ViewIntent) {
        when (intent) {
            is EventIntent.Load -> {
                // Separate coroutines, so a suspended emit to a slow checkAllEvents collector
                // cannot hold back the content emission.
                viewModelScope.launch { checkAllFlow.emit(true) }
                viewModelScope.launch { mutableEventContent.emit(WebViewState(buildEventUrl(intent.eventId))) }
            }
            is EventIntent.ShareEvent ->
                viewModelScope.launch { shareEventFlow.emit(EventEffect.ShareEvent(intent.eventId)) }
            is EventIntent.FetchEventContent -> loadEventContent(intent.eventId)
            is EventIntent.CheckAllEventCount -> checkAllEventCount(intent.lastTime)
        }
    }

    fun loadEventContent(eventIndex: Int) {
        // Index 0 is rejected before any request and reported the same way as a failed load.
        if (eventIndex == 0) {
            AppLogger.d("이벤트 상세에서 eventIndex가 0인 경우")
            sendEvent(EventLoadFailedState())
            return
        }

        // showLoading runs at subscription and hideLoading runs once the Single finishes. The
        // detail is stored before Load is dispatched, so eventTitle and the other getters are
        // already set when the URL is emitted.
        eventRepository.getEventDetail(
            eventIndex,
            getUserIdUseCase.execute(),
            true
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            // runs after both success and failure
            .doOnEvent { _, _ -> hideLoading() }
            .subscribeSingle(onSuccess = {
                mutableEventDetail.value = it
                handleIntent(EventIntent.Load(eventIndex))
            }, onError = {
                sendEvent(EventLoadFailedState())
            })
            .addTo(compositeDisposable())
    }

    /**
     * Error handler for checkAllEventCount that discards the throwable.
     */
    private object IgnoreThrowable : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
        }
    }

    sealed class EventEffect : UiState {
        data class ShareEvent(val eventId: Int) : EventEffect()
    }

    data class LoadingState(val isLoading: Boolean = false) : UiState

    /**
     * Intents that handleIntent maps onto the loads and emissions above.
     */
    sealed class EventIntent : ViewIntent {
        data class Load(val eventId: Int) : EventIntent()
        data class ShareEvent(val eventId: Int) : EventIntent()
        data class FetchEventContent(val eventId: Int) : EventIntent()
        data class CheckAllEventCount(val lastTime: Long) : EventIntent()
    }
}
