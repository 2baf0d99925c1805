/*
 * AndroidView factory that ignores the context and returns the given frame layout, the same one
 * tooltips are added to.
 */
package kr.co.valrazo.designsystem.component.tooltip

import android.content.Context

internal class TooltipViewFactory(
    private val frameLayout: HDSTooltipFrameLayout,
) : (Context) -> HDSTooltipFrameLayout {
    override fun invoke(context: Context): HDSTooltipFrameLayout {
        return frameLayout
    }
}
