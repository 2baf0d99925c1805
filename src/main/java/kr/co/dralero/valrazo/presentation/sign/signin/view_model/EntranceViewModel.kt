package kr.co.dralero.valrazo.presentation.sign.signin.view_model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl

/**
 * The sign-in entrance's state: the buttons' clicks as [UiEvent]s for the activity to act on, and
 * the snack bar's message.
 */
class EntranceViewModel(private val userRepository: UserRepositoryImpl) : ViewModel() {

    sealed class UiEvent {
        object Kakao : UiEvent()
        object Naver : UiEvent()
        object Google : UiEvent()
        object Facebook : UiEvent()
        object EmailLogin : UiEvent()
        object EmailSignUp : UiEvent()
        object Faq : UiEvent()
    }

    sealed class Event {
        data class ShowSnackBar(val message: String) : Event()
    }

    /** A message for the snack bar; [id] grows with each one, so a repeated text shows again. */
    data class SnackBarEvent(val id: Long = 0L, val message: String = "")

    private val uiEvents = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
    private val snackBarEvent = MutableStateFlow(SnackBarEvent())

    fun uiEvents(): SharedFlow<UiEvent> = uiEvents.asSharedFlow()

    fun snackBarEvent(): StateFlow<SnackBarEvent> = snackBarEvent.asStateFlow()

    fun onUiEvent(uiEvent: UiEvent) {
        uiEvents.tryEmit(uiEvent)
    }

    fun sendEvent(event: Event) {
        when (event) {
            is Event.ShowSnackBar -> snackBarEvent.value = SnackBarEvent(snackBarEvent.value.id + 1, event.message)
        }
    }

    /** The service that this device signed in with last, or "" for none. */
    fun screenItemId(): String = userRepository.getRegisterType()?.value.orEmpty()
}
