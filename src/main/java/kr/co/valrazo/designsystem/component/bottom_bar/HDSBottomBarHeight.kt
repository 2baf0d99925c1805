package kr.co.valrazo.designsystem.component.bottom_bar

import androidx.compose.ui.unit.Dp

/** The bottom bar's height, for screens that keep content above it. */
object HDSBottomBar {
    fun getBarHeight(): Dp = BarHeight
}

val barHeight: Dp get() = BarHeight

val bottomBarHeight: Dp get() = BarHeight
