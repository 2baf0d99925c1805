/*
 * Keys the two slots of the tooltip layout: the content and the tooltip.
 */
package kr.co.valrazo.designsystem.component.tooltip

internal enum class TooltipLayoutSlot {
    CONTENT,
    TOOLTIP,
}
