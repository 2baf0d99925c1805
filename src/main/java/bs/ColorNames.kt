package bs

import colors.Gray700
import colors.MintLight

// The colour names here are the palette package's.
typealias AppColors = palette.AppColors
typealias BackgroundColorTokens = palette.BackgroundColorTokens
typealias ColorTokens = palette.ColorTokens
typealias TextColorTokens = palette.TextColorTokens
typealias TextColors = palette.TextColors

val selectedFilterBackground = MintLight
val selectedTint = Gray700
