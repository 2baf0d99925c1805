package es

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import typography.TypographyToken

// The type-scale names here are the typography package's.
typealias AppTheme = typography.AppTheme
typealias AppTypography = typography.AppTypography
typealias TextStyles = typography.AppTypography

/** The step as a text style in the colour. */
fun TypographyToken.bind(color: Color = Color.Unspecified): TextStyle = textStyle(color)

fun TypographyToken.toTextStyle(color: Color = Color.Unspecified): TextStyle = textStyle(color)

fun textStyle(token: TypographyToken, color: Color = Color.Unspecified): TextStyle = token.textStyle(color)

fun textStyleOf(token: TypographyToken, color: Color = Color.Unspecified): TextStyle = token.textStyle(color)
