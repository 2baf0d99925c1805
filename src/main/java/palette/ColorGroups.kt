package palette

import androidx.compose.ui.graphics.Color
import colors.Gray
import colors.Gray100
import colors.Gray200
import colors.Gray500
import colors.Gray700
import colors.Gray900
import colors.Mint
import colors.MintLight
import colors.Yellow

// Colours grouped by what they colour, under the group names that screens use. Some roles are
// read as properties and some as functions; both give the same colour.

object TextColors {
    val primary = Gray900
    val secondary = Gray700
    val tertiary = Gray500
    val placeholder = Color(0xFFBBBBBB)
    val highlight = Mint
    val brand = Mint
    val cursor = Mint

    fun primary() = primary
    fun secondary() = secondary
    fun body() = secondary
    fun strong() = Color.Black
    fun highlight() = highlight
}

object BackgroundColorTokens {
    val disabled = Gray200
    val border = Gray200
    val dividerColor = Gray200
    val promotionBorder = MintLight
    val iconBackground = Gray100

    fun focusedBorder() = Gray900
    fun defaultBorder() = Gray
    fun borderColor() = Gray
}

object BackgroundColors {
    val button = Gray100
    val overlay = Color(0x99000000)
}

object BorderColors {
    val normal = Gray200
    val input = Gray
    val primary = Mint
}

object OverlayColors {
    val dim = Color(0x66000000)
}

object ContentColors {
    val primary = Gray900
    val secondary = Gray700
    val iconTint = Gray700
}

object IconColors {
    val star = Yellow
}

object AccentColors {
    val highlight = Mint
}

object BannerColors {
    val dim = Color(0x33000000)
}

/** Colours by meaning: the brand colour and the text steps. */
object SemanticColor {
    val primary = Mint
    val textPrimary = Gray900
    val textSecondary = Gray700
    val textTertiary = Gray500
}

object ColorPalette {
    val highlight = Mint
}

object ColorTokens {
    val icon = Gray700
    val scrim = Color(0x66000000)
}

/** The dim layer behind a sheet or dialog. */
object Scrim {
    val color = Color(0x99000000)
}

