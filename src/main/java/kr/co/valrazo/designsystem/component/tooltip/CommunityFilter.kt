/*
 * Gives the three paddings a tooltip is laid out with, keyed by the tooltip's direction: a uniform
 * outer margin, room for the tip on the side that faces the anchor, and an inset around the text.
 * Only the tip padding depends on the direction.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tooltipstyle.TooltipDirection

/**
 * Paddings of the tooltip box: outerPadding around the drawn shape, tipPadding that keeps the text
 * off the tip's side, and contentPadding around the text.
 */
class CommunityFilter(
    private val outer: Dp = 0.dp,
    private val horizontal: Dp = 12.dp,
    private val vertical: Dp = 8.dp,
) {
    /**
     * The direction is ignored: the padding is the same on every side and 0dp by default.
     */
    fun outerPadding(direction: TooltipDirection): PaddingValues = PaddingValues(outer)

    /**
     * The tip faces the anchor; for example, a Top tooltip lies above its anchor, so its tip and
     * this padding are at the bottom. The amount is always TooltipShape.tipHeight.
     */
    fun tipPadding(direction: TooltipDirection): PaddingValues {
        val tip = TooltipShape.tipHeight
        return when (direction) {
            TooltipDirection.TopLeft, TooltipDirection.Top, TooltipDirection.TopRight -> PaddingValues(bottom = tip)
            TooltipDirection.BottomLeft, TooltipDirection.Bottom, TooltipDirection.BottomRight -> PaddingValues(top = tip)
            TooltipDirection.LeftTop, TooltipDirection.Left, TooltipDirection.LeftBottom -> PaddingValues(end = tip)
            TooltipDirection.RightTop, TooltipDirection.Right, TooltipDirection.RightBottom -> PaddingValues(start = tip)
        }
    }

    /**
     * This padding does not depend on direction and is 12dp across and 8dp down by default.
     */
    fun contentPadding(): PaddingValues = PaddingValues(horizontal = horizontal, vertical = vertical)
}
