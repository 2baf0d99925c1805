/*
 * Loads the member's profile once at creation into a StateFlow and keeps it in step with local
 * edits and successful saves. Saving takes two calls in order. requestSave checks a changed
 * nickname and, if it passes, emits the request on saveMemberEvents; saveMember then patches the
 * server and the cached user. Password changes report through passwordChangeState, and every other
 * failure goes through failed(), which separates signed-out sessions from messages.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.register.RegisterType
import base.BaseViewModel
import base.DataState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.data.user.UpdateOptionalPolicyRequest
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import login.NicknameCheckRequest
import mypage.ChangePasswordRequest
import mypage.UserInfoUpdateRequest
import response.ApiErrors
import retrofit2.HttpException
import user.MemberSaveRequest

/**
 * The profile edit (my information): the member's sign-in type, e-mail, nickname and birth year as
 * the server has them, the save of a changed profile (a nickname that another member has is
 * refused before anything is sent) and the password change.
 */
class AccountSettingViewModel(
    private val api: ApiService,
    private val userRepository: UserRepositoryImpl,
) : ViewModel() {

    /**
     * nickname is never null; a member without one gets an empty string.
     */
    data class Profile(
        val registerType: RegisterType?,
        val email: String?,
        val nickname: String,
        val birthYear: Int?,
    )

    /**
     * Each state tells the screen what follows a password request: Completed on success,
     * InvalidCurrentPassword on 400 and RestartRequired on 401. Any other failure goes to failed()
     * instead.
     */
    sealed interface PasswordChangeState {
        data object RestartRequired : PasswordChangeState
        data object InvalidCurrentPassword : PasswordChangeState
        data object Completed : PasswordChangeState
    }

    private val mutableProfile = MutableStateFlow<Profile?>(null)
    val profile: StateFlow<Profile?> = mutableProfile.asStateFlow()

    private val mutableLoadingEvents = MutableLiveData<DataState<BaseViewModel.EventResultFailure>>()
    val loadingEvents: LiveData<DataState<BaseViewModel.EventResultFailure>> = mutableLoadingEvents
    private val mutableMessageEvents = MutableLiveData<DataState<String?>>()
    val messageEvents: LiveData<DataState<String?>> = mutableMessageEvents
    private val mutableSaveMemberEvents = MutableLiveData<DataState<MemberSaveRequest?>>()
    val saveMemberEvents: LiveData<DataState<MemberSaveRequest?>> = mutableSaveMemberEvents

    /**
     * A buffer of one lets emit return without waiting for a slow collector; with no collector,
     * the value is dropped.
     */
    private val mutablePasswordChangeState = MutableSharedFlow<PasswordChangeState>(extraBufferCapacity = 1)
    val passwordChangeState: SharedFlow<PasswordChangeState> = mutablePasswordChangeState.asSharedFlow()
    private val mutableSaveResults = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val saveResults: SharedFlow<Boolean> = mutableSaveResults.asSharedFlow()
    val additionalInfoRequests = MutableSharedFlow<MemberSaveRequest>()
    val agreementRequests = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch {
            // The sign-in type comes from the local repository, not from this response.
            runCatching { api.fetchMyInfo().data }
                .onSuccess { me ->
                    mutableProfile.value = Profile(userRepository.getRegisterType(), me?.email, me?.nickname.orEmpty(), me?.birthYear)
                }
                .onFailure { failed(it) }
        }
    }

    fun updateBirthYear(year: Int) {
        // Only the local profile changes, and the year is sent with the next save; before the
        // profile loads, this does nothing.
        mutableProfile.value = mutableProfile.value?.copy(birthYear = year)
    }

    /** A save asked from the screen: a taken nickname is refused, else the member confirms the save. */
    fun requestSave(nickname: String) {
        val current = mutableProfile.value ?: return
        // The nickname is trimmed before it is compared and sent.
        val request = MemberSaveRequest(nickname.trim(), current.birthYear)
        viewModelScope.launch {
            runCatching {
                // An unchanged nickname skips the server check: typing " abc " when the saved one
                // is "abc" trims to the same value, so no check is made.
                if (request.nickname != current.nickname) api.checkNickname(NicknameCheckRequest(request.nickname.orEmpty())).await() else null
            }.onSuccess { check ->
                if (check != null && (check.isDuplicated || !check.isAvailable)) {
                    // A nickname the server calls duplicated or not available stops here with a
                    // message, and no save is requested.
                    mutableMessageEvents.value = DataState(NICKNAME_TAKEN)
                } else {
                    // Emitting the request does not save it; the profile is written only when
                    // saveMember is called with it.
                    mutableSaveMemberEvents.value = DataState(request)
                }
            }.onFailure { failed(it) }
        }
    }

    fun saveMember(request: MemberSaveRequest) {
        viewModelScope.launch {
            runCatching { api.patchMyInfo(UserInfoUpdateRequest(request.nickname, request.birthYear)).await() }
                .onSuccess {
                    mutableProfile.value = mutableProfile.value?.copy(nickname = request.nickname.orEmpty(), birthYear = request.birthYear)
                    // The cached user is updated only if one is stored.
                    userRepository.getUser()?.let { userRepository.setUser(it.copy(nickname = request.nickname, birthYear = request.birthYear)) }
                    mutableMessageEvents.value = DataState(SAVED)
                    // saveResults reports true only after both local copies are updated.
                    mutableSaveResults.emit(true)
                }
                .onFailure {
                    failed(it)
                    mutableSaveResults.emit(false)
                }
        }
    }

    fun changePassword(currentPassword: String, newPassword: String) {
        viewModelScope.launch {
            runCatching { api.changePassword(ChangePasswordRequest(currentPassword, newPassword)) }
                .onSuccess { mutablePasswordChangeState.emit(PasswordChangeState.Completed) }
                .onFailure {
                    // A non-HTTP failure has a null code and falls through to failed().
                    when ((it as? HttpException)?.code()) {
                        400 -> mutablePasswordChangeState.emit(PasswordChangeState.InvalidCurrentPassword)
                        401 -> mutablePasswordChangeState.emit(PasswordChangeState.RestartRequired)
                        else -> failed(it)
                    }
                }
        }
    }

    fun agreeToTargetService() = putPolicy(TARGET_SERVICE_POLICY, true)

    fun agreePersonalization() = putPolicy(PERSONALIZATION_POLICY, true)

    fun declinePersonalization() = putPolicy(PERSONALIZATION_POLICY, false)

    /**
     * Shows the saved message without sending any request.
     */
    fun notifyAgreement() {
        mutableMessageEvents.value = DataState(SAVED)
    }

    private fun putPolicy(code: String, agreed: Boolean) {
        viewModelScope.launch {
            // Policy updates report nothing on success; only failures surface, through failed().
            runCatching { api.updateOptionalPolicy(code, UpdateOptionalPolicyRequest(agreed)) }.onFailure { failed(it) }
        }
    }

    /** A signed-out session restarts the app; any other failure shows the server's message. */
    private fun failed(e: Throwable) {
        // A 401 becomes a NotAllowedEvent on loadingEvents; every other failure becomes a message.
        if ((e as? HttpException)?.code() == 401) {
            mutableLoadingEvents.value = DataState(BaseViewModel.NotAllowedEvent())
        } else {
            // The parsed server message wins; without it the exception's own message is shown,
            // which may be null.
            mutableMessageEvents.value = DataState(ApiErrors.parse(e)?.message ?: e.message)
        }
    }

    companion object {
        const val NICKNAME_TAKEN = "이미 사용 중인 닉네임입니다."
        const val SAVED = "저장되었습니다."
        /**
         * Codes that putPolicy passes to updateOptionalPolicy.
         */
        const val TARGET_SERVICE_POLICY = "is_target_service_agreed"
        const val PERSONALIZATION_POLICY = "is_personalization_agreed"
    }
}
