package kr.co.dralero.valrazo.presentation.util

/** Checks a text that a user typed against rules; the first broken rule gives the message shown. */
object AnswerValidator {

    sealed interface Rule {
        /** The message when [text] breaks this rule; null when it keeps it. */
        fun check(text: String?): String?
    }

    /** Something other than blanks must be typed. */
    class Required(private val message: String) : Rule {
        override fun check(text: String?): String? = message.takeIf { text.isNullOrBlank() }
    }

    /** At most [maxLength] characters. */
    class MaxLength(private val maxLength: Int, private val message: String) : Rule {
        override fun check(text: String?): String? = message.takeIf { (text?.length ?: 0) > maxLength }
    }

    /** The whole text matches [pattern]. */
    class Pattern(pattern: String, private val message: String) : Rule {
        private val regex = Regex(pattern)
        override fun check(text: String?): String? = message.takeIf { !regex.matches(text.orEmpty()) }
    }

    sealed class ValidationResult {
        object Valid : ValidationResult()
        data class Invalid(val message: String) : ValidationResult()
    }

    @JvmStatic
    fun validate(text: String?, rules: List<Rule>): ValidationResult =
        rules.firstNotNullOfOrNull { it.check(text) }?.let { ValidationResult.Invalid(it) } ?: ValidationResult.Valid
}
