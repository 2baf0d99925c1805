package kr.co.dralero.valrazo.presentation.util

/** The rule for a new password: at least eight characters, with letters and digits. */
object PasswordStrength {
    sealed class PasswordStrengthResult {
        data object Valid : PasswordStrengthResult()
        class PasswordStrengthError(private val text: String?) : PasswordStrengthResult() {
            fun message(): String? = text
            val message: String? get() = text
        }
    }

    /** An e-mail address of the form name@host. */
    fun validateEmail(email: String?): PasswordStrengthResult = when {
        email.isNullOrBlank() -> PasswordStrengthResult.PasswordStrengthError("이메일을 입력해 주세요.")
        !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> PasswordStrengthResult.PasswordStrengthError("이메일 형식이 올바르지 않습니다.")
        else -> PasswordStrengthResult.Valid
    }

    /** A birth year is picked. */
    fun isIndexValid(index: Int): Boolean = ei.User2.isValidIndex(index)

    /** A gender is given with the birth year. */
    fun isCategoryValid(index: Int, category: form.OldUserCategory?): Boolean = isIndexValid(index) && category != null

    fun isNameValid(name: String?): Boolean = !name.isNullOrBlank()

    /** The required agreements (age of 14 or over, the terms) are given; marketing is optional. */
    fun isFormValid(formFlag: Boolean?, termsAgreed: Boolean?, marketingConsent: Boolean?): Boolean =
        formFlag == true && termsAgreed == true

    fun evaluate(password: CharArray): PasswordStrengthResult = when {
        password.size < 8 -> PasswordStrengthResult.PasswordStrengthError("비밀번호는 8자 이상이어야 합니다.")
        password.none { it.isLetter() } || password.none { it.isDigit() } ->
            PasswordStrengthResult.PasswordStrengthError("비밀번호는 영문과 숫자를 함께 써야 합니다.")
        else -> PasswordStrengthResult.Valid
    }

    /** [evaluate] on a String; [level] is the caller's check round. */
    fun check(password: String, level: Int): PasswordStrengthResult = evaluate(password.toCharArray())
}
