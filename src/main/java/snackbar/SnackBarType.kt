package snackbar

/**
 * What a snack bar shows before its message: nothing (None, Normal, Default) or the icon of a style.
 * The forms that carry a style (Error, Style, Icon, Message, Styled) differ only in name.
 */
sealed class SnackBarType(val style: SnackBarStyles) {
    data object None : SnackBarType(SnackBarStyles.Default)
    data object Normal : SnackBarType(SnackBarStyles.Default)
    data object Default : SnackBarType(SnackBarStyles.Default)
    data object DEFAULT : SnackBarType(SnackBarStyles.Default)
    data class Error(val styles: SnackBarStyles) : SnackBarType(styles)
    data class Style(val styles: SnackBarStyles) : SnackBarType(styles)
    data class Icon(val styles: SnackBarStyles) : SnackBarType(styles)
    data class Message(val styles: SnackBarStyles) : SnackBarType(styles)
    data class Styled(val styles: SnackBarStyles) : SnackBarType(styles)
}
