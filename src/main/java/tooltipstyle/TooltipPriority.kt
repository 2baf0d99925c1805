/*
 * Tooltip colour priorities, also aliased as TooltipStyle and TooltipColor.
 */
package tooltipstyle

enum class TooltipPriority {
    Primary,
    Secondary,
}
