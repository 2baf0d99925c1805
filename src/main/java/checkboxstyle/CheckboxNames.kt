package checkboxstyle

// Check-box names that screens use: the size is the label size, the type the label style.
typealias CheckboxState = CheckBoxState
typealias CheckboxSize = LabelType
typealias CheckboxType = LabelStyle
