/*
 * Removes this tooltip's ComposeView from the frame layout when HDSTooltipImpl's view effect is
 * disposed or its key changes.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.ComposeView

internal class TooltipLayoutDisposable(
    private val layout: HDSTooltipFrameLayout,
    private val view: ComposeView,
) : DisposableEffectResult {
    override fun dispose() {
        layout.removeView(view)
    }
}
