package buttons

/** The buttons of a button group: Single is one primary button. */
sealed class ButtonSet {
    class Single(val text: String, val onClick: () -> Unit) : ButtonSet()
}
