/*
 * Aliases typography.AppTheme, and toTextStyle turns a TypographyToken into a TextStyle through
 * its textStyle, with the colour left unspecified by default.
 */
package designtypography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import typography.TypographyToken

typealias AppTheme = typography.AppTheme

fun TypographyToken.toTextStyle(color: Color = Color.Unspecified): TextStyle = textStyle(color)
