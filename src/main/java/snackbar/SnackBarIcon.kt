package snackbar

/** The icon before a snack bar's message. */
enum class SnackBarIcon {
    Success,
    Notice,
    Error,
}

typealias SnackBarIconType = SnackBarIcon
