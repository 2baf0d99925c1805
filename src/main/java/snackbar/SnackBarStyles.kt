package snackbar

/** The snack bar's icon styles: Default has no icon. */
enum class SnackBarStyles {
    Default,
    Success,
    Notice,
    Caution,
    Error,
}
