/*
 * Names single colours by the roles screens use, each pointing at one of this package's base
 * colours, so many names share a value and changing a base colour changes every role built on it.
 */
package colors

import androidx.compose.ui.graphics.Color

// Single colours by role, under the names that screens use.
val ArrowIconColor = Gray500
val ColorBackgroundPrimary = White
val ColorBackgroundSecondary = Gray100
val DotColor = Gray
val EntryIconTint = Gray700
val FilterHighlightColor = Mint
val GuideBoxColor = Gray100
/**
 * IconTint and iconTint would both compile to a JVM getter named getIconTint, so this getter is
 * renamed to keep them from clashing.
 */
@get:JvmName("getIconTintToken")
val IconTint = Gray700
val IconTintColor = Gray700
val iconTint = Gray700
val InfoIconColor = Gray500
val OutlineColor = Gray200
val OverlayText = White
val PointColor = Mint
val ProfileBackground = Gray100
val RatingColor = Yellow
val ScoreIconTint = Yellow
val StarFilled = Yellow
val StarEmpty = Gray200
val ScreenBackgroundColor = Gray100
val SkeletonColor = Gray100
val SubtleBackground = Gray100
val SurfaceColor = White
val TrackOffColor = Gray
val WhiteColor = White
val white = White
/**
 * Same value as ScrimColors.Default.
 */
val backgroundOverlay = Color(0x99000000)
val bodyTextColor = Gray700
val textSecondary = Gray700
val dragHandleColor = Gray
val grayBackground = Gray100
val guideBackgroundColor = Gray100
val loadingOverlayBackgroundColor = Color(0x66FFFFFF)
val requiredMarkColor = Red
