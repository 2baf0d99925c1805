package tooltipstyle

// Other names of the tooltip tokens.
typealias TooltipPosition = TooltipDirection
typealias TooltipPlacement = TooltipDirection
typealias TooltipColor = TooltipPriority
