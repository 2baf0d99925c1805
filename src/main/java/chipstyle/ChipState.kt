/*
 * A chip's state, Enabled or Selected; chip.ChipState names this same enum.
 */
package chipstyle

enum class ChipState {
    Enabled,
    Selected,
}
