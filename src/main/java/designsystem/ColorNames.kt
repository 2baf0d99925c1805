package designsystem

// The colour groups here are the palette package's.
typealias AppColors = palette.AppColors
typealias BackgroundColorTokens = palette.BackgroundColorTokens
