package placement

// The tooltip names here are the tooltipstyle package's.
typealias TooltipPosition = tooltipstyle.TooltipDirection
typealias TooltipSize = tooltipstyle.TooltipSize
