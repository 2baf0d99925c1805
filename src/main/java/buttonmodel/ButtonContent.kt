package buttonmodel

/** What a toggle button shows beside its icon. */
sealed class ButtonContent {
    class Text(val text: String) : ButtonContent()
}
