/*
 * Whether a toggle button is on (Selected) or off.
 */
package buttonmodel

enum class ToggleState {
    Selected,
    Unselected,
}
