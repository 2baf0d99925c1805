package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * The view models' base: the Rx subscriptions that end with the view model, a loading flag and
 * one-shot events for the view.
 */
abstract class BaseViewModel : ViewModel() {

    /** A one-shot result that the view reacts to (a failure, a notice, ...). */
    open class EventResultFailure

    /** The user may not do this any more (signed out elsewhere): the view restarts the app. */
    class NotAllowedEvent : EventResultFailure()

    val compositeDisposable = CompositeDisposable()

    /** The same subscriptions as [compositeDisposable]. */
    val disposables: CompositeDisposable get() = compositeDisposable

    private val mutableLoading = MutableLiveData(false)
    open val loading: LiveData<Boolean> = mutableLoading

    private val mutableEvent = MutableLiveData<DataState<EventResultFailure>>()
    val eventLiveData: LiveData<DataState<EventResultFailure>> = mutableEvent

    fun compositeDisposable(): CompositeDisposable = compositeDisposable

    fun disposables(): CompositeDisposable = compositeDisposable

    open fun showLoading() = mutableLoading.postValue(true)

    open fun hideLoading() = mutableLoading.postValue(false)

    fun sendEvent(event: EventResultFailure) = mutableEvent.postValue(DataState(event))

    /** A request to the server failed for no known reason: the view is told with a failure event. */
    fun handleUnknownErrorOnRemote() = sendEvent(EventResultFailure())

    /** Runs [block] in the view model's scope; a failure is logged and goes no further. */
    fun launchSafely(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        runCatching { block() }.onFailure { AppLogger.error(it) }
    }

    /** A screen's state as a whole; [ErrorState]: its load failed. */
    open class ViewState

    class ErrorState : ViewState()

    private val mutableStateLiveData = MutableLiveData<ViewState>()
    val stateLiveData: LiveData<ViewState> = mutableStateLiveData

    fun setState(state: ViewState) {
        mutableStateLiveData.value = state
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}

/** Shows or hides the loading flag. */
fun BaseViewModel.setLoading(loading: Boolean) = if (loading) showLoading() else hideLoading()
