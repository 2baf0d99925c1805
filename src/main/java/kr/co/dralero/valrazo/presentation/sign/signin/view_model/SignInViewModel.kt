/*
 * Holds an existing member's form while they finish signing in. loadOldUser must run first,
 * because every form getter and setter reads the lateinit oldUserForm and throws until it is set.
 * Setters change that one form object in place, and the update and validation methods read it back
 * to drive canSubmitLiveData and canSignInLiveData. emailInput carries an error message rather
 * than typed text, so any non-empty value there blocks submission. Each network call returns a new
 * LiveData holding an AuthRequest success or error.
 */
package kr.co.dralero.valrazo.presentation.sign.signin.view_model

import account.EmailCheckResult
import account.OldUserForm
import nj.SignInType
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import form.FormResult
import form.OldUserCategory
import kr.co.dralero.valrazo.data.signin.model.SignInUser
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.retrofit.subscribe
import kr.co.dralero.valrazo.presentation.util.PasswordStrength
import kr.co.dralero.valrazo.presentation.util.SignInManager
import ui.AuthRequest
import ei.User2

/**
 * 기존 회원 정보 폼의 입력 상태와 검증을 관리한다
 */
class SignInViewModel(
    private val userRepository: UserRepositoryImpl,
    private val signInManager: SignInManager,
    private val context: Context
) : BaseViewModel() {

    /**
     * The form is shared by reference with the SignInUser passed to loadOldUser, so edits made
     * here are visible through that object too.
     */
    private lateinit var oldUserForm: OldUserForm
    private var oldUserEmail: String? = null
    val presetList = User2.presetList()
    val presetThreshold = presetList.size - 20
    private val emailInput = MutableLiveData<CharSequence?>()
    private val canSubmit = MutableLiveData<Boolean?>()
    private val canSignIn = MutableLiveData<Boolean?>()

    val canSubmitLiveData: LiveData<Boolean?>
        get() = canSubmit
    val canSignInLiveData: LiveData<Boolean?>
        get() = canSignIn
    val oldUserIndex: Int
        get() = oldUserForm.index
    val oldUserFormEmail: String?
        get() = oldUserForm.email
    val emailInputLiveData: LiveData<CharSequence?>
        get() = emailInput
    val oldUserMarketingConsent: Boolean?
        get() = oldUserForm.marketingConsent
    val oldUserName: String?
        get() = oldUserForm.name
    val oldUserTermsAgreed: Boolean?
        get() = oldUserForm.termsAgreed
    val oldUserFormFlag: Boolean?
        get() = oldUserForm.formFlag
    val oldUserCategory: OldUserCategory?
        get() = oldUserForm.category

    fun loadOldUser(signInUser: SignInUser) {
        oldUserForm = signInUser.oldUserForm
        oldUserEmail = signInUser.email
    }

    /**
     * Lets callers check before touching any form accessor, which would otherwise throw
     * UninitializedPropertyAccessException.
     */
    fun isOldUserLoaded(): Boolean = ::oldUserForm.isInitialized

    fun signInWithOldUser(): LiveData<AuthRequest<Boolean>> {
        val result = MutableLiveData<AuthRequest<Boolean>>()
        // On success the returned user is stored and applied as an old-user sign-in before the
        // caller sees pair.first. Failures only reach the returned LiveData.
        subscribe(
            userRepository.updateUserForm(oldUserForm, oldUserEmail),
            onSuccess = { pair ->
                userRepository.setUser(pair.second)
                signInManager.applySignIn(context, pair.second, SignInType.SIGN_IN_OLD_USER)
                result.value = AuthRequest.success(pair.first)
            },
            onError = { error -> result.value = AuthRequest.error(error) }
        )
        return result
    }

    /**
     * True only when all three flags are exactly false. A null flag counts as not matched, so the
     * result is never actually null.
     */
    fun isOldUserMatched(): Boolean? =
        oldUserFormFlag == false && oldUserTermsAgreed == false && oldUserMarketingConsent == false
    fun isOldUserAgeValid(): Boolean = User2.isValidIndex(oldUserIndex)

    // 이메일 형식이 맞지 않으면 null 을 전달하고 요청하지 않는다
    fun checkEmailAvailability(): LiveData<AuthRequest<EmailCheckResult>?> {
        // Validation runs first, so an invalid address also leaves its message in emailInput
        // before null is posted.
        val result = MutableLiveData<AuthRequest<EmailCheckResult>?>()
        if (!validateEmailInput()) {
            result.value = null
        } else {
            val email = oldUserFormEmail!!
            subscribe(
                userRepository.changeNickname(null, email),
                onSuccess = { emailCheckResult ->
                    val checkResult = checkNotNull(emailCheckResult)
                    if (!checkResult.isAvailable()) {
                        // An unavailable address puts the server message into emailInput, which
                        // keeps canSubmit false on the next updateCanSubmit. The result is still
                        // reported as a success.
                        setEmailInput(checkResult.message)
                    }
                    result.value = AuthRequest.success(checkResult)
                },
                onError = { error ->
                    result.value = AuthRequest.error(error)
                }
            )
        }
        return result
    }

    fun setOldUserMarketingConsent(v: Boolean?) {
        oldUserForm.marketingConsent = v
    }

    fun setOldUserCategory(category: OldUserCategory?) {
        oldUserForm.category = category
    }

    fun setOldUserAge(age: Int) {
        oldUserForm.age = age
    }

    fun setOldUserFormEmail(email: String?) {
        oldUserForm.email = email
    }

    fun setEmailInput(sequence: CharSequence?) {
        val emailInputValue = emailInput.value
        // Equal text is not posted again, so observers fire only on a real change, including the
        // change back to null.
        if (emailInputValue != sequence) {
            emailInput.value = sequence
        }
    }

    fun resetOldUserFlags(v: Boolean?) {
        // Only an explicit true clears the three flags; false or null leaves them as they are.
        if (v == true) {
            oldUserForm.marketingConsent = false
            oldUserForm.formFlag = false
            oldUserForm.termsAgreed = false
        }
    }

    fun setOldUserTermsAgreed(v: Boolean?) {
        oldUserForm.termsAgreed = v
    }

    fun setOldUserPhone(phone: String?) {
        oldUserForm.phone = phone
    }

    fun setOldUserFormFlag(v: Boolean?) {
        oldUserForm.formFlag = v
    }

    fun updateCanSubmit() {
        // Mirrors isOldUserFormValid but does not run email validation, so it never writes a
        // message. It only requires a non-blank email and no pending message in emailInput.
        canSubmit.value = oldUserFormEmail?.isNotBlank() == true
                && emailInput.value.isNullOrEmpty()
                && PasswordStrength.isIndexValid(oldUserIndex)
                && PasswordStrength.isCategoryValid(oldUserIndex, oldUserCategory)
    }

    fun updateCanSignIn() {
        canSignIn.value = PasswordStrength.isNameValid(this.oldUserName) && PasswordStrength.isFormValid(oldUserFormFlag, oldUserTermsAgreed, oldUserMarketingConsent)
    }

    fun validateEmailInput(): Boolean {
        when (val validateResult = PasswordStrength.validateEmail(oldUserFormEmail)) {
            is PasswordStrength.PasswordStrengthResult.PasswordStrengthError -> {
                // An error without a message returns false but leaves emailInput unchanged, and a
                // passing result does not clear an earlier message.
                validateResult.message?.let { setEmailInput(it) }
                return false
            }
            else -> return true
        }
    }

    fun isOldUserFormValid(): Boolean {
        when {
            // Checks stop at the first failure, so when the email fails, the index and category
            // checks are not evaluated.
            !validateEmailInput() -> return false
            !PasswordStrength.isIndexValid(oldUserIndex) -> return false
            !PasswordStrength.isCategoryValid(oldUserIndex, oldUserCategory) -> return false
            else -> return true
        }
    }

    fun isSignInFormValid(): Boolean {
        when {
            !PasswordStrength.isNameValid(oldUserName) -> return false
            !PasswordStrength.isFormValid(oldUserFormFlag, oldUserTermsAgreed, oldUserMarketingConsent) -> return false
            else -> return true
        }
    }

    fun clearEmailInput() {
        // Recomputes canSubmit right away, because clearing the message may remove the last thing
        // blocking submission.
        setEmailInput(null)
        updateCanSubmit()
    }

    fun fetchSignInUser(): LiveData<AuthRequest<FormResult>> {
        val data = MutableLiveData<AuthRequest<FormResult>>()
        subscribe(
            userRepository.fetchPolicyList(),
            onSuccess = { formResult ->
                data.value = AuthRequest.success(formResult)
            },
            onError = { error ->
                data.value = AuthRequest.error(error)
            }
        )
        return data
    }
}
