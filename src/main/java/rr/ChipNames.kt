package rr

// The chip style names here are the chipstyle package's.
typealias ChipFill = chipstyle.ChipFill
typealias ChipSize = chipstyle.ChipSize
typealias ChipState = chipstyle.ChipState
typealias ChipVariant = chipstyle.ChipVariant
