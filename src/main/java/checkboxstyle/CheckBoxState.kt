/*
 * The two states a check box can be in; CheckboxState names this enum too.
 */
package checkboxstyle

enum class CheckBoxState {
    ENABLED,
    DISABLED,
}
