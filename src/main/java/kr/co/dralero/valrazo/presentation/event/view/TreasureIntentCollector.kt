/*
 * Collects TreasureEvent values from a flow and turns each Rewarded event into an UpdatePoint
 * intent on the event benefit view model. Every other event is ignored.
 */
package kr.co.dralero.valrazo.presentation.event.view

import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitViewModel
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel.TreasureEvent

class TreasureIntentCollector(
    private val viewModel: EventBenefitViewModel
) : FlowCollector<TreasureEvent> {
    override suspend fun emit(event: TreasureEvent) {
        if (event is TreasureEvent.Rewarded) {
            viewModel.onIntent(EventBenefitViewModel.Intent2.UpdatePoint)
        }
    }
}
