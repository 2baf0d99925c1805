package buttonspec

// The button tokens under this package are the buttonstyle package's.
typealias ButtonSize = buttonstyle.ButtonSize
typealias ButtonState = buttonstyle.ButtonState
typealias ButtonStyle = buttonstyle.ButtonType
