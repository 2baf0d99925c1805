/*
 * Computes the bubble's offset on every placement, using TooltipPositionCalculator with the frame
 * layout's current window rect, the anchor rect and the bubble's measured size. The frame rect is
 * rebuilt on each call rather than cached, so it always reflects the layout's current location and
 * measured size.
 */
package kr.co.valrazo.designsystem.component.tooltip

import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import tooltipstyle.TooltipDirection

internal class TooltipOffsetModifier(
    private val layout: HDSTooltipFrameLayout,
    private val direction: TooltipDirection,
    private val state: TooltipState,
    private val tipOffsetCorrector: Int,
    private val contentSize: MutableState<IntSize>,
    private val contentOffset: MutableState<IntOffset>,
) : (Density) -> IntOffset {
    override fun invoke(measureScope: Density): IntOffset {
        val layoutBound = Rect()
        val layoutLocation = IntArray(2)
        layout.getLocationInWindow(layoutLocation)
        layoutBound.set(
            layoutLocation[0],
            layoutLocation[1],
            layout.measuredWidth + layoutLocation[0],
            layoutLocation[1] + layout.measuredHeight,
        )
        val frameBounds = layoutBound.toComposeRect()

        // All inputs are in pixels, including tipOffsetCorrector, to match the pixel-based anchor
        // and frame rects.
        val x = TooltipPositionCalculator.offsetX(
            direction,
            state.positionMode,
            state.anchorBounds,
            frameBounds,
            contentSize.value,
            tipOffsetCorrector,
        )
        val y = TooltipPositionCalculator.offsetY(
            direction,
            state.positionMode,
            state.anchorBounds,
            frameBounds,
            contentSize.value,
            tipOffsetCorrector,
        )

        // 앵커가 화면에 보이지 않으면 툴팁을 닫고 마지막 위치 유지
        if (!(state.visibleBounds.width <= 0f) && !(state.visibleBounds.height <= 0f)) {
            contentOffset.value = IntOffset(x, y)
        } else {
            state.dismiss()
        }

        // Returned in both branches, so a dismissed tooltip stays where it was while its exit
        // transition runs.
        return contentOffset.value
    }
}
