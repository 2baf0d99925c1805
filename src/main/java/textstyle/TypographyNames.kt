/*
 * Brings AppTypography into this package; coloredTextStyle builds the same style as textStyleOf
 * does.
 */
package textstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import typography.TypographyToken

typealias AppTypography = typography.AppTypography

fun coloredTextStyle(token: TypographyToken, color: Color = Color.Unspecified): TextStyle = token.textStyle(color)
