package button

// The button tokens under this package are the buttonstyle package's.
typealias ButtonSize = buttonstyle.ButtonSize
typealias ButtonState = buttonstyle.ButtonState
typealias ButtonStyle = buttonstyle.ButtonType
typealias ButtonStyleEnum = buttonstyle.ButtonType
typealias ButtonType = buttonstyle.ButtonType
typealias ButtonVariant = buttonstyle.ButtonType
typealias LabelButtonSize = buttonstyle.ButtonSize
typealias LabelButtonState = buttonstyle.ButtonState
typealias LabelButtonVariant = buttonstyle.ButtonType
