package kr.co.dralero.valrazo.presentation.util

/** The rule for a new password: at least eight characters, with letters and digits. */
object PasswordStrength {
    sealed class PasswordStrengthResult {
        data object Valid : PasswordStrengthResult()
        class PasswordStrengthError(private val text: String?) : PasswordStrengthResult() {
            fun message(): String? = text
        }
    }

    fun evaluate(password: CharArray): PasswordStrengthResult = when {
        password.size < 8 -> PasswordStrengthResult.PasswordStrengthError("비밀번호는 8자 이상이어야 합니다.")
        password.none { it.isLetter() } || password.none { it.isDigit() } ->
            PasswordStrengthResult.PasswordStrengthError("비밀번호는 영문과 숫자를 함께 써야 합니다.")
        else -> PasswordStrengthResult.Valid
    }

    /** [evaluate] on a String; [level] is the caller's check round. */
    fun check(password: String, level: Int): PasswordStrengthResult = evaluate(password.toCharArray())
}
