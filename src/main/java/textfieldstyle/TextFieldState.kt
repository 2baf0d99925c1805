package textfieldstyle

/** Error draws the field's border and helper text in red. */
enum class TextFieldState {
    Enabled,
    Disabled,
    Error,
}
