package chip

// The chip style names under this package are the chipstyle package's.
typealias ChipFill = chipstyle.ChipFill
typealias ChipSize = chipstyle.ChipSize
typealias ChipState = chipstyle.ChipState
typealias ChipVariant = chipstyle.ChipVariant
typealias ChipType = chipstyle.ChipVariant
