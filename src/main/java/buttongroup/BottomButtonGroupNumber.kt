package buttongroup

/** The buttons at the bottom of a sheet: one primary button, or a secondary one beside a primary one. */
sealed class BottomButtonGroupNumber {
    class One(val text: String, val onClick: () -> Unit) : BottomButtonGroupNumber()
    class Two(val secondaryText: String, val onSecondaryClick: () -> Unit, val primaryText: String, val onPrimaryClick: () -> Unit) : BottomButtonGroupNumber()
}
