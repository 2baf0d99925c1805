/*
 * Screen actions arrive through onAction: Loading and ShowError rewrite the error state held in a
 * StateFlow, while Duplicate and NewLogin become one-shot Events on a SharedFlow that the screen
 * collects. NewLogin picks the login route from its register type string, and reads from the
 * repository at that moment whether a user must be signed out first.
 */
package kr.co.dralero.valrazo.presentation.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.register.RegisterType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import user.UserRepository

/**
 * The identity verification screen's state: the page to load, the error page shown in its place
 * ([user], null while none is shown) and the events of a duplicate identity (the dialog, then the
 * sign-in to the account that holds it; a signed-in user is signed out first).
 */
class AuthenticationViewModel(
    private val userRepository: UserRepository,
    private val pageUrl: String,
) : ViewModel() {

    data class ErrorState(val title: String, val description: String)

    sealed interface Action {
        data object Loading : Action
        data class ShowError(val title: String, val description: String) : Action
        data class Duplicate(val email: String, val registerType: String, val detail: String) : Action
        data class NewLogin(val email: String, val registerType: String) : Action
    }

    sealed interface Event {
        data class ShowDuplicateDialog(val email: String, val registerType: String, val detail: String) : Event
        data class NavigateToEmailLogin(val forceLogout: Boolean, val email: String) : Event
        data class NavigateToSocialLogin(val forceLogout: Boolean, val email: String, val registerType: RegisterType?) : Event
    }

    /**
     * Despite its name it holds only the error page state, and Loading is the only action that
     * clears it.
     */
    private val _user = MutableStateFlow<ErrorState?>(null)
    val user: StateFlow<ErrorState?> = _user

    /**
     * With no replay, an event emitted while nothing collects is dropped; the one buffer slot only
     * lets an emit finish while a collector is still busy with the previous event.
     */
    private val _event = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val event: SharedFlow<Event> = _event

    fun url(): String = pageUrl

    fun onAction(action: Action) {
        when (action) {
            Action.Loading -> _user.value = null
            is Action.ShowError -> _user.value = ErrorState(action.title, action.description)
            is Action.Duplicate -> emit(Event.ShowDuplicateDialog(action.email, action.registerType, action.detail))
            is Action.NewLogin -> {
                val forceLogout = userRepository.getUserId() != null
                // Compares the string with each RegisterType value, ignoring case; a string that
                // matches none gives null, which still takes the social route with a null type.
                val registerType = RegisterType.entries.firstOrNull { it.value.equals(action.registerType, ignoreCase = true) }
                emit(
                    if (registerType == RegisterType.EMAIL) Event.NavigateToEmailLogin(forceLogout, action.email)
                    else Event.NavigateToSocialLogin(forceLogout, action.email, registerType)
                )
            }
        }
    }

    /**
     * Emitting from viewModelScope keeps onAction non-suspending; an emit still pending is
     * cancelled once the view model is cleared.
     */
    private fun emit(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }
}
