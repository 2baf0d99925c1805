package buttonstyle

typealias ButtonStyle = ButtonType
typealias ButtonVariant = ButtonType
