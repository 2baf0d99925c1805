package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The event apply history's state: the selected tab (0 the applied events, 1 the won ones) and the
 * one-off events that the screen acts on (back, the delivery address form).
 */
class EventApplyHistoryViewModel : ViewModel() {

    sealed interface Action {
        data class SelectTab(val position: Int) : Action
        data object Back : Action
        data object EditDeliveryAddress : Action
    }

    sealed interface UiEvent {
        data object Back : UiEvent
        data object OpenEditScreen : UiEvent
    }

    private val selectedTabState = MutableStateFlow(0)
    val selectedTab: StateFlow<Int> = selectedTabState

    private val uiEventChannel = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<UiEvent> = uiEventChannel.receiveAsFlow()

    fun onAction(action: Action) {
        when (action) {
            is Action.SelectTab -> selectedTabState.value = action.position
            Action.Back -> uiEventChannel.trySend(UiEvent.Back)
            Action.EditDeliveryAddress -> uiEventChannel.trySend(UiEvent.OpenEditScreen)
        }
    }
}
