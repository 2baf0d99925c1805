package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// A type-scale step as a text style in a colour, under the names that screens use.

fun TypographyToken.withColor(color: Color): TextStyle = textStyle(color)

fun hwahaeTextStyle(token: TypographyToken, color: Color = Color.Unspecified): TextStyle = token.textStyle(color)

fun themedTextStyle(token: TypographyToken, color: Color = Color.Unspecified): TextStyle = token.textStyle(color)
