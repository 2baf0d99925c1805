/*
 * Holds one fixed type scale of Compose tokens, from the 20sp headline down to the 11sp small
 * step. It exposes each step again under many role names, both as properties and as no-argument
 * functions. The aliases point at the same token instances, so changing a base val changes every
 * role that refers to it. body also serves as the fallback when textStyle is called with no token.
 */
package typography

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The type scale by role; callers read some roles as properties and some as functions. */
object AppTheme {
    val headline = TypographyToken(20.sp, 28.sp, FontWeight.Bold)
    val titleToken = TypographyToken(18.sp, 26.sp, FontWeight.Bold)
    val subtitle = TypographyToken(16.sp, 24.sp, FontWeight.Bold)
    val body = TypographyToken(14.sp, 20.sp)
    val bodyBold = TypographyToken(14.sp, 20.sp, FontWeight.Bold)
    val caption = TypographyToken(12.sp, 16.sp)
    val captionBoldToken = TypographyToken(12.sp, 16.sp, FontWeight.Bold)
    val small = TypographyToken(11.sp, 14.sp)

    val typography = body
    val body1 = body
    val bodyStyle = body
    val bodyTypography = body
    val contentTypography = body
    val messageTypography = body
    val captionTypography = caption
    val labelTypography = caption
    val titleTypography = titleToken
    val subtitleTypography = subtitle
    val buttonText = bodyBold
    val selectedTypography = bodyBold
    val unselectedTypography = body

    fun typography() = body
    fun title() = titleToken
    fun titleStyle() = titleToken
    fun description() = caption
    fun rowLabel() = bodyBold
    fun bodyText() = body
    fun bodyStyle() = body
    fun bodyRegular() = body
    /**
     * Unlike the other functions, this builds a new Medium-weight 14/20sp token on each call;
     * data-class equality still makes the results compare equal.
     */
    fun bodyMedium() = TypographyToken(14.sp, 20.sp, FontWeight.Medium)
    fun bodyTypography() = body
    fun label() = caption
    fun labelText() = caption
    fun input() = body
    fun placeholder() = body
    fun linkTypography() = caption
    fun smallTypography() = small
    fun captionBold() = captionBoldToken
    fun badgeText() = small
}
