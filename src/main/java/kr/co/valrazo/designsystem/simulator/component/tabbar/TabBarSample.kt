package kr.co.valrazo.designsystem.simulator.component.tabbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList
import kr.co.valrazo.designsystem.component.bottom_bar.HDSBottomBar
import kr.co.valrazo.designsystem.component.bottom_bar.HDSBottomBarItem
import kr.co.valrazo.designsystem.foundation.icon.IconSet

object TabBarSample {
    /** The bottom bar with the app's five tabs; a tapped tab becomes active, and My shows the new-dot. */
    @Composable
    fun TabBarScreen(modifier: Modifier) {
        var selected by remember { mutableIntStateOf(0) }
        val icons = IconSet.ValrazoIcons
        val items = listOf(
            HDSBottomBarItem("Home", icons.HomeActive, icons.HomeInactive),
            HDSBottomBarItem("Category", icons.Category),
            HDSBottomBarItem("Discovery", icons.DiscoveryActive, icons.DiscoveryInactive),
            HDSBottomBarItem("Shopping", icons.ShoppingActive, icons.ShoppingInactive),
            HDSBottomBarItem("My", icons.MyActive, icons.MyInactive, isNew = true),
        ).mapIndexed { index, item -> item.copy(active = index == selected) }.toImmutableList()
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            HDSBottomBar(items = items) { index, item, itemModifier ->
                HDSBottomBarItem(item = item, modifier = itemModifier.clickable { selected = index })
            }
        }
    }
}
