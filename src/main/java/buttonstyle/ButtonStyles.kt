/*
 * Each alias here names ButtonType, ButtonSize, ButtonState or ButtonOrientation, so any two names
 * of the same target can be swapped freely.
 */
package buttonstyle

// The button tokens under the names that screens use.
typealias ButtonStyle = ButtonType
/**
 * These thirteen names are all ButtonType, and a name does not narrow its values:
 * SecondaryButtonType.Primary is a valid value.
 */
typealias ButtonVariant = ButtonType
typealias ButtonStyleEnum = ButtonType
typealias ButtonColor = ButtonType
typealias ButtonKind = ButtonType
typealias FilledButtonKind = ButtonType
typealias PrimaryButtonType = ButtonType
typealias SecondaryButtonColor = ButtonType
typealias SecondaryButtonType = ButtonType
typealias SolidButtonStyle = ButtonType
typealias TextButtonType = ButtonType
typealias TextButtonVariant = ButtonType
typealias LabelButtonVariant = ButtonType

/**
 * Every size name gives the same heights, so FilledButtonSize.M is 40dp, like ButtonSize.M.
 */
typealias ButtonScale = ButtonSize
typealias FilledButtonSize = ButtonSize
typealias PrimaryButtonSize = ButtonSize
typealias SecondaryButtonScale = ButtonSize
typealias SecondaryButtonSize = ButtonSize
typealias SolidButtonSize = ButtonSize
typealias TextButtonSize = ButtonSize
typealias LabelButtonSize = ButtonSize

/**
 * Each button family's state is ButtonState, Enabled or Disabled.
 */
typealias FilledButtonState = ButtonState
typealias PrimaryButtonState = ButtonState
typealias SecondaryButtonState = ButtonState
typealias SolidButtonState = ButtonState
typealias TextButtonState = ButtonState
typealias LabelButtonState = ButtonState

/**
 * A button group's layout, Horizontal or Vertical.
 */
typealias ButtonLayout = ButtonOrientation
