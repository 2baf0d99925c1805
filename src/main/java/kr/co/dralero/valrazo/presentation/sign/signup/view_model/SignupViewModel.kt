/*
 * Drives sign-up for a screen. Callers first store the registration details with setRegisterInfo
 * or setEmail. submitSignUp then merges them into a request, posts it, replaces the stored user
 * and reads it back, and publishes the result on events or the failure on errors. The submitting
 * flag allows only one request at a time. Privacy-sheet requests travel separately through a
 * shared flow.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.register.RegisterType
import base.BaseViewModel
import base.DataState
import form.SignupRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import kr.co.dralero.valrazo.domain.user.usecase.ReplaceUserUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribe
import kr.co.dralero.valrazo.presentation.signup.model.SignupUser
import logging.AppLogger
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import schedulers.ResponseSingles
import usecase.PostSignUpUseCase
import ei.User2

class SignupViewModel(
    private val postSignUpUseCase: PostSignUpUseCase,
    private val replaceUserUseCase: ReplaceUserUseCase,
    private val getUserUseCase: GetUserUseCase,
) : BaseViewModel() {
    /**
     * Set before the chain is built and cleared in doFinally on success, error or disposal, so
     * calls made while a request is running are dropped.
     */
    private var submitting = false

    private var email: String? = null
    private var password: String? = null
    /**
     * Defaults to EMAIL, so isEmailRegister is true until setRegisterInfo stores another type.
     */
    private var registerType: RegisterType = RegisterType.EMAIL

    val isEmailRegister: Boolean
        get() = registerType == RegisterType.EMAIL

    private val mutableEvents = MutableLiveData<DataState<SignupEvent>>()
    val events: LiveData<DataState<SignupEvent>> = mutableEvents

    private val mutableErrors = MutableLiveData<DataState<Throwable>>()
    val errors: LiveData<DataState<Throwable>> = mutableErrors

    fun setRegisterInfo(registerType: RegisterType, email: String?, password: String?) {
        this.registerType = registerType
        this.email = email
        this.password = password
    }

    /** The e-mail of the service account that signs up (the sign-up screens show it). */
    fun setEmail(email: String?) {
        this.email = email
    }

    /** Signs up with what setRegisterInfo stored and an otherwise empty form. */
    fun completeSignUp() = submitSignUp(SignupRequest())

    /**
     * Kakao's own sign-up step (its terms) runs in Kakao's SDK, which is a stand-in here that never
     * signs in; the sign-up then completes as for the other services.
     */
    fun startKakaoSignUp() = completeSignUp()

    fun submitSignUp(data: SignupRequest) {
        if (submitting) {
            return
        }
        submitting = true

        // Defer reads email, registerType and password when the chain is subscribed to, and these
        // stored values replace whatever the passed form held for those three fields.
        val replaceUserSingle = Single.defer {
            Single.just(
                data.copy(
                    email = email,
                    registerType = registerType,
                    password = password,
                ).toUserRequest()
            )
        }
            .flatMap(postSignUpUseCase::execute)
            .flatMap {
                // The e-mail and register type come from the request attached to the response, so
                // the event reports what was actually sent.
                val request = it.userRequest
                replaceUserAndFetch(SignupUser.from(it, request.email, request.registerType))
            }

        val singleWithEvents = replaceUserSingle
            .doFinally { submitting = false; hideLoading() }
            .doAfterTerminate { hideLoading() }

        val disposable = ResponseSingles.applySchedulers(singleWithEvents)
            .subscribe(
                { (signupUser, user) ->
                    mutableEvents.setValue(DataState(SignupEvent.SignupResult(user!!, signupUser.email, signupUser.registerType)))
                },
                { e ->
                    AppLogger.error(e)
                    mutableErrors.postValue(DataState(e))
                }
            )

        // Kept in disposables together with this view model's other subscriptions.
        disposable.addTo(disposables)
    }

    /**
     * getUserUseCase runs inside flatMap, only after the replace succeeds, so the pair holds the
     * user as read after replacement.
     */
    private fun replaceUserAndFetch(signUpResult: SignupUser): Single<Pair<SignupUser, User2?>> {
        return replaceUserUseCase.execute(signUpResult.user)
            .flatMap { Single.just(getUserUseCase.execute()) }
            .map { it }
            .map { user -> signUpResult to user }
    }

    // 개인정보 처리방침 시트를 보여주는 이벤트
    private val mutableShowPrivacyEvents = MutableSharedFlow<ShowPrivacyBottomSheetEvent>()
    /**
     * Created with no replay, so emit suspends until current collectors take the event, and an
     * event emitted with no collector is lost.
     */
    val showPrivacyEvents: SharedFlow<ShowPrivacyBottomSheetEvent> = mutableShowPrivacyEvents

    // key의 기본값은 생성 시각이다.
    data class ShowPrivacyBottomSheetEvent(
        val key: Long = System.currentTimeMillis()
    )

    /**
     * Each event gets a fresh timestamp key, so repeated requests do not compare equal unless they
     * fall in the same millisecond.
     */
    fun emitShowPrivacyEvent() {
        viewModelScope.launch { mutableShowPrivacyEvents.emit(ShowPrivacyBottomSheetEvent()) }
    }

    fun showPrivacyBottomSheet() {
        // This goes through events, not the privacy shared flow.
        mutableEvents.postValue(DataState(SignupEvent.CheckBoxSimulator))
    }

}
