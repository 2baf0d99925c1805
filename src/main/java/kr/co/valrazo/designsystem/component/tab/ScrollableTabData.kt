package kr.co.valrazo.designsystem.component.tab

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scroll state of the scrollable tab row: when the selected tab changes, the row scrolls so that
 * the tab stands in the middle, as far as the row's ends allow.
 */
internal class ScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope,
) {
    private var selectedTab: Int? = null

    fun onLaidOut(density: Density, edgeOffset: Int, tabPositions: List<TabPosition>, selectedTab: Int) {
        if (this.selectedTab == selectedTab) return
        this.selectedTab = selectedTab
        val position = tabPositions.getOrNull(selectedTab) ?: return
        val target = with(density) {
            val totalWidth = tabPositions.last().right.roundToPx() + edgeOffset
            val visibleWidth = totalWidth - scrollState.maxValue
            val tabCenter = position.left.roundToPx() + position.width.roundToPx() / 2
            (tabCenter - visibleWidth / 2).coerceIn(0, scrollState.maxValue.coerceAtLeast(0))
        }
        if (scrollState.value != target) {
            coroutineScope.launch { scrollState.animateScrollTo(target, tween(250)) }
        }
    }
}
