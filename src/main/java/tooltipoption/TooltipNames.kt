package tooltipoption

// The tooltip names here are the tooltipstyle package's.
typealias TooltipDirection = tooltipstyle.TooltipDirection
typealias TooltipStyle = tooltipstyle.TooltipPriority
