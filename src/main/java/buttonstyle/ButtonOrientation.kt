package buttonstyle

/** How a button group sets its buttons: side by side or one above the other. */
enum class ButtonOrientation {
    Horizontal,
    Vertical,
}
