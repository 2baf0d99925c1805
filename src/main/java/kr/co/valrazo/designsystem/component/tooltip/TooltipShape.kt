/*
 * Builds a tooltip outline: a rounded box with a triangular tip on one side, as a single path.
 * createOutline turns the dp constants into pixels with the given density and picks the side from
 * direction. The Top family puts the tip on the bottom edge, Bottom on the top edge, Left on the
 * right edge and Right on the left edge. That side of the box shrinks by the tip height, and
 * tipCenter places the tip along that edge. The triangle and the rounded box are then added to the
 * same path.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import tooltipstyle.TooltipDirection

/**
 * A rounded box with a triangular tip on the side facing the anchor. The tip's centre stands
 * tipMargin + tipWidth / 2 from the box's corner (or in the middle for Top, Bottom, Left, Right).
 */
class TooltipShape(private val direction: TooltipDirection) : Shape {

    companion object {
        val tipMargin = 12.dp
        val tipWidth = 10.dp
        val tipHeight = 6.dp
        val cornerRadius = 8.dp
    }

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val tipH = with(density) { tipHeight.toPx() }
        val halfTip = with(density) { tipWidth.toPx() } / 2
        // The tip centre's distance from the box corner for corner directions: 12 + 10 / 2 = 17dp,
        // which is 34px at density 2.
        val corrector = with(density) { (tipMargin + tipWidth / 2).toPx() }
        val radius = with(density) { cornerRadius.toPx() }
        var left = 0f
        var top = 0f
        var right = size.width
        var bottom = size.height
        val path = Path()
        when (direction) {
            TooltipDirection.TopLeft, TooltipDirection.Top, TooltipDirection.TopRight -> {
                // Example: height 40px and tipH 12px give a box bottom of 28, and the tip's apex
                // lands on the full height, 40.
                bottom -= tipH
                val cx = tipCenter(direction, size.width, corrector)
                path.moveTo(cx - halfTip, bottom); path.lineTo(cx, size.height); path.lineTo(cx + halfTip, bottom)
            }
            TooltipDirection.BottomLeft, TooltipDirection.Bottom, TooltipDirection.BottomRight -> {
                top += tipH
                val cx = tipCenter(direction, size.width, corrector)
                path.moveTo(cx - halfTip, top); path.lineTo(cx, 0f); path.lineTo(cx + halfTip, top)
            }
            TooltipDirection.LeftTop, TooltipDirection.Left, TooltipDirection.LeftBottom -> {
                right -= tipH
                val cy = tipCenter(direction, size.height, corrector)
                path.moveTo(right, cy - halfTip); path.lineTo(size.width, cy); path.lineTo(right, cy + halfTip)
            }
            TooltipDirection.RightTop, TooltipDirection.Right, TooltipDirection.RightBottom -> {
                left += tipH
                val cy = tipCenter(direction, size.height, corrector)
                path.moveTo(left, cy - halfTip); path.lineTo(0f, cy); path.lineTo(left, cy + halfTip)
            }
        }
        // Closes the triangle as its own subpath before the rounded box is added, so the fill
        // covers both.
        path.close()
        path.addRoundRect(RoundRect(left, top, right, bottom, CornerRadius(radius)))
        return Outline.Generic(path)
    }

    /**
     * Example: length 200px and corrector 34 put the tip centre at 34 for TopLeft, 166 for
     * TopRight and 100 for Top.
     */
    private fun tipCenter(direction: TooltipDirection, length: Float, corrector: Float): Float = when (direction) {
        TooltipDirection.TopLeft, TooltipDirection.BottomLeft, TooltipDirection.LeftTop, TooltipDirection.RightTop -> corrector
        TooltipDirection.TopRight, TooltipDirection.BottomRight, TooltipDirection.LeftBottom, TooltipDirection.RightBottom -> length - corrector
        else -> length / 2
    }
}
