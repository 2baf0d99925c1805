package kr.co.dralero.valrazo.presentation.main.view

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.valrazo.designsystem.component.bottom_bar.BottomBarItem
import kr.co.valrazo.designsystem.component.bottom_bar.HDSBottomBarItem
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import kr.co.valrazo.designsystem.component.tooltip.tooltipAnchorBounds
import treasure.TreasureReward

/**
 * Draws one bottom-bar tab: the benefit tab anchors the treasure tooltip ([tooltipState]), the
 * shopping tab the shopping tooltip ([benefitTooltipState]). A tap closes the tab's tooltip (the
 * treasure one stays closed once its tab was tapped) and switches to the tab.
 */
fun BottomBarItemRenderer(
    tooltipState: TooltipState,
    benefitTooltipState: TooltipState,
    homeTooltipTooltipState: State<TreasureReward>,
    activity: MainActivity,
): @Composable (Int, BottomBarItem, Modifier) -> Unit = { index, item, modifier ->
    val tab = MainTab.fromPosition(index)
    val anchored = when (tab) {
        MainTab.EVENT_BENEFIT -> modifier.tooltipAnchorBounds(tooltipState)
        MainTab.SHOPPING -> modifier.tooltipAnchorBounds(benefitTooltipState)
        else -> modifier
    }
    HDSBottomBarItem(
        item = item,
        modifier = anchored.clickable {
            when (tab) {
                MainTab.EVENT_BENEFIT -> {
                    tooltipState.dismiss()
                    MainActivity.getMainTabViewModelOf(activity)
                        .setTreasureReward(homeTooltipTooltipState.value.copy(showTooltip = false))
                }
                MainTab.SHOPPING -> benefitTooltipState.dismiss()
                else -> Unit
            }
            tab?.let { activity.switchToTab(it) }
        }
    )
}
