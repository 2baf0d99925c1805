package badgestyle

import androidx.compose.ui.graphics.Color
import colors.Gray100
import colors.Gray700
import colors.Mint
import colors.MintLight
import colors.Purple
import colors.PurpleLight
import colors.Red
import colors.RedLight
import colors.White
import colors.YellowLight

/** Badge colours: DEEP_ fills with the colour and white text, LIGHT_ tints the fill. */
enum class BadgeColor(val background: Color, val content: Color) {
    DEEP_RED(Red, White),
    DEEP_MINT(Mint, White),
    DEEP_GRAY(Gray700, White),
    LIGHT_RED(RedLight, Red),
    LIGHT_MINT(MintLight, Mint),
    LIGHT_GRAY(Gray100, Gray700),
    LIGHT_PURPLE(PurpleLight, Purple),
    LIGHT_YELLOW(YellowLight, Color(0xFFB07D00)),
}
