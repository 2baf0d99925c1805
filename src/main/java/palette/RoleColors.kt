/*
 * Top-level colour values by role, each fixed to one colour from the colors package. Several names
 * share a colour; for example Background, BackgroundColor and backgroundPrimary are all White.
 */
package palette

import androidx.compose.ui.graphics.Color
import colors.Gray100
import colors.Gray200
import colors.Gray500
import colors.Gray700
import colors.Gray900
import colors.Mint
import colors.MintLight
import colors.White
import colors.YellowLight

// Single colours by role, under the names that screens use.
val Background = White
val BackgroundColor = White
val ScreenBackground = Gray100
val screenBackgroundColor = Gray100
val backgroundPrimary = White
val backgroundSecondary = Gray100
val ColorBackground = White
val ColorHeaderBackground = White
val ColorHeaderText = Gray900
val ColorIcon = Gray700
val ColorTooltipBackground = Gray900
val ColorTooltipText = White
val SurfaceColor = White
val ChipBackground = Gray100
val BorderColor = Gray200
val EmphasisColor = Mint
val FadeBase = White
val IconColor = Gray500
/**
 * This is Gray700, while IconColor above is Gray500, so the two names give different tones.
 */
val iconTint = Gray700
val arrowTint = Gray500
val PointTint = Mint
val RatingLabelColor = Gray700
val accentColor = colors.Red
val promotionBackground = YellowLight
val skeletonBackground = Gray100

/**
 * Unlike the values above, this is a function, and it returns MintLight on each call.
 */
fun highlightBackground(): Color = MintLight

