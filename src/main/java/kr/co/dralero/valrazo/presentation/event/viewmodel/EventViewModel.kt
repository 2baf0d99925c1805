/*
 * Loads one event's detail through the repository and publishes it, a like flag, a registration
 * result and a status effect as LiveData for the screen. Most members read the stored detail, so
 * loadEventDetail must succeed before loadRegistration, emitStatusEffect, eventDetailId and
 * buttonText yield anything. Network calls show a loader while pending, report failures as
 * FailureEffect through sendEvent, and are added to disposables.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ei.User2
import event.EventContent as AdEventContent
import event.EventAlertData
import event.EventStatusDto
import io.reactivex.android.schedulers.AndroidSchedulers
import base.BaseViewModel
import base.DataState
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import kr.co.dralero.valrazo.presentation.event.data.EventRepository
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import kr.co.dralero.valrazo.presentation.util.ResourceProvider
import io.reactivex.rxkotlin.addTo
import resources.StringResources

class EventViewModel(
    private val eventRepository: EventRepository,
    private val resourceProvider: ResourceProvider,
    private val getUserUseCase: GetUserUseCase,
    private val getUserIdUseCase: GetUserIdUseCase2,
) : BaseViewModel() {

    private val mutableEventDetail: MutableLiveData<AdEventContent> = MutableLiveData()
    val eventDetail: LiveData<AdEventContent> = mutableEventDetail

    private val mutableLiked: MutableLiveData<Boolean> = MutableLiveData()
    val liked: LiveData<Boolean> = mutableLiked

    private val mutableRegistration = MutableLiveData<EventAlertData>()
    val detailSheet: LiveData<EventAlertData> = mutableRegistration

    private val mutableEffect = MutableLiveData<Any>()
    val effect: LiveData<Any> = mutableEffect

    /**
     * Passed with pendingId to getEventDetail, so the caller sets both before calling
     * loadEventDetail.
     */
    var currentPage = 0

    // Only positive ids are handed out; anything else reads as null.
    var pendingId: Int? = null
        get() = field?.let {
            // For example, a stored 0 or -3 reads as null and 12 reads as 12, while the field
            // keeps whatever was assigned.
            if (it > 0) {
                return it
            }
            return null
        }
    var keyword: String? = null
    var hasMore = false

    /**
     * Stays null until a detail has been loaded.
     */
    val eventDetailId: Int?
        get() = mutableEventDetail.value?.id

    /**
     * Recomputed on each new detail. The when has no else branch, so a new EventStatusDto constant
     * needs a label here, and both announced statuses share one label.
     */
    val buttonText = eventDetail.map {
        when (it.status) {
            EventStatusDto.OPEN -> resourceProvider.getString(StringResources.event_bottom_button_apply)
            EventStatusDto.APPLIED -> resourceProvider.getString(StringResources.event_bottom_button_view_apply)
            EventStatusDto.ANNOUNCED,
            EventStatusDto.ANNOUNCED_CLOSED,
            -> resourceProvider.getString(StringResources.event_bottom_button_announce)
            EventStatusDto.CLOSED -> resourceProvider.getString(StringResources.event_bottom_button_close)
        }
    }

    fun loadEventDetail() {
        // Results are observed on the main thread so that setting LiveData values is allowed.
        // doOnEvent hides the loader on both success and error.
        eventRepository.getEventDetail(currentPage, pendingId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showLoading()
            }
            .doOnEvent { _, _ ->
                hideLoading()
            }
            .subscribeSingle(
                onSuccess = { mutableEventDetail.value = it },
                onError = { sendEvent(FailureEffect()) },
            ).addTo(disposables)
    }

    fun fetchLikeStatus(id: Long) {
        // There is no observeOn here, so setting the value needs getLikeStatus to emit on the main
        // thread. Errors are dropped and liked keeps its last value.
        eventRepository.getLikeStatus(id).subscribeSingle(
            onSuccess = { mutableLiked.value = it },
            onError = {},
        ).addTo(disposables)
    }

    fun loadRegistration() {
        // If no detail has loaded yet, the call does nothing: no loader, no request and no effect.
        val eventId = eventDetailId
        if (eventId != null) {
            eventRepository.registerEvent(eventId, getUserIdUseCase())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showLoading()
                }
                .doOnEvent { _, _ ->
                    hideLoading()
                }
                .subscribeSingle(
                    onSuccess = { event -> mutableRegistration.value = event },
                    onError = { sendEvent(FailureEffect()) },
                )
                .addTo(disposables)
        }
    }

    fun getUser(): User2? = getUserUseCase.execute()

    fun isSelectable(id: Long): Boolean {
        // Returns true when no detail has loaded yet.
        return eventDetail.value?.isSelectable(id) ?: true
    }

    fun emitStatusEffect() {
        // Returns early without a loaded detail. Otherwise the status is wrapped in DataState and
        // emitted on effect.
        val status = eventDetail.value?.status ?: return
        mutableEffect.value = DataState(status)
    }

    class FailureEffect : BaseViewModel.EventResultFailure()
}
