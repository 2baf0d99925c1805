/*
 * Text colours by role for the screens. Properties hold the colours, and the functions return
 * them, some through a property and some straight from the colors package.
 */
package palette

import androidx.compose.ui.graphics.Color
import colors.Black
import colors.Blue
import colors.Gray500
import colors.Gray700
import colors.Gray900
import colors.Mint
import colors.Red
import colors.White

/** Text colours by role; each role is read as a property and, where callers call it, a function. */
object TextColorTokens {
    val primary = Gray900
    val secondary = Gray700
    val tertiary = Gray500
    val placeholder = Color(0xFFBBBBBB)
    val disabled = Color(0xFFCCCCCC)
    val inverse = White
    val info = Blue
    val invalid = Red
    val accent = Mint
    val selected = Gray900
    val unselected = Gray500
    val title = Gray900
    val content = Gray700
    val basicText = Gray900
    val textColor = Gray900
    /**
     * Without the JvmName, the getters of Primary and primary would both be getPrimary on the JVM
     * and clash; the same holds for Secondary.
     */
    @get:JvmName("getPrimaryToken")
    val Primary = primary
    @get:JvmName("getSecondaryToken")
    val Secondary = secondary
    val TextNormal = primary

    fun primary() = primary
    fun secondary() = secondary
    fun tertiary() = tertiary
    fun placeholder() = placeholder
    fun black() = Black
    fun gray() = Gray500
    fun red() = Red
    fun highlight() = Mint
    fun highlightColor() = Mint
    fun linkColor() = Blue
    /**
     * default() and defaultColor() follow primary. focusedLabel() is Mint, the same colour as
     * accent but not read from it.
     */
    fun default() = primary
    fun defaultColor() = primary
    fun countColor() = Mint
    fun nameColor() = primary
    fun subNameColor() = secondary
    fun focusedLabel() = Mint
    fun unfocusedLabel() = tertiary
}
