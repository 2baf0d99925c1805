package textfieldstyle

/** The label above a text field, or none. */
sealed class TextFieldLabel {
    data object None : TextFieldLabel()
    data class Text(val text: String) : TextFieldLabel()
}
