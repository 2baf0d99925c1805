package kr.co.dralero.valrazo.presentation.main.view

import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.valrazo.designsystem.component.bottom_bar.BottomBarItem
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import treasure.TreasureReward

/**
 * The treasure tooltip over the benefit tab: shown [initialTooltipDelay] ms after a treasure
 * waits while another tab is shown; closed when none waits or the benefit tab is shown.
 */
fun BenefitTooltipEffect(
    initialTooltipDelay: Long,
    tooltipState: TooltipState,
    homeTooltipTooltipState: State<TreasureReward>,
    bottomBarState: State<ImmutableList<BottomBarItem>>,
): suspend CoroutineScope.() -> Unit = {
    val benefitShown = bottomBarState.value.getOrNull(MainTab.EVENT_BENEFIT.position)?.active == true
    if (homeTooltipTooltipState.value.showTooltip && !benefitShown) {
        delay(initialTooltipDelay)
        tooltipState.show()
    } else {
        tooltipState.dismiss()
    }
}
