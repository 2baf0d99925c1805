package kr.co.valrazo.designsystem.component.tab

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/** Where one tab of the scrollable tab row stands: its start and width. */
@Immutable
class TabPosition(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width
}
