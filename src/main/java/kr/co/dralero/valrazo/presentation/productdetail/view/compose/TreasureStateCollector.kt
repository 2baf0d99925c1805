package kr.co.dralero.valrazo.presentation.productdetail.view.compose

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel.TreasureEvent

/**
 * The counter grows on every PointChanged or Cleared, even when quantity stays the same, so repeated equal
 * values can still be observed. Other events are ignored.
 */
class TreasureStateCollector(private val quantity: MutableIntState, private val counter: MutableIntState) : FlowCollector<TreasureEvent> {
    override suspend fun emit(event: TreasureEvent) {
        when (event) {
            is TreasureEvent.PointChanged -> {
                quantity.value = event.point
                counter.intValue = counter.intValue + 1
            }

            is TreasureEvent.Cleared -> {
                quantity.value = 0
                counter.intValue = counter.intValue + 1
            }

            else -> Unit
        }
    }
}
