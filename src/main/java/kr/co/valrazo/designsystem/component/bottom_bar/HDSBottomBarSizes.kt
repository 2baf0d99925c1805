package kr.co.valrazo.designsystem.component.bottom_bar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of one bottom-bar item: the item box and its icon. */
class HDSBottomBarSizes(
    private val width: Dp = 56.dp,
    private val height: Dp = BarHeight,
    private val iconWidth: Dp = 24.dp,
    private val iconHeight: Dp = 24.dp,
) {
    fun width(): Dp = width
    fun height(): Dp = height
    fun iconWidth(): Dp = iconWidth
    fun iconHeight(): Dp = iconHeight
}
