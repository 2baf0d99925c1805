/*
 * Serves two separate groups of screens. For the benefit tab, dispatchIntent does one of three
 * things per intent: it starts a section load through load(), writes a StateFlow directly, or
 * forwards one or two ViewEvents through send(). For the category event list, loadEvents posts an
 * EventPage, and the caller hands its events to addEvents, which grows listedEvents and
 * republishes the whole list as PagingData. RefreshHome has to come before LoadFreeTrial and
 * LoadEvent, because those two read viewType at the moment they run. clear() empties both groups'
 * lists but leaves the alarm, error, view type, categories and ad records as they are.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import app.api.ApiService
import base.BaseViewModel
import event.EventCategoryTab
import event.EventSummary
import event.FreeTrialEvent
import eventdata.EventItem
import event.EventItem as EventListItem
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mvi.ViewIntent
import mypage.ItemEntry

/**
 * The benefit tab's lists: today's point benefits, the free trials and the events, each with what
 * the event pages reported back about the user's events, and the benefit alarm banner. The screen
 * and the tab fragment send [EventIntent]s; the fragment acts on [viewEvents] (navigation, logs,
 * the alarm prompt).
 */
class EventListViewModel(private val apiService: ApiService) : BaseViewModel() {

    /**
     * Handled only by dispatchIntent. Click intents give a log event and then a navigation event,
     * while Apply intents give just the navigation.
     */
    sealed class EventIntent : ViewIntent {
        /** The lists are loaded for this view type (the API's target). */
        data class RefreshHome(val viewType: String) : EventIntent()
        object LoadPoint : EventIntent()
        object LoadFreeTrial : EventIntent()
        object LoadEvent : EventIntent()
        object LoadAlarm : EventIntent()
        /** Asks the fragment for the app's alarm permission, which answers with [AppAlarmResult]. */
        object LoadAlarmReceived : EventIntent()
        /**
         * Sets alarmReceived to whatever the fragment answered, so it can go back to false.
         */
        data class AppAlarmResult(val isGranted: Boolean) : EventIntent()
        /**
         * Sets alarmReceived to true with no check.
         */
        object AppAlarmGranted : EventIntent()
        object ClickAlarm : EventIntent()
        object CloseAlarm : EventIntent()
        data class ClickPoint(val id: Int, val index: Int) : EventIntent()
        data class ImpressionPoint(val id: Int, val index: Int) : EventIntent()
        data class ImpressionFreeTrial(val id: Int, val index: Int) : EventIntent()
        data class ImpressionEvent(val id: Int, val index: Int) : EventIntent()
        object PointMore : EventIntent()
        data class ClickFreeTrial(val id: Int, val index: Int, val categoryId: Int) : EventIntent()
        data class ApplyFreeTrial(val id: Int, val index: Int, val categoryId: Int) : EventIntent()
        object FreeTrialMore : EventIntent()
        data class ClickEvent(val id: Int, val index: Int, val categoryId: Int) : EventIntent()
        data class ApplyEvent(val id: Int, val index: Int, val categoryId: Int) : EventIntent()
        object EventMore : EventIntent()
        /** A free trial's page reported its new status. */
        data class Status(val eventId: Int, val status: EventItem.EventStatus) : EventIntent()
        /** An event's page reported its new status. */
        data class TotalEventStatus(val eventId: Int, val status: EventItem.EventStatus) : EventIntent()
    }

    /**
     * Collected from viewEvents. When one intent produces two of these, they are sent in a fixed
     * order: the log event first, then the navigation.
     */
    sealed class ViewEvent {
        object RefreshStatus : ViewEvent()
        data class OpenLink(val link: android.net.Uri) : ViewEvent()
        data class FreeTrialEvent(val eventId: Int, val categoryId: Int) : ViewEvent()
        data class TotalEvent(val eventId: Int, val categoryId: Int) : ViewEvent()
        data class ShowSnack(val error: Failure, val icon: snackbar.SnackBarType, val key: Long) : ViewEvent()
        object ShowAppAlarm : ViewEvent()
        data class ImpressionTodayBenefit(val id: Int, val index: Int) : ViewEvent()
        data class ClickTodayBenefit(val id: Int, val index: Int) : ViewEvent()
        data class ImpressionEvent(val id: Int, val index: Int) : ViewEvent()
        data class ClickEvent(val id: Int, val index: Int) : ViewEvent()
        data class ImpressionEventItem(val id: Int, val index: Int) : ViewEvent()
        data class ViewEventItem(val id: Int, val index: Int) : ViewEvent()
        object Ignored : ViewEvent()
        object Skipped : ViewEvent()
        data class BenefitAlertImpression(val value: String) : ViewEvent()
        data class BenefitAlertClick(val value: String) : ViewEvent()
        data class OpenBraze(val tabName: String) : ViewEvent()
        object TodayBenefitTitle : ViewEvent()
        object FreeTrialTitle : ViewEvent()
        object EventTitle : ViewEvent()
    }

    /** A failure shown to the user. */
    data class Failure(val message: String)

    /**
     * totalCount is set by the load that fills it. For points it is simply the number of items
     * returned.
     */
    data class EventUiState(val items: List<ItemEntry> = emptyList(), val totalCount: Int = 0)
    data class FreeTrialEventState(val items: List<FreeTrialEvent> = emptyList(), val totalCount: Int = 0)
    data class EventListState(val items: List<EventSummary> = emptyList(), val totalCount: Int = 0)
    /**
     * Keyed by event id. A later report for the same id replaces the earlier status.
     */
    data class EventStatusState(val statusMap: Map<Int, EventItem.EventStatus> = emptyMap())

    /** The alarm banner: [alarmInfo] is what it reports (the device's alarm), null while hidden. */
    data class EventFlagsState(val alarmInfo: String? = null)

    private val mutablePoint = MutableStateFlow(EventUiState())
    val point: StateFlow<EventUiState> = mutablePoint
    private val mutableFreeTrialEvent = MutableStateFlow(FreeTrialEventState())
    val freeTrialEvent: StateFlow<FreeTrialEventState> = mutableFreeTrialEvent
    private val mutableEvent = MutableStateFlow(EventListState())
    val event: StateFlow<EventListState> = mutableEvent
    private val mutableChangedFreeTrialEventStatus = MutableStateFlow(EventStatusState())
    val changedFreeTrialEventStatus: StateFlow<EventStatusState> = mutableChangedFreeTrialEventStatus
    private val mutableChangedEventStatus = MutableStateFlow(EventStatusState())
    val changedEventStatus: StateFlow<EventStatusState> = mutableChangedEventStatus
    private val mutableAlarm = MutableStateFlow(EventFlagsState())
    val alarm: StateFlow<EventFlagsState> = mutableAlarm
    /**
     * Starts true and changes only through AppAlarmResult or AppAlarmGranted.
     */
    private val mutableAlarmReceived = MutableStateFlow(true)
    val alarmReceived: StateFlow<Boolean> = mutableAlarmReceived
    /**
     * Set true by any failed load and set back to false only by RefreshHome.
     */
    private val mutableError = MutableStateFlow(false)
    val error: StateFlow<Boolean> = mutableError
    /**
     * Number of loads started but not yet finished. load() keeps it balanced.
     */
    private val runningLoads = MutableStateFlow(0)
    /**
     * True while runningLoads is above zero, so it stays on until the last of several concurrent
     * loads ends.
     */
    private val mutableIsApiLoading = MutableStateFlow(false)
    val isApiLoading: StateFlow<Boolean> = mutableIsApiLoading

    /**
     * No replay, so an event sent while nothing collects is dropped. With a slow collector, up to
     * 16 events can wait in the buffer; beyond that tryEmit fails and send drops the event.
     */
    private val mutableViewEvents = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 16)
    val viewEvents: SharedFlow<ViewEvent> = mutableViewEvents

    /**
     * The target that LoadFreeTrial and LoadEvent pass to the API. It is "home" until a
     * RefreshHome arrives.
     */
    private var viewType = VIEW_TYPE_HOME
    /**
     * Once CloseAlarm sets this, LoadAlarm keeps the banner hidden for the rest of this
     * ViewModel's life; clear() does not reset it.
     */
    private var alarmClosed = false

    /**
     * Accepts any ViewIntent, but only EventIntent cases have an effect; any other intent matches
     * no branch and is ignored.
     */
    fun dispatchIntent(intent: ViewIntent) {
        when (intent) {
            is EventIntent.RefreshHome -> {
                // Does not load anything itself. The sections load when their own Load intents
                // follow.
                viewType = intent.viewType
                mutableError.value = false
            }
            EventIntent.LoadPoint -> load {
                // A null data field gives an empty section rather than a failure. totalCount is
                // the number returned, so at most SECTION_SIZE.
                val items = apiService.getBenefitPoints(0, SECTION_SIZE, true).data.orEmpty()
                mutablePoint.value = EventUiState(items, items.size)
            }
            EventIntent.LoadFreeTrial -> load {
                // The total comes from the page info when present, so it can exceed the 10 items
                // shown (for example 10 items with a total of 37). Without page info it falls back
                // to the item count.
                val answer = apiService.getFreeTrialEvents(viewType, ALL_CATEGORIES, 0, SECTION_SIZE, null)
                val items = answer.data.orEmpty()
                mutableFreeTrialEvent.value =
                    FreeTrialEventState(items, answer.meta.pageInfo?.totalCount ?: items.size)
            }
            EventIntent.LoadEvent -> load {
                // Unlike free trials, the total here is only the number of items returned.
                val items = apiService.getEventsByTarget(viewType, ALL_CATEGORIES, 0, SECTION_SIZE).data.orEmpty()
                mutableEvent.value = EventListState(items, items.size)
            }
            EventIntent.LoadAlarm -> {
                // Each LoadAlarm while the banner is still open shows it and logs one more
                // impression. After the banner is closed, it is cleared and nothing is logged.
                mutableAlarm.value = EventFlagsState(if (alarmClosed) null else ALARM_DEVICE)
                if (!alarmClosed) send(ViewEvent.BenefitAlertImpression(ALARM_DEVICE))
            }
            // Only asks the fragment to check the permission. The result comes back as an
            // AppAlarmResult intent.
            EventIntent.LoadAlarmReceived -> send(ViewEvent.RefreshStatus)
            is EventIntent.AppAlarmResult -> mutableAlarmReceived.value = intent.isGranted
            EventIntent.AppAlarmGranted -> mutableAlarmReceived.value = true
            // Logs the click first, then asks the fragment to prompt for the alarm.
            EventIntent.ClickAlarm -> {
                send(ViewEvent.BenefitAlertClick(ALARM_DEVICE))
                send(ViewEvent.ShowAppAlarm)
            }
            EventIntent.CloseAlarm -> {
                // Latched before the banner is hidden, so any later LoadAlarm keeps it hidden.
                alarmClosed = true
                mutableAlarm.value = EventFlagsState()
            }
            is EventIntent.ClickPoint -> send(ViewEvent.ClickTodayBenefit(intent.id, intent.index))
            is EventIntent.ImpressionPoint -> send(ViewEvent.ImpressionTodayBenefit(intent.id, intent.index))
            is EventIntent.ImpressionFreeTrial -> send(ViewEvent.ImpressionEvent(intent.id, intent.index))
            is EventIntent.ImpressionEvent -> send(ViewEvent.ImpressionEventItem(intent.id, intent.index))
            // Forwards "more" taps as title events. FreeTrialMore and EventMore do the same.
            EventIntent.PointMore -> send(ViewEvent.TodayBenefitTitle)
            is EventIntent.ClickFreeTrial -> {
                // Logs the click before navigating. ApplyFreeTrial navigates without this log.
                send(ViewEvent.ClickEvent(intent.id, intent.index))
                send(ViewEvent.FreeTrialEvent(intent.id, intent.categoryId))
            }
            is EventIntent.ApplyFreeTrial -> send(ViewEvent.FreeTrialEvent(intent.id, intent.categoryId))
            EventIntent.FreeTrialMore -> send(ViewEvent.FreeTrialTitle)
            is EventIntent.ClickEvent -> {
                // Logs the item view before opening the event. ApplyEvent opens it without the
                // log.
                send(ViewEvent.ViewEventItem(intent.id, intent.index))
                send(ViewEvent.TotalEvent(intent.id, intent.categoryId))
            }
            is EventIntent.ApplyEvent -> send(ViewEvent.TotalEvent(intent.id, intent.categoryId))
            EventIntent.EventMore -> send(ViewEvent.EventTitle)
            is EventIntent.Status -> mutableChangedFreeTrialEventStatus.update {
                EventStatusState(it.statusMap + (intent.eventId to intent.status))
            }
            is EventIntent.TotalEventStatus -> mutableChangedEventStatus.update {
                EventStatusState(it.statusMap + (intent.eventId to intent.status))
            }
        }
    }

    /** The screen left: the lists and the reported statuses are dropped. */
    fun clear() {
        // Resets only the lists and the reported statuses. The alarm, error, alarmReceived,
        // viewType, categories and ad logging sets keep their values.
        mutablePoint.value = EventUiState()
        mutableFreeTrialEvent.value = FreeTrialEventState()
        mutableEvent.value = EventListState()
        mutableChangedFreeTrialEventStatus.value = EventStatusState()
        mutableChangedEventStatus.value = EventStatusState()
        // Empties the paging list's store but does not republish pagingData. The next addEvents
        // starts again from an empty list.
        listedEvents.clear()
    }

    /** Runs one section's load; a failure turns the whole screen to its error state. */
    private fun load(block: suspend () -> Unit) {
        // Counted before the coroutine starts, so isApiLoading is already true when load()
        // returns.
        runningLoads.update { it + 1 }
        mutableIsApiLoading.value = true
        // The block runs on viewModelScope's dispatcher. Each load is its own coroutine, so one
        // failing does not cancel the others.
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                mutableError.value = true
            } finally {
                // Runs on success and on failure alike. With three loads running, the count goes
                // 3, 2, 1, 0, and isApiLoading turns false only at 0.
                runningLoads.update { it - 1 }
                mutableIsApiLoading.value = runningLoads.value > 0
            }
        }
    }

    /**
     * Does not suspend, so it can be called from dispatchIntent directly. Whether the emit
     * succeeded is ignored.
     */
    private fun send(viewEvent: ViewEvent) {
        mutableViewEvents.tryEmit(viewEvent)
    }

    // The event list by category (EventFragment, the home's and the shopping tab's event sub-tab).

    /** One page of a category's events: how many were loaded before it, and its events. */
    data class EventPage(val currentItemCount: Int, val events: List<EventListItem>)

    /**
     * Holds every page added so far. Example: two pages of 20 give 40 items.
     */
    private val listedEvents = mutableListOf<EventListItem>()
    private val mutablePagingData = MutableLiveData<PagingData<EventListItem>>()
    val pagingData: LiveData<PagingData<EventListItem>> = mutablePagingData
    private val mutableEventPage = MutableLiveData<EventPage>()
    val eventPage: LiveData<EventPage> = mutableEventPage

    /** The categories, loaded when first observed; null when they could not be loaded. */
    val categories: LiveData<List<EventCategoryTab>?> = object : MutableLiveData<List<EventCategoryTab>?>() {
        // Runs when the first observer becomes active. Because a failed load posts null, a later
        // reactivation tries again.
        override fun onActive() {
            if (value == null) refresh()
        }
    }

    /** The list's load states, as its adapter reports them. */
    val loadStates: PublishSubject<CombinedLoadStates> = PublishSubject.create()

    private val adTrackingIds = mutableMapOf<Int, String>()
    private val loggedAdClicks = mutableSetOf<Int>()
    private val loggedAdViews = mutableSetOf<Int>()

    /** Reloads the categories. */
    fun refresh() {
        // Results arrive through postValue, so any thread may deliver them. Errors post null
        // rather than keeping an older list.
        apiService.getEventCategoriesList()
            .subscribe(
                { list -> (categories as MutableLiveData).postValue(list) },
                { (categories as MutableLiveData).postValue(null) }
            ).let(compositeDisposable::add)
    }

    /** Loads the page of the category [categoryIndex] after its first [currentItemCount] events. */
    fun loadEvents(userId: String, categoryIndex: Int, currentItemCount: Int) {
        // Asks for PAGE_SIZE (20) events after currentItemCount. A failure still posts a page,
        // with the same count and no events, so the observer always gets an answer.
        apiService.getEvents(userId, LIST_TYPE_EVENTS, categoryIndex, currentItemCount, PAGE_SIZE)
            .subscribe(
                { events -> mutableEventPage.postValue(EventPage(currentItemCount, events)) },
                { mutableEventPage.postValue(EventPage(currentItemCount, emptyList())) }
            ).let(compositeDisposable::add)
    }

    /** Adds a loaded page to the list shown. */
    fun addEvents(events: List<EventListItem>) {
        // Appends the page, then republishes a copy of the whole list, so later additions do not
        // change PagingData that was already sent.
        listedEvents += events
        mutablePagingData.value = PagingData.from(listedEvents.toList())
    }

    /** The category index of the tab at [position], or null without such a tab. */
    fun getCategoryIndex(position: Int): Int? = categories.value?.getOrNull(position)?.index

    /** The id that an ad item's reports carry, one for the list's life. */
    fun getTrackingId(itemId: Int): String = adTrackingIds.getOrPut(itemId) { UUID.randomUUID().toString() }

    /** An ad item's click and viewable impression are each reported once. */
    fun shouldLogAdClick(itemId: Int): Boolean = loggedAdClicks.add(itemId)

    /**
     * Set.add returns true only the first time an id is added, so it answers true once per item
     * for this ViewModel's life.
     */
    fun shouldLogAdViewable(itemId: Int): Boolean = loggedAdViews.add(itemId)

    companion object {
        const val VIEW_TYPE_HOME = "home"
        const val ALARM_DEVICE = "device"
        private const val ALL_CATEGORIES = 0
        // Each benefit-tab section asks for at most this many items.
        private const val SECTION_SIZE = 10
        private const val LIST_TYPE_EVENTS = 0
        // Items per page of the category event list.
        private const val PAGE_SIZE = 20
    }
}
