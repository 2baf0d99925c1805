/*
 * Lists radio button types, of which PRIMARY is the only one.
 */
package radiobuttons

enum class RadioButtonType {
    PRIMARY,
}
