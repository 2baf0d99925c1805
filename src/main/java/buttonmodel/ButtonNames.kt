package buttonmodel

// The button tokens under this package are the buttonstyle package's.
typealias ButtonSize = buttonstyle.ButtonSize
typealias ButtonState = buttonstyle.ButtonState
typealias ButtonStyle = buttonstyle.ButtonType
typealias SolidButtonSize = buttonstyle.ButtonSize
typealias SolidButtonState = buttonstyle.ButtonState
typealias SolidButtonStyle = buttonstyle.ButtonType
