/*
 * Works out the tooltip box's top-left corner in pixels inside the tooltip layer, with one method
 * for each axis. Each method first shifts the anchor into frame coordinates, then picks an edge or
 * the centre of the anchor according to the direction and mode. Only the horizontal result is
 * clamped to keep the box inside the frame.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import tooltipstyle.TooltipDirection

/**
 * Where the tooltip box goes inside the tooltip layer (frame coordinates), next to the anchor on
 * the direction's side. In Absolute mode the tip (tipOffsetCorrector from the box's corner) points
 * at the anchor's centre; in Relative mode the box lines up with the anchor's edge.
 */
internal object TooltipPositionCalculator {

    fun offsetX(
        direction: TooltipDirection,
        positionMode: TooltipState.PositionMode,
        anchorBounds: Rect,
        frameBounds: Rect,
        contentSize: IntSize,
        tipOffsetCorrector: Int,
    ): Int {
        // The anchor and frame bounds must be in the same coordinate space for this subtraction to
        // give positions relative to the frame.
        val left = anchorBounds.left - frameBounds.left
        val right = anchorBounds.right - frameBounds.left
        val center = (left + right) / 2
        val width = contentSize.width
        val relative = positionMode == TooltipState.PositionMode.Relative
        val x = when (direction) {
            // In Absolute mode the box starts tipOffsetCorrector before the anchor's centre, so a
            // tip that far from the box's left corner lands on the centre; for example, centre 200
            // and corrector 24 give x 176.
            TooltipDirection.TopLeft, TooltipDirection.BottomLeft ->
                if (relative) left else center - tipOffsetCorrector
            // The mirror case: the box ends tipOffsetCorrector past the centre; for example,
            // centre 200, corrector 24 and width 150 give 200 + 24 - 150 = 74.
            TooltipDirection.TopRight, TooltipDirection.BottomRight ->
                if (relative) right - width else center + tipOffsetCorrector - width
            // Centred in both modes.
            TooltipDirection.Top, TooltipDirection.Bottom -> center - width / 2f
            // Side directions place the box right against the anchor's edge, whatever the mode.
            TooltipDirection.LeftTop, TooltipDirection.Left, TooltipDirection.LeftBottom -> left - width
            TooltipDirection.RightTop, TooltipDirection.Right, TooltipDirection.RightBottom -> right
        }
        // Keeps the box inside the frame; for example, frame width 360, box width 150 and x 250
        // give 210. A box wider than the frame starts at 0.
        return x.roundToInt().coerceIn(0, (frameBounds.width.toInt() - width).coerceAtLeast(0))
    }

    fun offsetY(
        direction: TooltipDirection,
        positionMode: TooltipState.PositionMode,
        anchorBounds: Rect,
        frameBounds: Rect,
        contentSize: IntSize,
        tipOffsetCorrector: Int,
    ): Int {
        // Same shift into frame coordinates as for x, on the vertical axis.
        val top = anchorBounds.top - frameBounds.top
        val bottom = anchorBounds.bottom - frameBounds.top
        val center = (top + bottom) / 2
        val height = contentSize.height
        val relative = positionMode == TooltipState.PositionMode.Relative
        val y = when (direction) {
            TooltipDirection.TopLeft, TooltipDirection.Top, TooltipDirection.TopRight -> top - height
            TooltipDirection.BottomLeft, TooltipDirection.Bottom, TooltipDirection.BottomRight -> bottom
            // In Absolute mode, LeftTop and RightTop put a tip tipOffsetCorrector below the box's
            // top at the anchor's vertical centre.
            TooltipDirection.LeftTop, TooltipDirection.RightTop ->
                if (relative) top else center - tipOffsetCorrector
            TooltipDirection.LeftBottom, TooltipDirection.RightBottom ->
                if (relative) bottom - height else center + tipOffsetCorrector - height
            TooltipDirection.Left, TooltipDirection.Right -> center - height / 2f
        }
        // Unlike x, y is only rounded and not kept inside the frame.
        return y.roundToInt()
    }
}
