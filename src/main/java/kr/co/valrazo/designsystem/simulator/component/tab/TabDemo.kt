package kr.co.valrazo.designsystem.simulator.component.tab

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kr.co.valrazo.designsystem.component.tab.ScrollableTabRow
import kr.co.valrazo.designsystem.component.tab.TabDefaults
import palette.TextColorTokens

private val tabTitles = listOf("Skin care", "Make-up", "Body", "Hair", "Fragrance", "Men", "Baby", "Tools")

/** The scrollable tab row; a tapped tab becomes selected and its name shows below. */
@Composable
fun TabDemo(modifier: Modifier = Modifier) {
    var selected by remember { mutableIntStateOf(0) }
    Column(modifier = modifier.fillMaxSize()) {
        ScrollableTabRow(
            selectedTabIndex = selected,
            backgroundColor = Color.White,
            edgePadding = 16.dp,
            itemSpacing = 16.dp,
            divider = { TabDefaults.Divider() },
        ) {
            tabTitles.forEachIndexed { index, title ->
                Text(
                    text = title,
                    color = if (index == selected) TextColorTokens.primary else TextColorTokens.tertiary,
                    modifier = Modifier.clickable { selected = index }.padding(vertical = 12.dp),
                )
            }
        }
        Text(text = tabTitles[selected], modifier = Modifier.padding(16.dp))
    }
}
