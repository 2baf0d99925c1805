/*
 * Scrolls a horizontally scrollable tab row so the selected tab sits in the middle of the visible
 * area. The caller passes the current tab positions and selection to scrollToTab. scrollToTab
 * records the index, gets the target from calculateCenteredOffset and animates the shared
 * ScrollState in the given scope. Work happens only when the selected index changes.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.component

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.TabPosition
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max

/** The scroll to a selected tab: Material 3's scrollable tab row's own animation. */
private val ScrollAnimationSpec: AnimationSpec<Float> = tween(durationMillis = 250, easing = FastOutSlowInEasing)

class TabRowScrollController(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {
    // Null before the first call, so the first selection always goes on to the position check.
    // Later calls with the same index do nothing, even if the tab positions have changed.
    private var selectedTabIndex: Int? = null

    fun calculateCenteredOffset(
        tabPosition: TabPosition,
        density: Density,
        padding: Int,
        spacing: Int,
        index: Int,
        tabPositions: List<TabPosition>
    ): Int = with(density) {
        val lastTabRight = tabPositions.last().right.roundToPx()
        // Padding and spacing are pixel counts added to roundToPx values. Spacing is multiplied by
        // the selected index.
        val totalPadding = padding + spacing * index
        // Visible width of the tab row: full content width minus the scrollable range
        val totalTabWidth = lastTabRight + totalPadding - scrollState.maxValue
        val startOffset = tabPosition.left.roundToPx()
        // Worked example: lastTabRight 600, padding 16, spacing 8, index 2 give a totalPadding of
        // 32. With maxValue 332 the visible width is 300. A tab at left 400 with width 100 gives
        // 400 - (150 - 50) = 300.
        val centeredOffset = startOffset - (totalTabWidth / 2 - tabPosition.width.roundToPx() / 2)
        // The upper bound works out to maxValue, or 0 if that is negative, so the offset never
        // goes past the scroll range. The value 300 from the example stays as it is.
        return centeredOffset.coerceIn(0, max(lastTabRight + totalPadding - totalTabWidth, 0))
    }

    fun scrollToTab(
        density: Density,
        padding: Int,
        spacing: Int,
        tabPositions: List<TabPosition>,
        selectedIndex: Int
    ) {
        if (selectedTabIndex != selectedIndex) {
            selectedTabIndex = selectedIndex
            // An out-of-range index scrolls nothing, but it is still recorded as selected.
            tabPositions.getOrNull(selectedIndex)?.let { tabPosition ->
                val targetOffset = calculateCenteredOffset(
                    tabPosition,
                    density,
                    padding,
                    spacing,
                    selectedIndex,
                    tabPositions
                )
                // Skips launching a coroutine when the row already sits at the target offset.
                if (scrollState.value != targetOffset) {
                    coroutineScope.launch {
                        scrollState.animateScrollTo(
                            targetOffset,
                            ScrollAnimationSpec
                        )
                    }
                }
            }
        }
    }
}
