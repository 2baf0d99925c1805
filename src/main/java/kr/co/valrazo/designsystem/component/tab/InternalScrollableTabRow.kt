/*
 * Lays out a horizontally scrolling row of tabs, where each tab can be paired by index with a
 * highlight composable that shares its slot, plus a full-width divider and an indicator. Tabs and
 * highlights are measured first, so the row's width and height can be summed. Placement then walks
 * the slots from start to end and records each tab's start and width as a TabPosition. Only after
 * that does it subcompose the divider and the indicator, which need the finished size and
 * positions. The remembered ScrollableTabData receives those positions after every placement pass.
 */
package kr.co.valrazo.designsystem.component.tab

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.util.fastMap
import kr.co.valrazo.designsystem.component.tab.TabDefaults.tabIndicatorOffset

@Composable
public fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    edgePadding: Dp = 0.dp,
    itemSpacing: Dp = 0.dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = @Composable { tabPositions ->
        TabDefaults.TabIndicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
        )
    },
    divider: @Composable () -> Unit = {},
    highlightTabs: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor
    ) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Rebuilt only when the scroll state or coroutine scope instance changes, so it survives
        // ordinary recompositions.
        val scrollableTabData = remember(scrollState, coroutineScope) {
            ScrollableTabData(scrollState, coroutineScope)
        }
        SubcomposeLayout(
            Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds()
        ) { constraints ->
            val padding = edgePadding.roundToPx()
            val itemPadding = itemSpacing.roundToPx()
            // Dropping the minimum width lets each tab keep its natural width instead of being
            // stretched to the row's minimum.
            val tabConstraints = constraints.copy(minWidth = 0)

            val tabPlaceables = subcompose(TabSlots.Tabs, tabs).fastMap { measurable ->
                measurable.measure(tabConstraints)
            }
            // Highlights are matched to tabs by index: extra highlights beyond the tab count are
            // measured but never placed, and a missing highlight counts as zero width.
            val highlightTabPlaceables =
                subcompose(TabSlots.HighlightTabs, highlightTabs).fastMap { measurable ->
                    measurable.measure(tabConstraints)
                }

            // Example: edgePadding 16px, spacing 8px and slot widths 60, 80 and 100 give 32 + 60 +
            // 8 + 80 + 8 + 100 = 288.
            var layoutWidth = padding * 2
            var layoutHeight = 0
            tabPlaceables.fastForEachIndexed { index, placeable ->
                if (index > 0) {
                    layoutWidth += itemPadding
                }
                // Each slot is as wide as the wider of the tab and its highlight.
                layoutWidth += maxOf(
                    placeable.width,
                    highlightTabPlaceables.getOrNull(index)?.width ?: 0
                )
                // Only tab heights set the row height, so a taller highlight does not enlarge it.
                layoutHeight = maxOf(layoutHeight, placeable.height)
            }

            layout(layoutWidth, layoutHeight) {
                val tabPositions = mutableListOf<TabPosition>()
                var position = padding
                tabPlaceables.fastForEachIndexed { index, placeable ->
                    val highlightPlaceable = highlightTabPlaceables.getOrNull(index)
                    val highlightWidth = highlightPlaceable?.width ?: 0
                    // Center the narrower of the tab and its highlight inside the slot.
                    val tabOffset = maxOf(0, (highlightWidth - placeable.width) / 2)
                    val highlightOffset = maxOf(0, (placeable.width - highlightWidth) / 2)
                    val tabStart = position + tabOffset
                    placeable.placeRelative(tabStart, 0)
                    highlightPlaceable?.placeRelative(position + highlightOffset, 0)
                    // The recorded position is the tab's own start and width, not the slot's, so
                    // the indicator follows the tab even when its highlight is wider.
                    tabPositions.add(TabPosition(tabStart.toDp(), placeable.width.toDp()))
                    position += maxOf(placeable.width, highlightWidth) + itemPadding
                }

                // Subcomposed during placement because it needs the final layoutWidth: it is
                // forced to exactly that width and aligned to the bottom edge.
                subcompose(TabSlots.Divider, divider).fastForEach { measurable ->
                    val placeable = measurable.measure(
                        constraints.copy(
                            minWidth = layoutWidth,
                            maxWidth = layoutWidth,
                            minHeight = 0
                        )
                    )
                    placeable.placeRelative(0, layoutHeight - placeable.height)
                }

                // The indicator is measured at the full row size and gets the positions built
                // above, so the default indicator needs selectedTabIndex to be a valid index into
                // that list.
                subcompose(TabSlots.Indicator) {
                    indicator(tabPositions)
                }.fastForEach { measurable ->
                    measurable.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                }

                // Runs at the end of every placement pass with the edge padding in pixels, the
                // fresh positions and the selected index.
                scrollableTabData.onLaidOut(
                    this@SubcomposeLayout,
                    padding,
                    tabPositions,
                    selectedTabIndex
                )
            }
        }
    }
}
