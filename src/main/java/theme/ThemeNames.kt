/*
 * Gathers the app theme and palette types under the theme package, with a white background colour,
 * Gray100 as the rankings' background and a text style helper.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import colors.Gray100
import typography.TypographyToken
import typography.textStyle as typographyTextStyle

// The theme's names here are the typography and palette packages'.
typealias AppTheme = typography.AppTheme
typealias TextColors = palette.TextColors
typealias ColorPalette = palette.ColorPalette
typealias ColorTokens = palette.ColorTokens

val colorBackground = colors.White
val rankingBackgroundColor = Gray100

/**
 * Passes token, color and typography unchanged to the typography package's textStyle, which
 * settles which token applies.
 */
fun textStyle(token: TypographyToken? = null, color: Color = Color.Unspecified, typography: TypographyToken? = null): TextStyle =
    typographyTextStyle(token, color, typography = typography)
