package kr.co.dralero.valrazo.presentation.sign.signin.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.register.RegisterType
import ei.User2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.signin.model.SignInUser
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.util.TextValidator
import login.SignInRequest
import nj.SignInResult
import nj.SignInStatus
import response.ApiErrors
import retrofit2.HttpException
import signin.SignInState
import ui.AuthRequest

/**
 * The sign-in state at launch: whether a user is signed in on this device, and the refresh of that
 * user from the server; the sign-in itself (e-mail and password, or a sign-in service's account)
 * with the checks of the e-mail sign-in form.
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
            val kept = userRepository.getUser() ?: return@launch
            runCatching { apiService.getMe().data }.getOrNull()?.let { me ->
                userRepository.setUser(kept.copy(nickname = me.nickname, profileImageUrl = me.profileImageUrl, gender = me.gender))
            }
        }
    }

    private val disposables = CompositeDisposable()
    private val mutableEmailErrorMessage = MutableLiveData<CharSequence?>()
    private val mutablePasswordErrorMessage = MutableLiveData<CharSequence?>()
    val emailErrorMessage: LiveData<CharSequence?> = mutableEmailErrorMessage
    val passwordErrorMessage: LiveData<CharSequence?> = mutablePasswordErrorMessage

    fun setEmailErrorMessage(message: CharSequence?) {
        if (mutableEmailErrorMessage.value != message) mutableEmailErrorMessage.value = message
    }

    fun setPasswordErrorMessage(message: CharSequence?) {
        if (mutablePasswordErrorMessage.value != message) mutablePasswordErrorMessage.value = message
    }

    /**
     * Signs in with an e-mail and [password], or (no password) with a sign-in service's account.
     * An e-mail sign-in with a malformed address or an empty password sets the field's error and
     * answers null without a request. The server's refusal is a result of status OTHERS whose email
     * is the server's message, an unknown service account one of NEEDS_SIGN_UP; only a failure to
     * reach the server is an error.
     */
    fun signIn(
        email: String,
        thirdPartyUserId: String?,
        password: CharArray?,
        registerType: RegisterType,
        encryptedPhoneNumber: String?,
    ): LiveData<AuthRequest<SignInResult>?> {
        val result = MutableLiveData<AuthRequest<SignInResult>?>()
        if (registerType == RegisterType.EMAIL) {
            if (!TextValidator.isValidEmail(email)) setEmailErrorMessage(INVALID_EMAIL)
            if (password == null || password.isEmpty()) setPasswordErrorMessage(EMPTY_PASSWORD)
            if (emailErrorMessage.value != null || passwordErrorMessage.value != null) {
                result.value = null
                return result
            }
        }
        val account = SignInResult.Account(registerType, email, thirdPartyUserId, null)
        val request = SignInRequest(email, password?.let { String(it) }, registerType.name, thirdPartyUserId, encryptedPhoneNumber)
        disposables.add(apiService.signIn(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val signedIn = response.data
                // The session's token is kept with the user, as a sign-up keeps it.
                val user = signedIn?.user?.let { it.copy(sessionId = signedIn.token ?: it.sessionId) }
                userRepository.setUser(user)
                val userId = signedIn?.userId ?: user?.id.orEmpty()
                result.value = AuthRequest.success(
                    SignInResult(SignInStatus.SUCCESS, account, email, registerType, SignInUser(userId, email, user?.nickname), signedIn?.isOldUser == true)
                )
            }, { error ->
                val message = ApiErrors.parse(error)?.let { it.meta?.message ?: it.message }
                result.value = when {
                    error !is HttpException -> AuthRequest.error(error)
                    error.code() == 404 && password == null ->
                        AuthRequest.success(SignInResult(SignInStatus.NEEDS_SIGN_UP, account, email))
                    else -> AuthRequest.success(SignInResult(SignInStatus.OTHERS, account, message ?: error.message()))
                }
            })
        )
        return result
    }

    /**
     * The signed-in [user] with the profile the server holds, kept on the device; when the server
     * can't be asked, the user already kept (or [user] itself).
     */
    fun refreshUser(user: User2): LiveData<User2?> {
        val result = MutableLiveData<User2?>()
        viewModelScope.launch {
            val kept = userRepository.getUser() ?: user
            val refreshed = runCatching { apiService.getMe().data }.getOrNull()?.let { me ->
                kept.copy(nickname = me.nickname, profileImageUrl = me.profileImageUrl, gender = me.gender)
            }
            if (refreshed != null) userRepository.setUser(refreshed)
            result.value = refreshed ?: kept
        }
        return result
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        const val INVALID_EMAIL = "Enter a valid e-mail address."
        const val EMPTY_PASSWORD = "Enter your password."
    }
}
