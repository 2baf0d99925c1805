package kr.co.dralero.valrazo.presentation.sign.signin.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import ei.User2
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import signin.SignInState

/**
 * The sign-in state at launch: whether a user is signed in on this device, and the refresh of that
 * user from the server.
 */
class SignInViewModel2(
    private val userRepository: UserRepositoryImpl,
    private val apiService: ApiService,
) : ViewModel() {
    fun fetchSignInState(): LiveData<Pair<SignInState, User2?>> {
        val user = userRepository.getUser()
        return MutableLiveData(Pair(if (user == null) SignInState.NONE else SignInState.NORMAL, user))
    }

    /** Asks the server for the signed-in user; a failure keeps the user kept on the device. */
    fun refreshUser() {
        viewModelScope.launch {
            runCatching { apiService.getMe() }
        }
    }
}
