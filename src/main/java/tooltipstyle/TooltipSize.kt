/*
 * The two tooltip sizes, re-exported as tooltip.TooltipSize.
 */
package tooltipstyle

enum class TooltipSize {
    S,
    M,
}
