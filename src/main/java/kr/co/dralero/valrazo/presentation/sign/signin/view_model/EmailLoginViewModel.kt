/*
 * Validates a sign-in email, asks the repository to send a code for it, and reports the outcome
 * through LiveData. A 409 conflict is decoded by parseConflictPair, and its code picks one of
 * three outcomes: an inline error in emailErrorLiveData, an emailChanged event carrying the
 * server's value, or a generic failure event.
 */
package kr.co.dralero.valrazo.presentation.sign.signin.view_model

import account.LoginResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.DataState
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.retrofit.subscribe
import kr.co.dralero.valrazo.presentation.util.TextValidator
import retrofit2.HttpException
import response.ApiResponse
import usecase.ChangeEmailResult
import usecase.ChangeLoginEmailUseCase

class EmailLoginViewModel(private val userRepository: UserRepositoryImpl, private val postChangeLoginEmailUseCase: ChangeLoginEmailUseCase) : BaseViewModel() {
    var email: String? = null
    private val mutableLoginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = mutableLoginResult
    private val mutableEmailChanged = MutableLiveData<DataState<String?>>()
    val emailChanged: LiveData<DataState<String?>> = mutableEmailChanged
    private val emailError = MutableLiveData<CharSequence?>()

    val emailErrorLiveData: LiveData<CharSequence?>
        get() = emailError

    // 409 응답 본문에서 오류 코드와 부가 값을 꺼낸다
    fun parseConflictPair(e: Throwable): Pair<Int?, String?>? {
        // Errors that are not an HttpException, other statuses and a missing error body all yield
        // null. string() reads and closes the body, so it can be read only once.
        val body = (e as? HttpException)?.takeIf { it.code() == 409 }
            ?.response()?.errorBody()?.string() ?: return null
        return Gson().fromJson(body, ApiResponse::class.java)?.let { obj ->
            obj.meta.code to obj.data?.value
        }
    }

    fun setEmailError(sequence: CharSequence?) {
        // Equal text is not posted again, so observers are not notified twice for the same error.
        if (emailError.value != sequence) {
            emailError.value = sequence
        }
    }

    fun isEmailValid(email: String): Boolean {
        val isValid = TextValidator.isValidEmail(email)
        // A valid address does not clear an earlier error.
        if (!isValid) {
            setEmailError("이메일 형식이 올바르지 않습니다.")
        }
        return isValid
    }

    fun requestEmailChange(email: String): LiveData<ChangeEmailResult> {
        // Each call gets its own LiveData. The flow is collected in viewModelScope, so collection
        // stops when the ViewModel is cleared, and each emitted result replaces the previous one.
        val result = MutableLiveData<ChangeEmailResult>()
        viewModelScope.launch {
            postChangeLoginEmailUseCase(email)
                .collect {
                    result.value = it
                }
        }
        return result
    }

    /**
     * 로그인 이메일을 확인하고, 실패 시 오류 코드에 따라 안내한다
     */
    fun checkEmailLogin(email: String) {
        val single = userRepository.sendEmailCode(email)
            .doOnSubscribe { hideLoading() }
            .doFinally { hideProgress() }
        subscribe(single, { loginResult: LoginResult? ->
            this.mutableLoginResult.value = loginResult
        }, { throwable: Throwable ->
            val pair = parseConflictPair(throwable)
            val errorCode = pair?.first
            // Without a 409 body the pair is null, so errorCode is null and the chain ends in the
            // generic NotAllowedEvent.
            if (errorCode == 60016) {
                this.setEmailError("가입하지 않은 계정입니다.")
            } else if (errorCode == 60017) {
                // pair!! holds here because a non-null errorCode implies a non-null pair, though
                // the second value itself may still be null.
                this.mutableEmailChanged.value = DataState(pair!!.second)
            } else if (errorCode == 60018) {
                this.setEmailError("탈퇴한 회원입니다.")
            } else {
                this.postFailure(BaseViewModel.NotAllowedEvent())
            }
        })
    }
}
