package pr

// The button tokens under this package are the buttonstyle package's.
typealias ButtonSize = buttonstyle.ButtonSize
typealias ButtonState = buttonstyle.ButtonState
typealias ButtonType = buttonstyle.ButtonType
typealias ButtonVariant = buttonstyle.ButtonType
typealias TextButtonSize = buttonstyle.ButtonSize
typealias TextButtonState = buttonstyle.ButtonState
typealias TextButtonVariant = buttonstyle.ButtonType
