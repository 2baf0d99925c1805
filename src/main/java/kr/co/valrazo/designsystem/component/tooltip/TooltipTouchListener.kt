/*
 * Acts only while the tooltip is visible. Touch coordinates are shifted by the layout's window
 * location so they can be compared with the window-space clickBounds. A touch inside clickBounds
 * calls onAnchorTouched and then dismisses; a touch outside dismisses only when
 * dismissOnClickOutside is set.
 */
package kr.co.valrazo.designsystem.component.tooltip

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset

internal class TooltipTouchListener(
    private val state: TooltipState,
    private val layout: HDSTooltipFrameLayout,
    private val dismissOnClickOutside: Boolean,
) : HDSTooltipFrameLayout.TouchEventListener {
    override fun onTouch(event: MotionEvent) {
        if (state.isVisible) {
            val layoutLocation = IntArray(2)
            layout.getLocationInWindow(layoutLocation)

            val offset = Offset(
                event.x + layoutLocation[0].toFloat(),
                event.y + layoutLocation[1].toFloat(),
            )
            if (state.clickBounds.contains(offset)) {
                state.onAnchorTouched()
            }

            if (state.clickBounds.contains(offset).not() && dismissOnClickOutside.not()) {
                return
            }
            state.dismiss()
        }
    }
}
