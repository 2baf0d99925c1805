package buttons

// The button tokens under this package are the buttonstyle package's.
typealias ButtonSize = buttonstyle.ButtonSize
typealias ButtonState = buttonstyle.ButtonState
typealias ButtonStyle = buttonstyle.ButtonType
typealias ButtonType = buttonstyle.ButtonType
typealias TextButtonSize = buttonstyle.ButtonSize
typealias TextButtonState = buttonstyle.ButtonState
typealias TextButtonType = buttonstyle.ButtonType
typealias ButtonOrientation = buttonstyle.ButtonOrientation
