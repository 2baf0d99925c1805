package snackbar

/** The snack bar's action: none, or a label that calls onClick. Action, WithLabel and Button differ only in name. */
sealed class SnackBarAction {
    data object None : SnackBarAction()

    abstract class Labeled(val label: String, val onClick: () -> Unit) : SnackBarAction()

    class Action(actionLabel: String, onClick: () -> Unit) : Labeled(actionLabel, onClick)
    class WithLabel(text: String, onClick: () -> Unit) : Labeled(text, onClick)
    class Button(text: String, onClick: () -> Unit) : Labeled(text, onClick)
}
