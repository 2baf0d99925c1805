/*
 * Streams paged events for one user into LiveData: the repository stream is subscribed on the io
 * scheduler, delivered on the main thread and cached in viewModelScope, so later collectors share
 * the same paging state instead of reloading.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import event.Event
import base.BaseViewModel
import kr.co.dralero.valrazo.presentation.event.data.EventRepository
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle

class EventPagingViewModel(
    private val eventRepository: EventRepository
) : BaseViewModel() {
    private val mutablePagingData = MutableLiveData<PagingData<Event>>()
    val pagingLiveData: LiveData<PagingData<Event>> = mutablePagingData
    /**
     * Keeps the current fetch subscription so the next loadEvents call can drop it; stays null
     * until the first call.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Each call replaces the previous subscription, so only the latest one posts
     * to the LiveData.
     */
    fun loadEvents(userId: String, fromNetworkOnly: Boolean) {
        // Removing it from a CompositeDisposable also disposes it, so the old stream stops before
        // the new one starts and cannot post stale pages.
        loadDisposable?.let { compositeDisposable.remove(it) }
        // On error nothing is posted, so observers keep the last paging data.
        loadDisposable = eventRepository.fetchEvents(userId, fromNetworkOnly)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cachedIn(viewModelScope)
                .subscribeSingle(
                    onSuccess = { mutablePagingData.postValue(it) },
                    onError = { }
                )
                .addTo(compositeDisposable)
    }
}
