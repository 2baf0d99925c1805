/*
 * Draws a row of tab titles, either sharing the width equally or each at its own width inside a
 * horizontal scroll, marks the selected tab with bold text and an indicator bar, and reports taps
 * by index. The main composable first merges each pair of alias parameters into one value, then
 * builds one column per tab and an optional divider. The other two composables only forward their
 * arguments to it. The caller owns the selection: a tap changes nothing here until the caller
 * passes the new index back in.
 */
package kr.co.valrazo.designsystem.component.tab

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import palette.TextColorTokens
import palette.primaryColor

/**
 * The design system's tab row: the tabs' titles, the selected one bold with an indicator under
 * it, and a divider along the bottom when showDivider. A tap on a tab calls onTabClick with its
 * index. Screens name the tabs, the index, the width and the click differently; each has all its
 * names here.
 */
@Composable
fun TabRow(
    tabs: List<TabItem>? = null,
    selectedTabIndex: Int? = null,
    modifier: Modifier = Modifier,
    tabWidth: TabWidth? = null,
    tabSize: TabSize? = null,
    style: TabStyle = TabStyle.SECONDARY_M,
    showDivider: Boolean = true,
    onTabClick: ((Int) -> Unit)? = null,
    items: List<TabItem>? = null,
    selectedIndex: Int? = null,
    width: TabWidth? = null,
    onSelection: ((Int) -> Unit)? = null,
) {
    // When both lists are given, tabs wins; when neither is given, no tabs are drawn, but the
    // divider still is.
    val entries = tabs ?: items.orEmpty()
    // The index defaults to 0; an index outside the list matches no tab, so no title is bold and
    // no indicator is shown.
    val selected = selectedTabIndex ?: selectedIndex ?: 0
    val size = tabSize ?: style.size
    // Only SCROLLABLE makes the row scroll; when both width parameters are null, the row counts as
    // FIXED.
    val fixed = (tabWidth ?: width ?: TabWidth.FIXED) == TabWidth.FIXED
    val click = onTabClick ?: onSelection ?: {}
    Column(modifier = modifier.fillMaxWidth()) {
        // Fixed tabs split the full width. For scrollable tabs the padding is applied after
        // horizontalScroll, so the 12dp sides scroll along with the tabs.
        Row(modifier = if (fixed) Modifier.fillMaxWidth() else Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp)) {
            entries.forEachIndexed { index, item ->
                val isSelected = index == selected
                // weight(1f) gives each fixed tab an equal share of the width; IntrinsicSize.Max
                // sizes a scrollable tab to its widest child, so the indicator matches the padded
                // title.
                Column(
                    modifier = (if (fixed) Modifier.weight(1f) else Modifier.width(IntrinsicSize.Max))
                        .height(size.height)
                        .clickable(role = Role.Tab) { click(index) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Centres the title in the height that remains after the indicator, so the
                    // selected tab's text sits slightly higher than the others.
                    Box(modifier = Modifier.weight(1f).padding(horizontal = 8.dp), contentAlignment = Alignment.Center) {
                        Text(
                            text = item.text,
                            style = TextStyle(
                                color = when {
                                    // The order of these branches matters: an unselected tab is
                                    // tertiary in every style, and only a selected PRIMARY tab
                                    // takes the brand colour.
                                    !isSelected -> TextColorTokens.tertiary
                                    style.primary -> primaryColor
                                    else -> TextColorTokens.primary
                                },
                                fontSize = size.fontSize,
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                            ),
                            maxLines = 1,
                        )
                    }
                    // The indicator is drawn inside the selected tab's own column, so on a change
                    // it appears under the new tab instead of sliding there.
                    if (isSelected) TabDefaults.TabIndicator(color = if (style.primary) primaryColor else TextColorTokens.primary)
                }
            }
        }
        // The divider sits outside the scrolling row, so it stays full width while the tabs
        // scroll.
        if (showDivider) TabDefaults.Divider()
    }
}

/** The tab row under other screens' names; see [TabRow]. */
@Composable
fun HDSTabRow(
    tabNames: List<TabItem>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    style: TabStyle = TabStyle.SECONDARY_M,
    width: TabWidth = TabWidth.FIXED,
    showDivider: Boolean = true,
    onTabClick: (Int) -> Unit = {},
) = TabRow(tabs = tabNames, selectedTabIndex = selectedIndex, modifier = modifier, tabWidth = width, style = style, showDivider = showDivider, onTabClick = onTabClick)

/**
 * Always scrollable, with the SECONDARY_M style and a divider.
 */
@Composable
fun Tabs(tabs: List<TabItem>, tabIndex: Int, modifier: Modifier = Modifier, onTabClick: (Int) -> Unit = {}) =
    TabRow(tabs = tabs, selectedTabIndex = tabIndex, modifier = modifier, tabWidth = TabWidth.SCROLLABLE, onTabClick = onTabClick)
