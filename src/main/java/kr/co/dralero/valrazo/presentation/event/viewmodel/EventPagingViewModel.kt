package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.rxjava2.cachedIn
import io.reactivex.android.schedulers.AndroidSchedulers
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
     * Each call adds another subscription. Earlier ones are not disposed here and can keep posting
     * to the same LiveData.
     */
    fun loadEvents(userId: String, fromNetworkOnly: Boolean) {
        eventRepository.fetchEvents(userId, fromNetworkOnly)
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
