/*
 * Supplies the parts a tab row draws besides its titles: a full-width bar that marks the selected
 * tab, a full-width divider line, and a modifier that moves and resizes content to a given tab
 * position. TabRow places the bar inside the selected tab's column and the divider under the whole
 * row. The offset modifier is driven by a TabPosition's left and width, so it only needs the tab's
 * start and size, not its index.
 */
package kr.co.valrazo.designsystem.component.tab

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.Gray200
import palette.TextColorTokens

/** Defaults of the design system's tab rows: the selected-tab indicator and the bottom divider. */
object TabDefaults {
    /**
     * Fills the width it is given, so inside a tab's column it spans exactly that tab; the height
     * defaults to 2dp.
     */
    @Composable
    fun TabIndicator(
        modifier: Modifier = Modifier,
        height: Dp = 2.dp,
        color: Color = TextColorTokens.primary,
    ) {
        Box(modifier = modifier.fillMaxWidth().height(height).background(color))
    }

    /**
     * Has the same shape as the indicator, but defaults to 1dp in Gray200.
     */
    @Composable
    fun Divider(
        modifier: Modifier = Modifier,
        thickness: Dp = 1.dp,
        color: Color = Gray200,
    ) {
        Box(modifier = modifier.fillMaxWidth().height(thickness).background(color))
    }

    /** Moves and sizes the indicator to the tab's position, animating when the selection changes. */
    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier = composed {
        // Each value animates from its last target, so on a change of selection the bar slides and
        // stretches at the same time instead of jumping.
        val width by animateDpAsState(targetValue = currentTabPosition.width, label = "indicator width")
        val left by animateDpAsState(targetValue = currentTabPosition.left, label = "indicator offset")
        // fillMaxWidth plus BottomStart alignment makes the offset count from the row's left edge,
        // and the width then narrows the bar to the tab; for example, left 96dp and width 64dp
        // give a bar from 96dp to 160dp.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = left)
            .width(width)
    }
}
