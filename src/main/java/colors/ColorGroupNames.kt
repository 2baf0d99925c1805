package colors

// The colour groups here are the palette package's.
typealias AccentColors = palette.AccentColors
typealias BackgroundColorTokens = palette.BackgroundColorTokens
typealias BackgroundColors = palette.BackgroundColors
typealias BannerColors = palette.BannerColors
typealias TextColor = palette.TextColors
typealias TextColors = palette.TextColors
