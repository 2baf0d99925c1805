package tooltipstyle

/** Where the tooltip sits next to its anchor: the first word is the side, the second the end of that side its tip points from. */
enum class TooltipDirection {
    TopLeft, Top, TopRight,
    BottomLeft, Bottom, BottomRight,
    LeftTop, Left, LeftBottom,
    RightTop, Right, RightBottom,
}
