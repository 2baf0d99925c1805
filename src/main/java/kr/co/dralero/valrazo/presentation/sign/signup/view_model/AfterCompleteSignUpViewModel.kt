package kr.co.dralero.valrazo.presentation.sign.signup.view_model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The screen after a sign-up: the personalization agreement popup, offered once (the screen sends
 * ScreenShown again when it is recreated), which leads to the choice of the member's options, and
 * the ways on to home or the starter mission. [effects] are the screen's one-off actions.
 */
class AfterCompleteSignUpViewModel : ViewModel() {

    sealed class Event {
        object ScreenShown : Event()
        object AgreementClicked : Event()
        object AgreementDismissed : Event()
        object AgreementResultReceived : Event()
        object HomeClicked : Event()
        object StarterMissionClicked : Event()
    }

    sealed class Effect {
        object NavigateHome : Effect()
        object LaunchUserOptionSelect : Effect()
        object PersonalizationAgreementShown : Effect()
        object PersonalizationAgreementClicked : Effect()
        object NavigateStarterMissionHome : Effect()
    }

    data class UiState(val isAgreementVisible: Boolean = false)

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    private val effectChannel = Channel<Effect>(Channel.BUFFERED)
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    private var agreementOffered = false

    fun onEvent(event: Event) {
        when (event) {
            Event.ScreenShown -> if (!agreementOffered) {
                agreementOffered = true
                mutableUiState.value = UiState(isAgreementVisible = true)
                effectChannel.trySend(Effect.PersonalizationAgreementShown)
            }
            Event.AgreementClicked -> {
                effectChannel.trySend(Effect.PersonalizationAgreementClicked)
                effectChannel.trySend(Effect.LaunchUserOptionSelect)
            }
            // The popup stays while the options are chosen and closes once that screen returns.
            Event.AgreementDismissed, Event.AgreementResultReceived -> mutableUiState.value = UiState(isAgreementVisible = false)
            Event.HomeClicked -> effectChannel.trySend(Effect.NavigateHome)
            Event.StarterMissionClicked -> effectChannel.trySend(Effect.NavigateStarterMissionHome)
        }
    }
}
