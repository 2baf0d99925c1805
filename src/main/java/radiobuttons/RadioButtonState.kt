package radiobuttons

/** Whether a radio button is selected, and whether it takes taps. */
enum class RadioButtonState(val selected: Boolean, val enabled: Boolean) {
    SELECTED(true, true),
    UNSELECTED(false, true),
    DISABLED_SELECTED(true, false),
    DISABLED_UNSELECTED(false, false),
    ;

    companion object {
        fun of(enabled: Boolean, selected: Boolean): RadioButtonState = entries.first { it.enabled == enabled && it.selected == selected }
    }
}
