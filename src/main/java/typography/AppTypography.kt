/*
 * Defines the fuller type scale as Compose tokens, from the 20sp headline down to the 11sp
 * caption2, including 13sp body2 and 15sp item and menu steps. It maps dozens of role names onto
 * those few tokens. Roles are plain vals pointing at the same instances, so retuning a base step
 * such as body2 moves description, guide, switchLabel, sortLabel and notice together. The trailing
 * typealiases let code refer to this object under other names.
 */
package typography

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The type scale under the role names that screens use (the other type-scale objects in this
 * package are this one under other names). Some roles are also read as functions.
 */
object AppTypography {
    val headline = TypographyToken(20.sp, 28.sp, FontWeight.Bold)
    val heading = headline
    val title = TypographyToken(18.sp, 26.sp, FontWeight.Bold)
    val itemTitle = TypographyToken(15.sp, 22.sp, FontWeight.Bold)
    val emptyTitle = TypographyToken(16.sp, 24.sp, FontWeight.Bold)
    val subtitle = TypographyToken(16.sp, 24.sp, FontWeight.Bold)
    val subtitle1 = subtitle
    /**
     * Subtitle and subtitle would both compile to a getSubtitle getter and clash on the JVM; the
     * JvmName gives the capitalised copy its own getter name.
     */
    @get:JvmName("getSubtitleToken")
    val Subtitle = subtitle
    val body = TypographyToken(14.sp, 20.sp)
    val body1 = body
    @get:JvmName("getBodyToken")
    val Body = body
    val bodyBold = TypographyToken(14.sp, 20.sp, FontWeight.Bold)
    val basicSbold = TypographyToken(14.sp, 20.sp, FontWeight.SemiBold)
    val Medium = TypographyToken(14.sp, 20.sp, FontWeight.Medium)
    val emphasis = bodyBold
    val nickname = bodyBold
    val body2 = TypographyToken(13.sp, 18.sp)
    val body2Bold = TypographyToken(13.sp, 18.sp, FontWeight.Bold)
    val description = body2
    val guide = body2
    val switchLabel = body2
    val sortLabel = body2
    val caption = TypographyToken(12.sp, 16.sp)
    val caption1 = caption
    @get:JvmName("getCaptionToken")
    val Caption = caption
    val caption1Bold = TypographyToken(12.sp, 16.sp, FontWeight.Bold)
    val caption2 = TypographyToken(11.sp, 14.sp)
    val label = caption
    @get:JvmName("getLabelToken")
    val Label = caption
    val labelBold = caption1Bold
    val itemCount = caption
    val score = caption1Bold
    val mark = caption1Bold
    val requiredMark = caption1Bold
    val large = TypographyToken(16.sp, 24.sp)
    val notice = body2
    val menuItem = TypographyToken(15.sp, 22.sp)
    val labelEmphasized = caption1Bold

    /**
     * These functions share names with properties, which Kotlin allows; each returns the matching
     * val, with titleStyle giving title and subTitleStyle giving subtitle.
     */
    fun body() = body
    fun caption() = caption
    fun emphasis() = emphasis
    fun subtitle() = subtitle
    fun titleStyle() = title
    fun subTitleStyle() = subtitle
}

// The type scale under the other names that screens use.
typealias HwahaeTypography = AppTypography
typealias TextStyles = AppTypography
typealias TextTokens = AppTypography
typealias TheSkinTypography = AppTypography
typealias TypeScale = AppTypography
typealias Typography = AppTypography
typealias TypographyTokens = AppTypography
typealias FontToken = AppTypography
/**
 * AppFontWeight names LabelWeight, an enum of font weights, not this type scale.
 */
typealias AppFontWeight = LabelWeight
