package inputfield

import androidx.compose.ui.text.input.TextFieldValue

/**
 * One text of the review form: its value, its length limits and whether it is required. A
 * required text is valid from [minLength] characters (blanks not counted); [checkError] is set when
 * the form was sent with it invalid.
 */
data class ReviewWriteInputState(
    private val value: TextFieldValue = TextFieldValue(""),
    private val required: Boolean,
    private val min: Int,
    private val max: Int,
    private val guide: String = "",
    private val invalid: String = "",
    private val showError: Boolean = false,
) {
    fun text(): TextFieldValue = value

    fun isRequired(): Boolean = required

    fun helpText(): String = guide

    fun invalidText(): String = invalid

    fun length(): Int = value.text.length

    fun minLength(): Int = min

    fun maxLength(): Int = max

    fun checkError(): Boolean = showError

    fun isValid(): Boolean = !required || value.text.count { !it.isWhitespace() } >= min

    /** The text typed, cut at [maxLength]. */
    fun change(newValue: TextFieldValue): ReviewWriteInputState =
        copy(value = if (newValue.text.length > max) newValue.copy(text = newValue.text.take(max)) else newValue)

    fun withError(error: Boolean): ReviewWriteInputState = copy(showError = error)
}
