/*
 * AnswerValidator.validate checks an answer against a list of rules in order and returns the
 * message of the first rule it breaks. It returns Valid when no rule is broken.
 */
package kr.co.dralero.valrazo.presentation.util

import kr.co.dralero.valrazo.presentation.util.AnswerValidator.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

class AnswerValidatorTest {

    /**
     * The longest accepted phone number, "010-1234-5678", is 13 characters, which MaxLength(13)
     * allows.
     */
    private val phoneRules = listOf(
        AnswerValidator.Required("required"),
        AnswerValidator.MaxLength(13, "too long"),
        AnswerValidator.Pattern("(01\\d)-(\\d{3,4})-(\\d{4})", "not a phone number"),
    )

    @Test
    fun firstBrokenRuleGivesTheMessage() {
        // An answer of only blanks counts as missing, just like null.
        assertEquals(ValidationResult.Invalid("required"), AnswerValidator.validate("  ", phoneRules))
        assertEquals(ValidationResult.Invalid("required"), AnswerValidator.validate(null, phoneRules))
        // At 14 characters the length rule fails before the pattern is tried.
        assertEquals(ValidationResult.Invalid("too long"), AnswerValidator.validate("010-1234-56789", phoneRules))
        // At 11 characters it passes the length rule, but its prefix is not 01 plus one digit.
        assertEquals(ValidationResult.Invalid("not a phone number"), AnswerValidator.validate("02-123-4567", phoneRules))
    }

    @Test
    fun textKeepingEveryRuleIsValid() {
        assertEquals(ValidationResult.Valid, AnswerValidator.validate("010-123-4567", phoneRules))
        // With no rules, even an empty answer is valid.
        assertEquals(ValidationResult.Valid, AnswerValidator.validate("", emptyList()))
    }
}
