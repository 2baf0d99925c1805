/*
 * Flow collector that passes each EventBenefitViewModel.SideEffect to the fragment's
 * handleActionBarEvent, one at a time in emission order.
 */
package kr.co.dralero.valrazo.presentation.event

import kotlinx.coroutines.flow.FlowCollector

import kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitViewModel

class EventStateCollector(
    private val fragment: BottomEventBenefitFragment
) : FlowCollector<EventBenefitViewModel.SideEffect> {
    override suspend fun emit(value: EventBenefitViewModel.SideEffect) {
        fragment.handleActionBarEvent(value)
    }
}
