/*
 * Loads an event's winner data for the ad id set through setAdId and derives UI state from it. The
 * loaded EventWinner feeds eventState. missionOpen and winnerMessage are computed from eventState
 * against the clock. notifyWinnerInfo forwards the winner to winnerState only while the mission is
 * open. Load failures are turned into one-off events: BlockedEvent for the two server error codes
 * in the companion, and NotAllowedEvent for anything else.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import kr.co.dralero.valrazo.presentation.event.data.EventRepository
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import kr.co.dralero.valrazo.presentation.util.ResourceProvider
import base.BaseViewModel
import model.EventWinner
import api.ApiResponse
import resources.StringResources
import retrofit2.HttpException

class EventWinnerViewModel(
    private val eventRepository: EventRepository,
    private val resourceProvider: ResourceProvider,
    private val getUserUseCase: GetUserUseCase,
) : BaseViewModel() {

    private val eventWinnerLiveData = MutableLiveData<EventWinner>()
    val eventState: LiveData<EventWinner> = eventWinnerLiveData

    private val winnerLiveData = MutableLiveData<EventWinner.Winner>()
    val winnerState: LiveData<EventWinner.Winner> = winnerLiveData

    /**
     * Reading this before setAdId has been called throws IllegalStateException, so loadEvent and
     * getAdId need setAdId first.
     */
    private var currentAdId: Int by Delegates.notNull()

    /**
     * Checked each time an event is emitted, not continuously. It is true only when start is
     * before now and end is after now, so an event exactly at its start or end instant counts as
     * closed.
     */
    val missionOpen: LiveData<Boolean> = eventState.map {
        it.detail.startAt.before(Date()) && it.detail.endAt.after(Date())
    }

    /**
     * Branch order matters. An ended event shows the ended notice even if resubmit is true. A
     * not-yet-started event shows its start date, formatted with a pattern read from string
     * resources. Only an open event reaches the resubmit or join-mission text.
     */
    val winnerMessage = eventState.map {
        when {
            it.detail.endAt.before(Date()) -> {
                //이벤트 종료 당첨자 안내 노출
                resourceProvider.getString(StringResources.adeventwinner_endevent)
            }

            it.detail.startAt.after(Date()) -> {
                //이벤트 시작일자
                SimpleDateFormat(resourceProvider.getString(StringResources.adeventwinner_missiondate), Locale.getDefault())
                    .format(it.detail.startAt)
            }

            it.detail.resubmit -> {
                //이벤트 재응모 가능 시
                resourceProvider.getString(StringResources.adeventwinner_resubitmission)
            }

            else -> {
                //이벤트 참여하러 가기
                resourceProvider.getString(StringResources.adeventwinner_gomission)
            }
        }
    }

    fun setAdId(adId: Int) {
        this.currentAdId = adId
    }

    fun getAdId() = currentAdId

    fun getUserId() = getUserUseCase()?.id

    /**
     * Returns null when no event has loaded yet.
     */
    fun canResubmit() = eventState.value?.detail?.resubmit

    /**
     * Does nothing before the first load or when the mission is not open. It reads
     * missionOpen.value, which is only populated while something observes missionOpen.
     */
    fun notifyWinnerInfo() {
        eventWinnerLiveData.value?.detail?.let { detail ->
            if (missionOpen.value == true) {
                winnerLiveData.postValue(detail.winner)
            }
        }
    }

    /**
     * Loading is shown on subscribe and hidden in doFinally, so it is hidden on both success and
     * failure.
     */
    fun loadEvent() {
        eventRepository.getEventWinner(getAdId())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeSingle({
                eventWinnerLiveData.postValue(checkNotNull(it.data))
            }) { throwable ->
                when (throwable.extractErrorCode()) {
                    // Error code 70000 or 70001 from a 409 body maps to BlockedEvent. A 409 with
                    // any other code, or a missing code, falls through to NotAllowedEvent.
                    VALUE_BLOCKED_EVENT, VALUE_NOTICE -> {
                        sendEvent(BlockedEvent())
                    }

                    else -> {
                        sendEvent(NotAllowedEvent())
                    }
                }
            }
            .addTo(compositeDisposable)
    }

    // Reads the error code from the body of an HTTP 409 response
    private fun Throwable.extractErrorCode(): Int? {
        // Only HTTP 409 responses are parsed. Every other throwable, including network errors and
        // other status codes, yields null.
        if (this is HttpException && code() == 409) {
            return response()?.errorBody()?.string()?.let {
                Gson().fromJson(it, ApiResponse::class.java)?.error?.code
            }
        }

        return null
    }

    class BlockedEvent : EventResultFailure()

    companion object {
        private const val VALUE_BLOCKED_EVENT = 70000
        private const val VALUE_NOTICE = 70001
    }
}
