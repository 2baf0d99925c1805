package colortokens

// The colour groups here are the palette package's.
typealias AppColors = palette.AppColors
typealias TextColorTokens = palette.TextColorTokens
