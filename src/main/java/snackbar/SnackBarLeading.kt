package snackbar

/** What stands before a snack bar's message: an icon, or nothing. */
sealed class SnackBarLeading {
    data object None : SnackBarLeading()
    data class Icon(val icon: SnackBarIcon) : SnackBarLeading()
}
