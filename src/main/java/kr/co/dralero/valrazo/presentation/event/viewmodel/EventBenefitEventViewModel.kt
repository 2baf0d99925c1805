/*
 * Drives a screen of benefit events filtered by category and status, exposing categories, status
 * options, paged events, per-event status changes and one-off effects as flows. mapIntent maps
 * each view intent to an action, and handleAction runs it; most actions either update a StateFlow
 * or emit an Effect. When a category list arrives, a category is selected: the pending one, or the
 * first. Selecting a category resets the status choice to index 0 and then dispatches LoadEvents,
 * so events load only once both the category list and the status list are non-empty. Each
 * LoadEvents cancels the previous load, clears the shown list and builds a new paging flow for the
 * current selection.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import eventdata.EventItem.EventStatus as Status
import eventmodel.CategoryState as CategoriesState
import eventmodel.EventItem
import eventmodel.EventListState as BenefitsState
import eventmodel.toEventItem
import hl.GetBenefitEventsUseCase
import hl.GetEventCategoriesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import base.BaseViewModel3
import kr.co.dralero.valrazo.presentation.util.ResourceProvider
import snackbar.SnackBarStyles
import snackbar.SnackBarType
import resources.StringResources
import mvi.HomeAction
import mvi.UiState
import zp.ViewIntent

/**
 * Each constructor dependency is used in one place: the resource provider builds the paging error
 * snackbar text, the categories use case feeds LoadCategories, and the benefit events use case
 * feeds LoadEvents.
 */
class EventBenefitEventViewModel(
    private val resourcesProvider: ResourceProvider,
    private val getEventCategoriesUseCase: GetEventCategoriesUseCase,  // 기획전 카테고리 조회 UseCase
    private val getBenefitEventsUseCase: GetBenefitEventsUseCase
): BaseViewModel3<ViewIntent, HomeAction>() {

    private val categoriesState = MutableStateFlow(CategoriesState())  // 기획전 카테고리 목록
    val categoriesFlow: StateFlow<CategoriesState> = categoriesState

    private val benefitsState = MutableStateFlow(BenefitsState())  // 기획전 상태 목록
    val benefitsFlow: StateFlow<BenefitsState> = benefitsState

    private val eventState = MutableStateFlow(Event())  // 기획전 목록
    val eventsFlow: StateFlow<Event> = eventState

    private val effectChannel = MutableSharedFlow<Effect>()  // 일회성 effect들 관리
    val effects: SharedFlow<Effect> = effectChannel

    /**
     * Holds status changes keyed by event id, kept apart from the paged items; resetState empties
     * it every time a new event list is loaded.
     */
    private val eventStatusState = MutableStateFlow(ChangedEventStatus())
    val eventStatusFlow: StateFlow<ChangedEventStatus> = eventStatusState

    /**
     * The stored value is compared with category ids, not list positions; -1 means nothing is
     * pending, which makes the first category selected.
     */
    var pendingSelectedIndex: Int = -1  // 기획전 카테고리 LoadCategories 하고나서 결정하기 위해 저장함

    /**
     * Kept so a new LoadEvents can cancel the running load, whose coroutine also scopes the cached
     * paging flow and collects its load states.
     */
    private var loadEventsJob: Job? = null

    /**
     * Called at the start of every LoadEvents and for ResetState; the fresh timestamp makes the
     * emptied status map a new state value even when it was already empty.
     */
    private fun resetState() {  // clears the lists loaded before
        eventState.update {
            it.copy(events = flowOf(PagingData.empty()))
        }
        eventStatusState.update {
            it.copy(eventStatus = hashMapOf(), timestamp = System.currentTimeMillis())
        }
    }

    /**
     * Runs after each category list arrives. Example: with pending id 7 and categories with ids
     * [3, 7, 9], index 1 is selected; with pending id 8, nothing matches and Dismiss is sent
     * instead, which ends in ClearEffect. In both cases the pending value is reset, so a later
     * reload picks index 0.
     */
    private fun selectPendingCategory() {
        if (pendingSelectedIndex == -1) {  // 기본값
            sendSelectCategory(0)
            return
        }

        // indexOfLast means that if several categories share the id, the last of them is selected.
        val selectedIndex: Int = categoriesState.value.categories.indexOfLast { it.id == pendingSelectedIndex }
        if (selectedIndex != -1) {
            sendSelectCategory(selectedIndex)
        } else {
            dispatchIntent(Intent.Dismiss)
        }
        pendingSelectedIndex = -1  // pending state 변수 초기화
    }

    /**
     * Selecting a category goes on to reset the status selection and reload events through the
     * SelectEventCategory action.
     */
    private fun sendSelectCategory(selectedIndex: Int) {
        dispatchIntent(Intent.SelectEventCategory(selectedIndex = selectedIndex))
    }

    override fun handleAction(action: HomeAction) {
        when (action) {
            is Action.LoadCategories -> {
                // Loading is shown when collection starts and hidden when it ends, failures
                // included; a failure leaves the category list empty and skips the pending
                // selection, so no events load.
                viewModelScope.launch {
                    getEventCategoriesUseCase()
                        .onStart { showLoading() }
                        .onCompletion { hideLoading() }
                        .catch { categoriesState.update { it.copy(categories = emptyList()) } }
                        .collect { categories ->
                            categoriesState.update {
                                it.copy(categories = categories)
                            }

                            // Runs for each list the use case emits, so every emission selects a
                            // category again and reloads events.
                            selectPendingCategory()
                        }
                }
            }

            is Action.LoadEvents -> {
                // Cancelling first stops the old load-state collection and its cachedIn scope, so
                // an earlier, slower request cannot toggle loading or show errors for a stale
                // selection.
                loadEventsJob?.cancel()
                loadEventsJob = viewModelScope.launch {
                    // The list is cleared before the guards, so an early return still leaves an
                    // empty list rather than the previous selection's events.
                    resetState()

                    if (categoriesState.value.categories.isEmpty()) return@launch  // 목록 아직 불러와지지 않음
                    if (benefitsState.value.events.isEmpty()) return@launch  // 상태 목록 아직 불러와지지 않음

                    // Both selectedIndex values index straight into their lists; page 0 and size
                    // 10 are the starting request, and the use case returns the paging flow paired
                    // with a separate load-state flow.
                    val (pagingEvents, loadStateFlow) = getBenefitEventsUseCase(
                        status = benefitsState.value.events[benefitsState.value.selectedIndex].state,
                        categoryId = categoriesState.value.categories[categoriesState.value.selectedIndex].id,
                        page = 0,
                        size = 10,
                    )

                    // set items list in event state
                    eventState.update {
                        // cachedIn keeps the mapped paging data in this load's scope, so new
                        // collectors share it instead of reloading. The timestamp makes every new
                        // Event unequal to the previous one.
                        it.copy(
                            events = pagingEvents
                                .map { pagingData ->
                                    pagingData.map { it.toEventItem() }
                                }
                                .cachedIn(this),
                            timestamp = System.currentTimeMillis()
                        )
                    }

                    // collect suspends here, so this job and the cachedIn scope above stay alive
                    // while loadStateFlow keeps emitting, until the next LoadEvents cancels them.
                    loadStateFlow
                        .onStart { showLoading() }
                        .collect { load ->
                            if (load.loadCount == 0) {  // hide loading bar
                                // A loadCount of 0 marks the first page, so the loading bar shown
                                // at start is hidden then; later pages leave it alone.
                                hideLoading()
                            }

                            // 에러 메시지
                            load.error?.let {
                                // Errors when loadCount is 0 produce no snackbar here; only
                                // failures on later pages do.
                                if (load.loadCount > 0) {  // 첫번째 페이지가 아닐 때만
                                    // The current time as key makes two otherwise identical error
                                    // snackbars unequal, so each one counts as new.
                                    effectChannel.emit(
                                        Effect.SnackBar(
                                            message = resourcesProvider.getString(StringResources.api_error_retry_later),
                                            icon = SnackBarType.Message(SnackBarStyles.Error),
                                            key = System.currentTimeMillis()
                                        )
                                    )
                                }
                            }
                        }
                }
            }

            is Action.ResetState -> resetState()

            is Action.GoToEventContent -> {
                // emit suspends, so effects are sent from a launched coroutine; the SharedFlow has
                // no replay or buffer, so an effect emitted while nothing collects is dropped.
                viewModelScope.launch {
                    effectChannel.emit(Effect.GoToEventContent(action.eventId, action.categoryId))
                }
            }

            is Action.SelectEventCategory -> {
                viewModelScope.launch {
                    // SelectEventState(0) below always resets the status choice to the first
                    // entry, and that action in turn dispatches LoadEvents.
                    categoriesState.update { it.copy(selectedIndex = action.selectedIndex) }
                }
                dispatchIntent(Intent.SelectEventState(0))
            }

            is Action.SelectEventState -> {
                viewModelScope.launch {
                    // LoadEvents is dispatched after the index is written in the same coroutine,
                    // so the load reads the new status index.
                    benefitsState.update { it.copy(selectedIndex = action.selectedIndex) }
                    dispatchIntent(Intent.LoadEvents)
                }
            }

            is Action.ChangeEventStatus -> {
                // Runs synchronously, without a coroutine. Example: a map {1: A} with event 2 set
                // to B gives a new map {1: A, 2: B}, while the old state's map stays unchanged.
                eventStatusState.update {
                    // This writes into a copy of the current map. The new timestamp
                    // keeps the new state unequal to the old one even when the same status is set
                    // again.
                    val newStatus = HashMap(it.eventStatus)
                    newStatus[action.eventId] = action.status
                    it.copy(eventStatus = newStatus, timestamp = System.currentTimeMillis())
                }
            }

            is Action.ImpressionEvent -> {
                viewModelScope.launch {
                    // Impression and click effects carry the item id and position together with
                    // the category filter type and status option read at the moment of emitting.
                    effectChannel.emit(
                        Effect.ImpressionEvent(
                            action.id,
                            action.index,
                            categoriesState.value.filterType,
                            benefitsState.value.statusOption,
                        )
                    )
                }
            }

            is Action.ClickEvent -> {
                viewModelScope.launch {
                    effectChannel.emit(
                        Effect.ClickEvent(
                            action.id,
                            action.index,
                            categoriesState.value.filterType,
                            benefitsState.value.statusOption,
                        )
                    )
                }
            }

            is Action.ClickCategory -> {
                viewModelScope.launch {
                    // ClickCategory pairs the tapped filter type with the current status option;
                    // ClickStatusOption below pairs the current filter type with the tapped
                    // option.
                    effectChannel.emit(
                        Effect.ClickCategory(
                            filterType = action.filterType,
                            statusOption = benefitsState.value.statusOption,
                        )
                    )
                }
            }

            is Action.ClickStatusOption -> {
                viewModelScope.launch {
                    effectChannel.emit(
                        Effect.ClickStatusOption(
                            filterType = categoriesState.value.filterType,
                            statusOption = action.statusOption,
                        )
                    )
                }
            }

            is Action.ImpressionEventBraze -> {
                viewModelScope.launch {
                    effectChannel.emit(Effect.ImpressionEventBraze(tabName = action.tabName))
                }
            }
            is Action.Dismiss -> {
                viewModelScope.launch {
                    // Also reached from selectPendingCategory when the pending category id matches
                    // no loaded category.
                    effectChannel.emit(Effect.ClearEffect)
                }
            }
        }
    }

    /**
     * Each Intent subclass maps one to one to the Action of the same name with the same fields;
     * any other ViewIntent throws IllegalArgumentException.
     */
    override fun mapIntent(intent: ViewIntent): HomeAction {
        return when (intent) {
            is Intent.LoadCategories -> { Action.LoadCategories }
            is Intent.LoadEvents -> { Action.LoadEvents }
            is Intent.ResetState -> { Action.ResetState }
            is Intent.GoToEventContent -> { Action.GoToEventContent(intent.eventId, intent.categoryId) }
            is Intent.SelectEventCategory -> { Action.SelectEventCategory(intent.selectedIndex) }
            is Intent.SelectEventState -> Action.SelectEventState(intent.selectedIndex)
            is Intent.ChangeEventStatus -> Action.ChangeEventStatus(intent.eventId, intent.status)
            is Intent.ImpressionEvent -> Action.ImpressionEvent(intent.id, intent.index)
            is Intent.ClickEvent -> Action.ClickEvent(intent.id, intent.index)
            is Intent.ClickCategory -> Action.ClickCategory(intent.filterType)
            is Intent.ClickStatusOption -> Action.ClickStatusOption(intent.statusOption)
            is Intent.ImpressionEventBraze -> Action.ImpressionEventBraze(intent.tabName)
            is Intent.Dismiss -> Action.Dismiss
            else -> throw IllegalArgumentException("Unknown intent : $intent")
        }
    }

    companion object {}

    /**
     * Intents are what the view sends; the Action classes below mirror them one for one for
     * handleAction.
     */
    sealed class Intent: ViewIntent {
        object LoadCategories: Intent()  // 기획전 카테고리 조회 요청
        object LoadEvents: Intent()  // 기획전 리스트 조회 요청
        object ResetState: Intent()  // 이벤트 초기화
        data class GoToEventContent(val eventId: Int, val categoryId: Int): Intent()
        data class SelectEventCategory(val selectedIndex: Int): Intent()
        data class SelectEventState(val selectedIndex: Int) : Intent()
        data class ChangeEventStatus(val eventId: Int, val status: Status): Intent()
        data class ImpressionEvent(val id: Int, val index: Int) : Intent()
        data class ClickEvent(val id: Int, val index: Int) : Intent()
        data class ClickCategory(val filterType: String) : Intent()
        data class ClickStatusOption(val statusOption: String) : Intent()
        data class ImpressionEventBraze(val tabName: String) : Intent()
        object Dismiss: Intent()
    }

    sealed class Action: HomeAction {
        object LoadCategories: Action()
        object LoadEvents: Action()
        object ResetState: Action()
        data class GoToEventContent(val eventId: Int, val categoryId: Int): Action()
        data class SelectEventCategory(val selectedIndex: Int): Action()
        data class SelectEventState(val selectedIndex: Int) : Action()
        data class ChangeEventStatus(val eventId: Int, val status: Status): Action()
        data class ImpressionEvent(val id: Int, val index: Int) : Action()
        data class ClickEvent(val id: Int, val index: Int) : Action()
        data class ClickCategory(val filterType: String) : Action()
        data class ClickStatusOption(val statusOption: String) : Action()
        data class ImpressionEventBraze(val tabName: String) : Action()
        object Dismiss: Action()
    }

    /**
     * Effects go out once through the shared flow and are not stored, unlike the StateFlow values
     * above.
     */
    sealed class Effect: UiState {
        data class GoToEventContent(val eventId: Int, val categoryId: Int): Effect()
        data class ClickCategory(val filterType: String, val statusOption: String) : Effect()
        data class ClickStatusOption(val filterType: String, val statusOption: String) : Effect()
        data class ImpressionEvent(val id: Int, val index: Int, val filterType: String, val statusOption: String) : Effect()
        data class ClickEvent(val id: Int, val index: Int, val filterType: String, val statusOption: String) : Effect()
        data class ImpressionEventBraze(val tabName: String): Effect()
        object ClearEffect: Effect()
        data class SnackBar(val message: String, val icon: SnackBarType, val key: Long) : Effect()
    }

    /**
     * The timestamp is part of data class equality, so two states with equal maps still differ
     * when created at different times.
     */
    data class ChangedEventStatus(
        val eventStatus: HashMap<Int, Status> = hashMapOf(),
        val timestamp: Long = System.currentTimeMillis()
    ): UiState

    /**
     * Holds the paging flow itself rather than a list of items; the timestamp joins the equality
     * check, so each reload is a distinct state.
     */
    data class Event(val events: Flow<PagingData<EventItem>> = flowOf(PagingData.empty()), val timestamp: Long = System.currentTimeMillis()): UiState

}
