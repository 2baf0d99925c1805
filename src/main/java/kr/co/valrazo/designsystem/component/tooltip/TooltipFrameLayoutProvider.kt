/*
 * Default for LocalTooltipFrameLayout: no frame layout, so no tooltip is drawn.
 */
package kr.co.valrazo.designsystem.component.tooltip

internal object TooltipFrameLayoutProvider : () -> HDSTooltipFrameLayout? {
    override fun invoke(): HDSTooltipFrameLayout? {
        return null
    }
}
