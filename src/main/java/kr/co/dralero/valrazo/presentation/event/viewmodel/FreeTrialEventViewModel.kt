/*
 * Holds the state of a free-trial event screen: categories, status tabs, a paged event list,
 * per-event status overrides and one-off effects. Intents from the view are mapped one-to-one by
 * mapIntent into actions. handleAction writes those actions into the StateFlows or emits them as
 * Effect values. Loading runs as a chain: LoadEvents fetches categories and picks one from the
 * pending id. Picking a category resets the status tab to 0, and picking a tab requests
 * RefreshEvents, which builds the paging flow from the current category and tab. Impression and
 * click effects carry the filterType and statusOption read from state when they are emitted.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import base.BaseViewModel3
import eventmodel.CategoryState
import eventmodel.EventItem
import eventmodel.EventListState
import eventdata.EventItem.EventStatus
import eventmodel.toEventItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.util.ResourceProvider
import mvi.HomeAction
import mvi.UiState
import mvi.ViewIntent
import resources.StringResources
import snackbar.SnackBarStyles
import snackbar.SnackBarType
import usecase.GetFreeTrialCategoriesUseCase
import usecase.GetFreeTrialEventsUseCase

/**
 * GetFreeTrialCategoriesUseCase is collected as a flow of category lists.
 * GetFreeTrialEventsUseCase returns a pair: a paging flow and a separate load-state flow.
 * ResourceProvider only supplies the snackbar error text.
 */
class FreeTrialEventViewModel(
    private val resourcesProvider: ResourceProvider,
    private val getFreeTrialCategoriesUseCase: GetFreeTrialCategoriesUseCase,
    private val getFreeTrialEventsUseCase: GetFreeTrialEventsUseCase,
) : BaseViewModel3<ViewIntent, HomeAction>() {

    /**
     * Wraps the paging flow shown in the list. On refresh the timestamp is renewed, so the new
     * value is never equal to the old one and the StateFlow, which skips equal values, emits it.
     */
    data class Event(
        val events: Flow<PagingData<EventItem>> = flowOf(PagingData.empty()),
        val timestamp: Long = System.currentTimeMillis()
    ) : UiState

    /**
     * Status overrides keyed by event id, emptied on every refresh or reset. The timestamp changes
     * on each write so every update is a distinct value.
     */
    data class ChangedEventStatus(
        val eventStatus: HashMap<Int, EventStatus> = hashMapOf(),
        val timestamp: Long = System.currentTimeMillis()
    ) : UiState

    private val _categories = MutableStateFlow(CategoryState())
    val categories: StateFlow<CategoryState> = _categories

    private val _eventList = MutableStateFlow(EventListState())
    val eventList: StateFlow<EventListState> = _eventList

    private val _event = MutableStateFlow(Event())
    val eventState: StateFlow<Event> = _event

    /**
     * Has no replay and no buffer. emit suspends until current collectors take the effect, and an
     * effect emitted with no collector is dropped; this is why every handler emits from a launched
     * coroutine.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = _effect

    private val _eventStatus = MutableStateFlow(ChangedEventStatus())
    val eventStatus: StateFlow<ChangedEventStatus> = _eventStatus

    /**
     * Compared against category.id, not used as a list position; -1 means nothing is pending.
     */
    private var selectedIndex = -1

    override fun handleAction(action: HomeAction) {
        when (action) {
            Action.LoadEvents -> {
                viewModelScope.launch {
                    // Loading is shown when collection starts and hidden on completion, whether
                    // the flow ends normally or with an error.
                    getFreeTrialCategoriesUseCase()
                        .onStart { showLoading() }
                        .onCompletion { hideLoading() }
                        .catch {
                            // On failure the list is emptied and selectPendingEvent is not called,
                            // so no refresh chain starts.
                            _categories.update { value ->
                                value.copy(categories = emptyList())
                            }
                        }
                        .collect {
                            _categories.update { value ->
                                value.copy(categories = it)
                            }
                            // Runs on every emitted list, not just the first. The pending id is
                            // consumed by the first call, so later lists select the first
                            // category.
                            selectPendingEvent()
                        }
                }
            }

            Action.RefreshEvents -> {
                viewModelScope.launch {
                    // Clears first so the old page and status overrides disappear even when an
                    // early return below is taken.
                    clearEventState()
                    val categories = _categories.value.categories
                    // Nothing is fetched until both categories and status tabs exist. This class
                    // only updates the selectedIndex of the tab state.
                    if (categories.isEmpty()) return@launch
                    val eventList = _eventList.value.events
                    if (eventList.isEmpty()) return@launch
                    // Both selectedIndex values are used directly as positions in the current
                    // lists.
                    val selectedCategory = categories[_categories.value.selectedIndex]
                    val selectedEventResType = eventList[_eventList.value.selectedIndex].state
                    // Always asks for the first page: offset 0, limit 10.
                    val (events, loadState) = getFreeTrialEventsUseCase(
                        resType = selectedEventResType,
                        selectedCategory = selectedCategory.id,
                        offset = 0,
                        limit = 10
                    )
                    // Each PagingData is mapped to EventItem and cached in viewModelScope, so
                    // collectors share one paging stream instead of restarting it.
                    _event.getAndUpdate { value ->
                        value.copy(
                            events = events.map { trialEvents ->
                                trialEvents.map { trialEvent ->
                                    trialEvent.toEventItem()
                                }
                            }.cachedIn(viewModelScope),
                            timestamp = System.currentTimeMillis()
                        )
                    }
                    // This collect keeps the launched coroutine suspended for as long as the
                    // load-state flow runs. hideLoading is called only when loadCount is 0, and
                    // the snackbar appears only when an error coexists with a loadCount above 0.
                    // For example, loadCount 2 with an error shows the snackbar without hiding
                    // loading.
                    loadState.onStart { showLoading() }
                        .collect {
                            if (it.loadCount == 0) hideLoading()
                            if (it.error != null && it.loadCount > 0) {
                                // The key is the current time, so two identical error messages are
                                // still distinct values.
                                _effect.emit(
                                    Effect.SnackBar(
                                        message = resourcesProvider.getString(StringResources.api_error_retry_later),
                                        icon = SnackBarType.Style(SnackBarStyles.Error),
                                        key = System.currentTimeMillis()
                                    )
                                )
                            }
                        }
                }
            }

            // Drops the paging list and status overrides but keeps the category and tab selection.
            Action.Reset -> {
                clearEventState()
            }

            is Action.SelectFreeTrialCategory -> {
                // Selecting a category always resets the status tab to position 0, and that
                // selection in turn requests a refresh.
                _categories.getAndUpdate { value ->
                    value.copy(selectedIndex = action.selectedIndex)
                }
                dispatchIntent(Intent.SelectEventState(selectedIndex = 0))
            }

            is Action.SelectEventState -> {
                // Every tab change leads to a full refresh from offset 0.
                _eventList.getAndUpdate { value ->
                    value.copy(selectedIndex = action.selectedIndex)
                }
                dispatchIntent(Intent.RefreshEvents)
            }

            is Action.ChangeEventStatus -> {
                // The entry is written into the map of the current value, and a copy of that map
                // goes into the new value with a fresh timestamp. Example: map {3=A} plus action
                // (5, B) gives {3=A, 5=B} in a new, unequal value.
                _eventStatus.getAndUpdate { value ->
                    value.apply {
                        eventStatus[action.eventId] = action.status
                    }.copy(eventStatus = HashMap(value.eventStatus), timestamp = System.currentTimeMillis())
                }
            }

            is Action.GoToEventContent -> {
                // Navigation is delivered only as an effect; no state changes here.
                viewModelScope.launch {
                    _effect.emit(Effect.GoToEventContent(action.eventId, action.categoryId))
                }
            }

            is Action.ImpressionFreeTrial -> {
                // filterType and statusOption come from the current state at emit time, not from
                // the action. The same holds for ClickFreeTrial, ClickReviewBanner and
                // ImpressionReviewBanner.
                viewModelScope.launch {
                    _effect.emit(
                        Effect.ImpressionFreeTrial(
                            id = action.id,
                            index = action.index,
                            filterType = _categories.value.filterType,
                            statusOption = _eventList.value.statusOption
                        )
                    )
                }
            }

            is Action.ClickFreeTrial -> {
                viewModelScope.launch {
                    _effect.emit(
                        Effect.ClickFreeTrial(
                            id = action.id,
                            index = action.index,
                            filterType = _categories.value.filterType,
                            statusOption = _eventList.value.statusOption
                        )
                    )
                }
            }

            is Action.ClickCategory -> {
                // Here filterType comes from the action while statusOption is the current one.
                // ClickStatusOption below takes the opposite pair.
                viewModelScope.launch {
                    _effect.emit(
                        Effect.ClickCategory(
                            filterType = action.filterType,
                            statusOption = _eventList.value.statusOption
                        )
                    )
                }
            }

            is Action.ClickReviewBanner -> {
                viewModelScope.launch {
                    _effect.emit(
                        Effect.ClickReviewBanner(
                            filterType = _categories.value.filterType,
                            statusOption = _eventList.value.statusOption
                        )
                    )
                }
            }

            is Action.ClickStatusOption -> {
                viewModelScope.launch {
                    _effect.emit(
                        Effect.ClickStatusOption(
                            filterType = _categories.value.filterType,
                            statusOption = action.statusOption
                        )
                    )
                }
            }

            is Action.ImpressionFreeTrialBraze -> {
                // Carries only the tab name from the action, with no state attached.
                viewModelScope.launch {
                    _effect.emit(
                        Effect.ImpressionFreeTrialBraze(tabName = action.tabName)
                    )
                }
            }

            // Also reached from selectPendingEvent when the pending id matches no category.
            Action.ClickDismiss -> {
                viewModelScope.launch {
                    _effect.emit(Effect.Dismiss)
                }
            }

            Action.ImpressionReviewBanner -> {
                viewModelScope.launch {
                    _effect.emit(
                        Effect.ImpressionReviewBanner(
                            filterType = _categories.value.filterType,
                            statusOption = _eventList.value.statusOption
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps each Intent to the Action of the same name with the same fields. Any other ViewIntent
     * throws IllegalArgumentException.
     */
    override fun mapIntent(intent: ViewIntent): HomeAction {
        return when (intent) {
            Intent.LoadEvents -> Action.LoadEvents
            Intent.RefreshEvents -> Action.RefreshEvents
            Intent.Reset -> Action.Reset
            is Intent.SelectFreeTrialCategory -> Action.SelectFreeTrialCategory(intent.selectedIndex)
            is Intent.SelectEventState -> Action.SelectEventState(intent.selectedIndex)
            is Intent.ChangeEventStatus -> Action.ChangeEventStatus(intent.eventId, intent.status)
            is Intent.GoToEventContent -> Action.GoToEventContent(intent.eventId, intent.categoryId)
            is Intent.ImpressionFreeTrial -> Action.ImpressionFreeTrial(intent.id, intent.index)
            is Intent.ClickFreeTrial -> Action.ClickFreeTrial(intent.id, intent.index)
            is Intent.ClickCategory -> Action.ClickCategory(intent.filterType)
            is Intent.ClickStatusOption -> Action.ClickStatusOption(intent.statusOption)
            is Intent.ImpressionFreeTrialBraze -> Action.ImpressionFreeTrialBraze(intent.tabName)
            Intent.ClickDismiss -> Action.ClickDismiss
            Intent.ClickReviewBanner -> Action.ClickReviewBanner
            Intent.ImpressionReviewBanner -> Action.ImpressionReviewBanner
            else -> throw IllegalArgumentException("Unknown intent : $intent")
        }
    }

    /**
     * Shared by Reset and RefreshEvents. Swapping in an empty PagingData flow blanks the list
     * before a new one is built. Only the status map gets a new timestamp here.
     */
    private fun clearEventState() {
        _event.getAndUpdate { value ->
            value.copy(events = flowOf(PagingData.empty()))
        }
        _eventStatus.getAndUpdate { value ->
            value.copy(eventStatus = hashMapOf(), timestamp = System.currentTimeMillis())
        }
    }

    // Category id to select once the categories are loaded; -1 selects the first category.
    fun setPendingSelectedIndex(index: Int) {
        selectedIndex = index
    }

    // Selects the category matching the pending id, or dismisses when no category matches.
    private fun selectPendingEvent() {
        // With nothing pending the first category is chosen. With an empty list this still selects
        // 0, and the refresh then stops at its empty-categories check.
        if (selectedIndex == -1) {
            selectCategory(0)
        } else {
            var index = -1
            // mapIndexed is used only for its side effect, and if ids repeat the last match wins.
            // Example: ids [4, 7, 9] with pending id 7 give index 1.
            _categories.value.categories.mapIndexed { i, category ->
                if (category.id == selectedIndex) {
                    index = i
                }
            }
            if (index != -1) {
                selectCategory(index)
            } else {
                // An unknown id dismisses the screen instead of falling back to the first
                // category.
                dispatchIntent(Intent.ClickDismiss)
            }
            // Reset after use in both outcomes, so a later category emission selects the first
            // category.
            selectedIndex = -1
        }
    }

    private fun selectCategory(index: Int) {
        dispatchIntent(Intent.SelectFreeTrialCategory(index))
    }

    companion object {}


    /**
     * Inputs from the view. Each one has an Action twin with identical fields.
     */
    sealed class Intent : ViewIntent {
        object LoadEvents : Intent()
        data class SelectFreeTrialCategory(val selectedIndex: Int) : Intent()
        data class SelectEventState(val selectedIndex: Int) : Intent()
        object Reset : Intent()
        object RefreshEvents : Intent()
        data class ChangeEventStatus(val eventId: Int, val status: EventStatus) : Intent()
        data class GoToEventContent(val eventId: Int, val categoryId: Int) : Intent()
        data class ImpressionFreeTrial(val id: Int, val index: Int) : Intent()
        data class ClickFreeTrial(val id: Int, val index: Int) : Intent()
        data class ClickCategory(val filterType: String) : Intent()
        data object ClickReviewBanner : Intent()
        data class ClickStatusOption(val statusOption: String) : Intent()
        data class ImpressionFreeTrialBraze(val tabName: String) : Intent()
        object ClickDismiss : Intent()
        data object ImpressionReviewBanner : Intent()
    }

    /**
     * Handled by handleAction after mapIntent converts the matching Intent.
     */
    sealed class Action : HomeAction {
        object LoadEvents : Action()
        data class SelectFreeTrialCategory(val selectedIndex: Int) : Action()
        data class SelectEventState(val selectedIndex: Int) : Action()
        object Reset : Action()
        object RefreshEvents : Action()
        data class ChangeEventStatus(val eventId: Int, val status: EventStatus) : Action()
        data class GoToEventContent(val eventId: Int, val categoryId: Int) : Action()
        data class ImpressionFreeTrial(val id: Int, val index: Int) : Action()
        data class ClickFreeTrial(val id: Int, val index: Int) : Action()
        data class ClickCategory(val filterType: String) : Action()
        data object ClickReviewBanner : Action()
        data class ClickStatusOption(val statusOption: String) : Action()
        data class ImpressionFreeTrialBraze(val tabName: String) : Action()
        object ClickDismiss : Action()
        data object ImpressionReviewBanner : Action()
    }

    /**
     * One-off outputs sent through effects: navigation, dismiss, the error snackbar, and
     * impression and click reports. They implement UiState but are never stored in a StateFlow.
     */
    sealed class Effect : UiState {
        data class SnackBar(val message: String, val icon: SnackBarType, val key: Long) : Effect()
        data class GoToEventContent(val eventId: Int, val categoryId: Int) : Effect()
        data class ImpressionFreeTrial(val id: Int, val index: Int, val filterType: String, val statusOption: String) : Effect()
        data class ClickFreeTrial(val id: Int, val index: Int, val filterType: String, val statusOption: String) : Effect()
        data class ClickCategory(val filterType: String, val statusOption: String) : Effect()
        data class ClickReviewBanner(val filterType: String, val statusOption: String) : Effect()
        data class ClickStatusOption(val filterType: String, val statusOption: String) : Effect()
        object Dismiss : Effect()
        data class ImpressionFreeTrialBraze(val tabName: String) : Effect()
        data class ImpressionReviewBanner(val filterType: String, val statusOption: String) : Effect()
    }

}
