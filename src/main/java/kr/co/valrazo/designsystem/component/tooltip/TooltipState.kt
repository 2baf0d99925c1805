package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect

/**
 * Whether a tooltip shows, and where its anchor stands in the window. Absolute mode points the tip
 * at the anchor's centre; Relative mode aligns the tooltip with the anchor's edge.
 */
class TooltipState(
    val positionMode: PositionMode = PositionMode.Absolute,
    private val onAnchorTouch: () -> Unit = {},
) {
    enum class PositionMode { Absolute, Relative }

    var isVisible by mutableStateOf(false)
        private set

    val visibleState = MutableTransitionState(false)

    var anchorBounds by mutableStateOf(Rect.Zero)
    var visibleBounds by mutableStateOf(Rect.Zero)
    var clickBounds by mutableStateOf(Rect.Zero)

    fun show() {
        isVisible = true
        visibleState.targetState = true
    }

    fun dismiss() {
        isVisible = false
        visibleState.targetState = false
    }

    fun onAnchorTouched() {
        onAnchorTouch()
    }
}
