package kr.co.dralero.valrazo.presentation.main.view

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import treasure.TreasureReward

/**
 * Follows the main screen's treasure: a waiting treasure becomes the bar's treasure tooltip; once
 * taken, the tooltip closes and, [initialTooltipDelay] ms later, its points show in the popup.
 */
fun TreasureRewardCollector(
    activity: MainActivity,
    treasureRewardPoint: MutableIntState,
    tooltipState: TooltipState,
    initialTooltipDelay: Long,
): suspend CoroutineScope.() -> Unit = {
    val treasureViewModel = MainActivity.getTreasureRewardViewModelOf(activity)
    val mainTabViewModel = MainActivity.getMainTabViewModelOf(activity)
    launch {
        treasureViewModel.state.collect { state ->
            mainTabViewModel.setTreasureReward(TreasureReward(state.isReward, state.point))
        }
    }
    treasureViewModel.events.collect { event ->
        if (event is TreasureRewardViewModel.TreasureEvent.Rewarded) {
            tooltipState.dismiss()
            delay(initialTooltipDelay)
            treasureRewardPoint.intValue = event.point
        }
    }
}
