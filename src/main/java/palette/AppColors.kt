/*
 * Maps each screen role to one colour from the shared colors package, so a role's colour can be
 * changed here in one place. Properties hold a colour. Functions either return a property, and so
 * follow it if it changes, or return a colors value directly, and so do not.
 */
package palette

import androidx.compose.ui.graphics.Color
import colors.Blue
import colors.Gray
import colors.Gray100
import colors.Gray200
import colors.Gray500
import colors.Gray700
import colors.Gray900
import colors.Green
import colors.Mint
import colors.MintLight
import colors.Red
import colors.White
import colors.Yellow

/**
 * Colours by role for the app's screens and the design-system components. Callers read some roles
 * as properties and some as functions; both forms give the same colour.
 */
object AppColors {
    /**
     * background(), backgroundColor(), getBackgroundColor() and Background() all return this
     * property, so changing it changes all four.
     */
    val background = White
    val border = Gray200
    val primary = Mint
    val primaryLight = MintLight
    val outline = Gray
    val surface = White
    val highlight = Mint
    val accent = Red
    val gray = Gray500
    val divider = Gray200
    val iconTint = Gray700
    val iconDefault = Gray500
    val iconBackground = Gray100
    val screenBackground = Gray100
    val cardBackground = White
    val textPrimary = Gray900
    val textTertiary = Gray500
    val includeAccent = Mint
    val excludeAccent = Red
    val includeText = Mint
    val excludeCheck = Red
    val selectedFill = Mint
    val checkedFill = Mint
    val labelText = Gray700
    val productNameText = Gray900
    val imageCountText = White
    val imageBackground = Gray100
    val reviewBackground = Gray100
    val scoreIcon = Yellow
    val tooltipContent = White
    val tooltipBackground = Gray900
    val tintGood = Blue
    val tintBad = Red
    val textDefault = Gray900
    val buttonText = White
    /**
     * These three return colors values directly rather than a property, so dividerColor() stays
     * Gray200 even if divider is changed.
     */
    fun dividerColor() = Gray200
    fun includedBackground() = MintLight
    fun excludedBackground() = colors.RedLight
    val unselectedFilterBackground = Gray100

    fun background() = background
    fun backgroundColor() = background
    fun getBackgroundColor() = background
    fun Background() = background
    fun white() = White
    fun border() = border
    fun divider() = divider
    fun accent() = accent
    /**
     * This is Blue, not the accent property, so it does not follow a change to accent.
     */
    fun accentSecondary() = Blue
    fun screenBackground() = screenBackground
    fun thumbnailBackground() = Gray100
    fun cardBackground() = cardBackground
    fun containerBackground() = Gray100
    fun sectionBackground() = Gray100
    fun bannerBackground() = MintLight
    fun infoBackground() = Gray100
    fun productTopInfoBackground() = Gray100
    /**
     * tint(), iconTint(), iconColor() and Icon() all read the iconTint property. iconGray()
     * returns Gray500 directly, the same colour as iconDefault but not tied to it.
     */
    fun tint() = iconTint
    fun iconTint() = iconTint
    fun iconColor() = iconTint
    fun iconGray() = Gray500
    fun Icon() = iconTint
    fun SearchBar() = Gray100
    fun folderIcon() = Yellow
    fun text() = textPrimary
    fun textPrimary() = textPrimary
    fun textBlue() = Blue
    fun pointText() = Mint
    fun pointIcon() = Mint
    fun greenSurface() = MintLight
    fun grayOutline() = Gray
    /**
     * The ewg functions and the grade functions give the same green, yellow and red, but their
     * empty cases differ: ewgNone() is Gray500 and noneGrade() is Gray200.
     */
    fun ewgGreen() = Green
    fun ewgYellow() = Yellow
    fun ewgRed() = Red
    fun ewgNone() = Gray500
    fun greenGrade() = Green
    fun yellowGrade() = Yellow
    fun redGrade() = Red
    fun noneGrade() = Gray200
    fun skeletonColor() = Gray100
    fun alarmBackground() = Gray100
    fun mention() = Blue
}
