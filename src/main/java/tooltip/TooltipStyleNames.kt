package tooltip

// The tooltip style names here are the tooltipstyle package's.
typealias TooltipArrowPosition = tooltipstyle.TooltipDirection
typealias TooltipPosition = tooltipstyle.TooltipDirection
typealias TooltipPriority = tooltipstyle.TooltipPriority
typealias TooltipSize = tooltipstyle.TooltipSize
typealias TooltipStyle = tooltipstyle.TooltipPriority
