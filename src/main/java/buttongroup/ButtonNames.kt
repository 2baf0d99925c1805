package buttongroup

// The button tokens under this package are the buttonstyle package's.
typealias BottomButtonGroupSize = buttonstyle.ButtonSize
typealias BottomButtonGroupType = buttonstyle.ButtonOrientation
