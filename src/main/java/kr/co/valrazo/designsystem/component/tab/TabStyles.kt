package kr.co.valrazo.designsystem.component.tab

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** How a tab row lays its tabs out: sharing the width (FIXED) or at their own width, scrolling (SCROLLABLE). */
enum class TabWidth {
    FIXED,
    SCROLLABLE,
}

/** Tab heights and text sizes. */
enum class TabSize(val height: Dp, val fontSize: TextUnit) {
    S(40.dp, 14.sp),
    M(48.dp, 16.sp),
}

/** Tab styles: PRIMARY tabs are in the brand colour when selected, SECONDARY ones in the primary text colour. */
enum class TabStyle(val size: TabSize, val primary: Boolean) {
    PRIMARY_M(TabSize.M, true),
    SECONDARY_M(TabSize.M, false),
    SECONDARY_S(TabSize.S, false),
}
