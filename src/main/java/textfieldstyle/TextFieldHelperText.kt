package textfieldstyle

/** The helper line under a text field, or none. */
sealed class TextFieldHelperText {
    data object None : TextFieldHelperText()
    data class Text(val text: String) : TextFieldHelperText()
}
