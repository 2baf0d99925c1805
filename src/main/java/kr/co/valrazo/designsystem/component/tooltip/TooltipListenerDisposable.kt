/*
 * Unregisters the tooltip's touch listener when its effect is disposed, pairing the
 * addTouchEventListener call in HDSTooltipImpl.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.runtime.DisposableEffectResult

internal class TooltipListenerDisposable(
    private val layout: HDSTooltipFrameLayout,
    private val listener: TooltipTouchListener,
) : DisposableEffectResult {
    override fun dispose() {
        layout.removeTouchEventListener(listener)
    }
}
