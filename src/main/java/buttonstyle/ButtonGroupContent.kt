package buttonstyle

/** The buttons of a button group. */
sealed class ButtonGroupContent {
    /** Cancel (secondary) beside next (primary). */
    class TwoButtons(val nextText: String, val cancelText: String, val onNextClick: () -> Unit, val onCancelClick: () -> Unit) : ButtonGroupContent()
}
