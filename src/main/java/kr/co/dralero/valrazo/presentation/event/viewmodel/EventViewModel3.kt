/*
 * Holds event screen state loaded from an EventRepository: the list of event keys, paged or full
 * event lists, and per-item UI flags. Each load method subscribes to a repository stream and maps
 * raw responses or data into EventListState.Item through EventMapper. One request updates two
 * LiveData: the repository callback posts a whole-list EventListState snapshot, and the
 * subscription sets the PagingData stream. itemStates must be filled by assignItemStates before
 * getItemKey, selectItem or markItemViewed return anything but defaults.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import base.BaseViewModel
import eventdata.EventResponse
import eventmodel.EventItem
import eventmodel.EventListState
import eventmodel.EventMapper
import eventmodel.ItemState
import io.reactivex.subjects.b_2
import java.util.HashMap
import java.util.UUID
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import repository.EventRepository

class EventViewModel3(private val eventRepository: EventRepository) : BaseViewModel() {

    val eventSubject = b_2.V<EventResponse>()

    val eventStatesLiveData: LiveData<List<EventResponse.Key>?>
        get() = eventStates

    /**
     * Holds the fetched key list, or null when the fetch fails or returns null.
     */
    private val eventStates = MediatorLiveData<List<EventResponse.Key>?>()
    private val pagingData = MutableLiveData<PagingData<EventListState.Item>>()
    val pagingLiveData: LiveData<PagingData<EventListState.Item>> = pagingData
    private val eventListData = MutableLiveData<EventListState>()
    val eventListLiveData: LiveData<EventListState> = eventListData
    /**
     * Keyed by each event's ref id. Events that share an id keep only the last ItemState written,
     * which has a fresh UUID key.
     */
    private val itemStates = HashMap<Int?, ItemState?>()
    /**
     * A copy of the last non-null key list. A null result or a failed fetch leaves the previous
     * copy in place.
     */
    private var eventIds: MutableList<EventResponse.Key>? = null

    fun fetchEventStates() {
        yf.a_2.a(
            eventRepository.fetchEventIds().u(of.a_2.a())
                .subscribeSingle(
                    { ids ->
                        if (ids != null) {
                            eventIds = ArrayList(ids)
                        }
                        eventStates.setValue(ids)
                    },
                    { eventStates.setValue(null) }
                ),
            compositeDisposable
        )
    }

    fun loadPagedEvents(memberId: String?, page: Int, size: Int) {
        yf.a_2.a(
            eventRepository.fetchEventsPage(
                memberId, size, page
            ) { eventResponses, totalCount ->
                val items: MutableList<EventListState.Item> =
                    ArrayList(eventResponses.size)
                for (eventResponse in eventResponses) {
                    val item: EventListState.Item = EventMapper.fromResponse(eventResponse)
                    items.add(item)
                }
                // Uses postValue rather than setValue, so the snapshot can be delivered from
                // whichever thread runs the callback. The snapshot holds every mapped item plus
                // the reported total.
                eventListData.postValue(EventListState(items, totalCount))
            }
                .o(zf.a_2.b()).e(of.a_2.a())
                .cachedIn(viewModelScope)
                .subscribeSingle(
                    { userPagedList ->
                        pagingData.setValue(
                            userPagedList.map { response ->
                                EventMapper.fromResponse(response)
                            }
                        )
                    },
                    { }
                ),
            compositeDisposable
        )
    }

    /**
     * Returns null before the first non-null fetchEventStates result. position must be an index
     * inside the stored key list.
     */
    fun getEventId(position: Int): Int? =
        if (eventIds != null) eventIds!![position].id() else null

    fun getItemKey(position: Int): String {
        val itemState = itemStates.get(position)
        // Returns an empty string when there is no state for that key.
        return itemState?.key() ?: ""
    }

    /**
     * Selection is a one-way switch. The first call on an unselected state returns true, and a
     * repeat call or a missing state returns false.
     */
    fun selectItem(position: Int): Boolean {
        val itemState = itemStates.get(position)
        return if (itemState != null && !itemState.isSelected()) {
            itemState.setSelected(true)
            true
        } else {
            false
        }
    }

    /**
     * Works the same way for the viewed flag.
     */
    fun markItemViewed(position: Int): Boolean {
        val itemState = itemStates.get(position)
        return if (itemState != null && !itemState.isViewed()) {
            itemState.setViewed(true)
            true
        } else {
            false
        }
    }

    fun clearItemStates() {
        itemStates.clear()
    }

    fun assignItemStates(events: List<EventItem>) {
        events
            .map { event ->
                val ref = event.ref()
                // Events without a ref get no entry.
                if (ref != null) itemStates.put(
                    ref.id(),
                    ItemState(UUID.randomUUID().toString())
                ) else null
            }
    }

    /**
     * Follows the same flow as loadPagedEvents over the full list, mapped with
     * EventMapper.fromData, with no member or page arguments.
     */
    fun loadEvents() {
        yf.a_2.a(
            eventRepository.fetchAllEvents { eventDataList, totalCount ->
                val items: MutableList<EventListState.Item> =
                    ArrayList(eventDataList.size)
                for (eventData in eventDataList) {
                    val item: EventListState.Item = EventMapper.fromData(eventData)
                    items.add(item)
                }
                eventListData.postValue(EventListState(items, totalCount))
            }
                .e(of.a_2.a())
                .cachedIn(viewModelScope)
                .subscribeSingle(
                    { userPagedList ->
                        pagingData.setValue(
                            userPagedList.map { response ->
                                EventMapper.fromData(response)
                            }
                        )
                    },
                    { }
                ),
            compositeDisposable
        )
    }

    fun loadEventsFor(userId: String, page: Int, size: Int) {
        // Page 5 loads the full unpaged list through loadEvents. Any other page goes through
        // loadPagedEvents with the given userId.
        if (page == 5) {
            loadEvents()
        } else {
            loadPagedEvents(userId, page, size)
        }
    }
}
