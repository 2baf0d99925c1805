/*
 * Renders one row per BadgeColor in a scrolling column: a text badge in each BadgeShape at size S,
 * then a dot badge in each BadgeSize, all in that row's colour.
 */
package kr.co.valrazo.designsystem.simulator.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import badgestyle.BadgeType
import kr.co.valrazo.designsystem.component.badge.Badge

/** Every badge colour in each shape and size. */
@Composable
fun ComponentDemoH(modifier: Modifier = Modifier) {
    // verticalScroll comes before padding, so the padding scrolls along with the badges.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Rows follow the enums' declaration order, and a new colour, shape or size appears here
        // without any edit.
        BadgeColor.entries.forEach { color ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Each text badge shows the colour's enum name, e.g. DEEP_RED.
                BadgeShape.entries.forEach { shape -> Badge(shape, BadgeSize.S, color, text = color.name) }
                // Dot badges carry no text, so only their size changes across the row.
                BadgeSize.entries.forEach { size -> Badge(BadgeType.DOT, size, color) }
            }
        }
    }
}
