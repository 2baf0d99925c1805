/*
 * A button's two states, reached under many aliases elsewhere.
 */
package buttonstyle

enum class ButtonState {
    Enabled,
    Disabled,
}
