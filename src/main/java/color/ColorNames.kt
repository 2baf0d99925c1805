package color

import colors.Gray100
import colors.Gray900
import colors.Mint

// The colour groups here are the palette package's; the single colours are by role.
typealias BackgroundColorTokens = palette.BackgroundColorTokens
typealias BackgroundColors = palette.BackgroundColors
typealias BorderColors = palette.BorderColors
typealias SemanticColor = palette.SemanticColor
typealias TextColors = palette.TextColors

val BackgroundColor = colors.White
val SurfaceColor = colors.White
val White = colors.White
val HighlightColor = Mint
val SectionBackground = Gray100
val TitleText = Gray900
