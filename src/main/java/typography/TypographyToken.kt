package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** One step of the type scale: size, line height, weight and letter spacing. */
data class TypographyToken(
    val fontSize: TextUnit,
    val lineHeight: TextUnit,
    val fontWeight: FontWeight = FontWeight.Normal,
    val letterSpacing: TextUnit = 0.sp,
) {
    fun textStyle(color: Color = Color.Unspecified): TextStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        lineHeight = lineHeight,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
    )

    /** This step in bold. */
    val bold: TypographyToken get() = copy(fontWeight = FontWeight.Bold)
}

fun TypographyToken.toTextStyle(color: Color = Color.Unspecified): TextStyle = textStyle(color)

/**
 * The step as a text style in the colour; some screens name the step base or typography. An
 * appTypography step, when given, stands in for the other.
 */
fun textStyle(
    token: TypographyToken? = null,
    color: Color = Color.Unspecified,
    base: TypographyToken? = null,
    typography: TypographyToken? = null,
    appTypography: TypographyToken? = null,
): TextStyle = (appTypography ?: token ?: base ?: typography ?: AppTheme.body).textStyle(color)

fun textStyleOf(token: TypographyToken, color: Color = Color.Unspecified): TextStyle = token.textStyle(color)
