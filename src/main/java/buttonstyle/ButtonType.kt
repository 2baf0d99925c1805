package buttonstyle

/** Primary buttons are filled with the brand colour; Secondary buttons are outlined. */
enum class ButtonType {
    Primary,
    Secondary,
}
