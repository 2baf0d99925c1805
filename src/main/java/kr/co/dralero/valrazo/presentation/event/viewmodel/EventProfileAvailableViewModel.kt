/*
 * Keeps a Boolean state saying whether the event profile is available, for the UI to observe. A
 * Fetch intent launches a coroutine in viewModelScope that calls the use case and stores its
 * result in the flow.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import base.IntentViewModel
import kr.co.dralero.valrazo.domain.user.usecase.GetEventProfileAvailableUseCase
import mvi.ViewIntent

class EventProfileAvailableViewModel(
    private val getEventProfileAvailableUseCase: GetEventProfileAvailableUseCase
) : IntentViewModel<EventProfileAvailableViewModel.ProfileIntent>() {

    /**
     * Starts as true, so observers see "available" until a fetch finishes. If the use case throws,
     * runCatching swallows the error and the last value stays in place.
     */
    private val availableFlow = MutableStateFlow(true)
    val availableState: StateFlow<Boolean> = availableFlow

    override fun handleIntent(intent: ProfileIntent) {
        when (intent) {
            is ProfileIntent.Fetch -> fetchProfileAvailable()
        }
    }

    private fun fetchProfileAvailable() {
        viewModelScope.launch {
            runCatching {
                availableFlow.update { _ ->
                    getEventProfileAvailableUseCase()
                }
            }
        }
    }

    sealed interface ProfileIntent : ViewIntent {
        data object Fetch : ProfileIntent
    }
}
