/*
 * Shows the tooltip when a tap on the anchor lies within clickBounds' size, edges included, and
 * the tooltip is hidden. Taps while it is visible are left to TooltipTouchListener.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.ui.geometry.Offset

internal class TooltipPointerHandler(
    private val state: TooltipState,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (offset.x in 0f..state.clickBounds.width &&
            offset.y in 0f..state.clickBounds.height &&
            state.isVisible.not()
        ) {
            state.show()
        }
    }
}
